/*
 * Supplies the networking graph as singletons. The Application's cache directory backs a 10 MiB
 * OkHttp cache, that client and a plain Gson build the Retrofit instance, and every Retrofit call
 * resolves against the URL fixed in the constructor.
 */
package com.lanretor.krcargo.Dagger.Module;

import android.app.Application;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.lanretor.krcargo.retrofit.ApiClient;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

import okhttp3.Cache;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

@Module
public class ApiModule {

    String mBaseUrl;

    /**
     * The system property "backend.url", when set, replaces the given URL (tests and runs point it
     * at the local backend stand-in). ApiClient builds its Retrofit on the same URL.
     */
    public ApiModule(String mBaseUrl) {
        // Also writes the static ApiClient.BASE_URL, so the last module built sets the URL for
        // every user of ApiClient.
        this.mBaseUrl = System.getProperty("backend.url", mBaseUrl);
        ApiClient.BASE_URL = this.mBaseUrl;
    }

    @Provides
    @Singleton
    Cache provideHttpCache(Application application) {
        // 10 × 1024 × 1024 = 10,485,760 bytes.
        int cacheSize = 10 * 1024 * 1024;
        return new Cache(application.getCacheDir(), cacheSize);
    }

    @Provides
    @Singleton
    Gson provideGson() {
        return new GsonBuilder().create();
    }

    @Provides
    @Singleton
    OkHttpClient provideOkhttpClient(Cache cache) {
        return new OkHttpClient.Builder().cache(cache).build();
    }

    @Provides
    @Singleton
    Retrofit provideRetrofit(Gson gson, OkHttpClient okHttpClient) {
        // Retrofit's baseUrl throws on a URL whose path does not end in "/".
        return new Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .baseUrl(mBaseUrl)
                .client(okHttpClient)
                .build();
    }
}
