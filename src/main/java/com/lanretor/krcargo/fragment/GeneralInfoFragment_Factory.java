/*
 * Supplies GeneralInfoFragment instances for dependency injection. get, provideInstance and
 * newGeneralInfoFragment each build a new fragment, while create always returns the single shared
 * factory.
 */
package com.lanretor.krcargo.fragment;

import dagger.internal.Factory;

public final class GeneralInfoFragment_Factory implements Factory<GeneralInfoFragment> {
  @Override
  public GeneralInfoFragment get() {
    return provideInstance();
  }

  public static GeneralInfoFragment provideInstance() {
    return new GeneralInfoFragment();
  }

  public static GeneralInfoFragment_Factory create() {
    return INSTANCE;
  }

  public static GeneralInfoFragment newGeneralInfoFragment() {
    return new GeneralInfoFragment();
  }

  private static final GeneralInfoFragment_Factory INSTANCE = new GeneralInfoFragment_Factory();
}
