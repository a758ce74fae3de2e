/*
 * Declares a singleton-scoped Dagger component over AppModule and ApiModule that exposes no
 * provision or injection methods.
 */
package com.lanretor.krcargo.Dagger.Component;

import com.lanretor.krcargo.Dagger.Module.ApiModule;
import com.lanretor.krcargo.Dagger.Module.AppModule;

import dagger.Component;

import javax.inject.Singleton;

@Singleton
@Component( modules = {AppModule.class, ApiModule.class})
public interface ApiComponent {

}
