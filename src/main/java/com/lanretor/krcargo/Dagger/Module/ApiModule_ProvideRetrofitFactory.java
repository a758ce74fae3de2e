/*
 * Produces a Retrofit instance from a Gson and an OkHttpClient, each taken from its own provider,
 * by calling ApiModule.provideRetrofit. get(), provideInstance and the proxy form a chain, with
 * the proxy rejecting a null result by throwing. The client provider may be the OkHttpClient
 * factory in this package, in which case one Retrofit request builds a whole Cache, client and
 * Retrofit sequence through the module.
 */
package com.lanretor.krcargo.Dagger.Module;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class ApiModule_ProvideRetrofitFactory implements Factory<Retrofit> {
  private final ApiModule module;

  private final Provider<Gson> gsonProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  public ApiModule_ProvideRetrofitFactory(
      ApiModule module, Provider<Gson> gsonProvider, Provider<OkHttpClient> okHttpClientProvider) {
    this.module = module;
    this.gsonProvider = gsonProvider;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public Retrofit get() {
    return provideInstance(module, gsonProvider, okHttpClientProvider);
  }

  public static Retrofit provideInstance(
      ApiModule module,
      Provider<Gson> gsonProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    // Java evaluates arguments left to right, so the Gson provider is resolved before the
    // OkHttpClient provider on every call.
    return proxyProvideRetrofit(module, gsonProvider.get(), okHttpClientProvider.get());
  }

  public static ApiModule_ProvideRetrofitFactory create(
      ApiModule module, Provider<Gson> gsonProvider, Provider<OkHttpClient> okHttpClientProvider) {
    return new ApiModule_ProvideRetrofitFactory(module, gsonProvider, okHttpClientProvider);
  }

  /**
   * The non-null check applies only to the Retrofit result. The Gson and client are passed to the
   * module exactly as received.
   */
  public static Retrofit proxyProvideRetrofit(
      ApiModule instance, Gson gson, OkHttpClient okHttpClient) {
    return Preconditions.checkNotNull(
        instance.provideRetrofit(gson, okHttpClient),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
