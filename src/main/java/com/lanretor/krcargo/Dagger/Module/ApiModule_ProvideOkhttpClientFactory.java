/*
 * Produces an OkHttpClient by resolving a Cache from its provider and handing it to
 * ApiModule.provideOkhttpClient. get() delegates to the static provideInstance, which delegates to
 * the static proxy. A null result from the module fails with a NullPointerException. Each get()
 * fetches the Cache and calls the module anew.
 */
package com.lanretor.krcargo.Dagger.Module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

public final class ApiModule_ProvideOkhttpClientFactory implements Factory<OkHttpClient> {
  private final ApiModule module;

  private final Provider<Cache> cacheProvider;

  public ApiModule_ProvideOkhttpClientFactory(
      ApiModule module, Provider<Cache> cacheProvider) {
    this.module = module;
    this.cacheProvider = cacheProvider;
  }

  @Override
  public OkHttpClient get() {
    return provideInstance(module, cacheProvider);
  }

  public static OkHttpClient provideInstance(ApiModule module, Provider<Cache> cacheProvider) {
    // Resolving the Cache here means whatever the Cache provider does (for example the HTTP cache
    // factory's own get()) runs once per client request.
    return proxyProvideOkhttpClient(module, cacheProvider.get());
  }

  public static ApiModule_ProvideOkhttpClientFactory create(
      ApiModule module, Provider<Cache> cacheProvider) {
    return new ApiModule_ProvideOkhttpClientFactory(module, cacheProvider);
  }

  /**
   * Callers that already hold a Cache can use this directly and skip the provider.
   */
  public static OkHttpClient proxyProvideOkhttpClient(ApiModule instance, Cache cache) {
    return Preconditions.checkNotNull(
        instance.provideOkhttpClient(cache),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
