/*
 * Sets the generalInfoFragment field of a PayMentFragment through Dagger's MembersInjector
 * contract. create wraps a provider. On each call, injectMembers asks that provider for a
 * GeneralInfoFragment and passes it to the static setter.
 */
package com.lanretor.krcargo.fragment;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PayMentFragment_MembersInjector implements MembersInjector<PayMentFragment> {
  private final Provider<GeneralInfoFragment> generalInfoFragmentProvider;

  public PayMentFragment_MembersInjector(Provider<GeneralInfoFragment> generalInfoFragmentProvider) {
    this.generalInfoFragmentProvider = generalInfoFragmentProvider;
  }

  public static MembersInjector<PayMentFragment> create(
      Provider<GeneralInfoFragment> generalInfoFragmentProvider) {
    return new PayMentFragment_MembersInjector(generalInfoFragmentProvider);
  }

  @Override
  public void injectMembers(PayMentFragment instance) {
    injectGeneralInfoFragment(instance, generalInfoFragmentProvider.get());
  }

  public static void injectGeneralInfoFragment(PayMentFragment instance,
      GeneralInfoFragment generalInfoFragment) {
    // Writes the field directly, so generalInfoFragment must not be private in PayMentFragment,
    // and this class must stay in the same package.
    instance.generalInfoFragment = generalInfoFragment;
  }
}
