/*
 * Wraps GetModuleUserdata.getUserDetails as a Dagger Factory. get() goes through provideInstance
 * to the static proxy, which calls the module and throws a NullPointerException if it returns
 * null. DaggerUserCompnent calls the proxy directly and never builds this factory.
 */
package com.lanretor.krcargo.Dagger.Module;

import com.lanretor.krcargo.fragment.GeneralInfoFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GetModuleUserdata_GetUserDetailsFactory implements Factory<GeneralInfoFragment> {
  private final GetModuleUserdata module;

  public GetModuleUserdata_GetUserDetailsFactory(GetModuleUserdata module) {
    this.module = module;
  }

  @Override
  public GeneralInfoFragment get() {
    return provideInstance(module);
  }

  public static GeneralInfoFragment provideInstance(GetModuleUserdata module) {
    return proxyGetUserDetails(module);
  }

  /**
   * Only wraps the given module. Nothing is created until get() is called.
   */
  public static GetModuleUserdata_GetUserDetailsFactory create(GetModuleUserdata module) {
    return new GetModuleUserdata_GetUserDetailsFactory(module);
  }

  public static GeneralInfoFragment proxyGetUserDetails(GetModuleUserdata instance) {
    return Preconditions.checkNotNull(
        instance.getUserDetails(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
