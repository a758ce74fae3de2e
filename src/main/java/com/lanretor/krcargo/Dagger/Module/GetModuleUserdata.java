/*
 * Dagger module whose single unscoped provider method builds a fresh GeneralInfoFragment on every
 * call.
 */
package com.lanretor.krcargo.Dagger.Module;

import com.lanretor.krcargo.fragment.GeneralInfoFragment;

import dagger.Module;
import dagger.Provides;

@Module
public class GetModuleUserdata {

    @Provides
    public GeneralInfoFragment getUserDetails(){
        return new GeneralInfoFragment();
    }
}
