/*
 * Puts the Application passed in at construction into the graph as a singleton; ApiModule's cache
 * provider uses it to find the cache directory.
 */
package com.lanretor.krcargo.Dagger.Module;

import android.app.Application;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module
public class AppModule {

    Application mApplication;

    public AppModule(Application application) {
        mApplication = application;
    }

    @Provides
    @Singleton
    Application providesApplication() {
        return mApplication;
    }
}
