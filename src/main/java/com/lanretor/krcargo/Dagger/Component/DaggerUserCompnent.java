/*
 * Implements UserCompnent in plain Java. Builder holds a GetModuleUserdata, either passed in or
 * created by default in build(). The component copies that module in initialize. Each
 * getUserDetails call then goes through the factory's static proxy into the module's provider
 * method. No instance is kept, so every call yields a new GeneralInfoFragment.
 */
package com.lanretor.krcargo.Dagger.Component;

import com.lanretor.krcargo.Dagger.Module.GetModuleUserdata;
import com.lanretor.krcargo.Dagger.Module.GetModuleUserdata_GetUserDetailsFactory;
import com.lanretor.krcargo.fragment.GeneralInfoFragment;

import dagger.internal.Preconditions;

public final class DaggerUserCompnent implements UserCompnent {
  private GetModuleUserdata getModuleUserdata;

  private DaggerUserCompnent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  public static UserCompnent create() {
    return new Builder().build();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    this.getModuleUserdata = builder.getModuleUserdata;
  }

  @Override
  public GeneralInfoFragment getUserDetails() {
    return GetModuleUserdata_GetUserDetailsFactory.proxyGetUserDetails(getModuleUserdata);
  }

  public static final class Builder {
    private GetModuleUserdata getModuleUserdata;

    private Builder() {
    }

    /**
     * Creating a default module when none was set makes create() and builder().build() produce the
     * same component.
     */
    public UserCompnent build() {
      if (getModuleUserdata == null) {
        this.getModuleUserdata = new GetModuleUserdata();
      }
      return new DaggerUserCompnent(this);
    }

    public Builder getModuleUserdata(GetModuleUserdata getModuleUserdata) {
      // checkNotNull throws at once on null, so build() can only see a real module or its own
      // default.
      this.getModuleUserdata = Preconditions.checkNotNull(getModuleUserdata);
      return this;
    }
  }
}
