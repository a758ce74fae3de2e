/*
 * Declares a singleton-scoped Dagger component, backed by GetModuleUserdata, whose only provision
 * method returns a GeneralInfoFragment.
 */
package com.lanretor.krcargo.Dagger.Component;

import com.lanretor.krcargo.Dagger.Module.GetModuleUserdata;
import com.lanretor.krcargo.fragment.GeneralInfoFragment;

import dagger.Component;

import javax.inject.Singleton;

@Component(modules = GetModuleUserdata.class)
@Singleton
public interface UserCompnent {
    GeneralInfoFragment getUserDetails();
}
