/*
 * Starts crash reporting and builds the dependency components once per process, then exposes them
 * to the rest of the app through two getters.
 */
package com.lanretor.krcargo;

import android.app.Application;

import com.crashlytics.android.Crashlytics;
import com.lanretor.krcargo.Dagger.Component.ApiComponent;
import com.lanretor.krcargo.Dagger.Component.DaggerApiComponent;
import com.lanretor.krcargo.Dagger.Component.DaggerUserCompnent;
import com.lanretor.krcargo.Dagger.Component.UserCompnent;
import com.lanretor.krcargo.Dagger.Module.ApiModule;
import com.lanretor.krcargo.Dagger.Module.AppModule;

import io.fabric.sdk.android.Fabric;

public class ApplicationController extends Application {

    UserCompnent userCompnent;
    ApiComponent apiComponent;

    @Override
    public void onCreate() {
        super.onCreate();
        Fabric.with(this, new Crashlytics());
        // The API component gets the application context through AppModule and the backend base
        // address through ApiModule.
        apiComponent = DaggerApiComponent.builder().appModule(new AppModule(this)).
                apiModule(new ApiModule("https://backend.shipping-service.example/api/")).build();
        userCompnent = DaggerUserCompnent.create();
    }

    public UserCompnent getUserCompnent() {
        return userCompnent;
    }

    /**
     * Despite the name, this returns the API component built in onCreate.
     */
    public ApiComponent getNetComponent() {
        return apiComponent;
    }
}
