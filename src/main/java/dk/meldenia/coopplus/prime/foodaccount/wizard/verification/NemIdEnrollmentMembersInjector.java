/*
 * Injects a NemIdEnrollmentFragment by placing the NemIdWebViewModel Provider, unresolved, into
 * its viewModelProvider field, and the fragment gets a view model by calling get. injectMembers
 * only forwards to the static injectViewModel.
 */
package dk.meldenia.coopplus.prime.foodaccount.wizard.verification;

import javax.inject.Provider;

public final class NemIdEnrollmentMembersInjector implements dagger.MembersInjector<NemIdEnrollmentFragment> {
  private final Provider<NemIdWebViewModel> viewModelProvider;

  public NemIdEnrollmentMembersInjector(Provider<NemIdWebViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  @Override
  public void injectMembers(NemIdEnrollmentFragment instance) {
    injectViewModel(instance, viewModelProvider);
  }

  public static void injectViewModel(NemIdEnrollmentFragment instance,
      Provider<NemIdWebViewModel> viewModel) {
    instance.viewModelProvider = viewModel;
  }
}
