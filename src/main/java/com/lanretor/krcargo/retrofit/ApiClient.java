/*
 * Keeps one shared Retrofit instance with Gson bodies and RxJava2 call adapters, so interface
 * methods may return Call or Observable. getClient builds it when none exists yet or when BASE_URL
 * differs from the built instance's base URL.
 */
package com.lanretor.krcargo.retrofit;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiClient {

    /**
     * Set by ApiModule from the URL ApplicationController gives it.
     */
    public static String BASE_URL;
    private static Retrofit retrofit = null;

    public static Retrofit getClient() {
        if (retrofit == null || !retrofit.baseUrl().toString().equals(BASE_URL)) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(BASE_URL)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build();
        }
        return retrofit;
    }
}
