/*
 * Produces an OkHttp Cache by resolving the Application from its provider and passing it to
 * ApiModule.provideHttpCache. The instance get() and the static provideInstance follow the same
 * path. create() only wraps the module and provider for later use. Each get() asks the module
 * again, so any reuse of one Cache must come from elsewhere.
 */
package com.lanretor.krcargo.Dagger.Module;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Cache;

public final class ApiModule_ProvideHttpCacheFactory implements Factory<Cache> {
  private final ApiModule module;

  private final Provider<Application> applicationProvider;

  public ApiModule_ProvideHttpCacheFactory(
      ApiModule module, Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public Cache get() {
    return provideInstance(module, applicationProvider);
  }

  public static Cache provideInstance(
      ApiModule module, Provider<Application> applicationProvider) {
    // The Application is fetched from its provider on every call, not stored in this factory.
    return proxyProvideHttpCache(module, applicationProvider.get());
  }

  public static ApiModule_ProvideHttpCacheFactory create(
      ApiModule module, Provider<Application> applicationProvider) {
    return new ApiModule_ProvideHttpCacheFactory(module, applicationProvider);
  }

  /**
   * A null from provideHttpCache raises a NullPointerException carrying this message, so callers
   * never receive a null Cache.
   */
  public static Cache proxyProvideHttpCache(ApiModule instance, Application application) {
    return Preconditions.checkNotNull(
        instance.provideHttpCache(application),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
