/*
 * Connects a PrimeChangeSubscriptionFragment to a source of SubscriptionSelectorViewModel
 * instances by storing a Provider in the fragment; nothing calls get() here, so the view model is
 * created only when the fragment asks for it.
 */
package dk.meldenia.coopplus.prime.onboarding.selector;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class PrimeChangeSubscriptionFragmentMembersInjector implements MembersInjector<PrimeChangeSubscriptionFragment> {
  private final Provider<SubscriptionSelectorViewModel> viewModelProvider;

  public PrimeChangeSubscriptionFragmentMembersInjector(Provider<SubscriptionSelectorViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  @Override
  public void injectMembers(PrimeChangeSubscriptionFragment instance) {
    injectViewModel(instance, viewModelProvider);
  }

  public static void injectViewModel(PrimeChangeSubscriptionFragment instance, Provider<SubscriptionSelectorViewModel> viewModel) {
    // Direct field write, so the fragment's viewModelProvider field must be visible to this class
    // and cannot be private.
    instance.viewModelProvider = viewModel;
  }
}
