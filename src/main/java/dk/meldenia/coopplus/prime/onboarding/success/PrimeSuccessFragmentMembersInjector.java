/*
 * Gives a PrimeSuccessFragment a Provider of PrimeSuccessViewModel: injectMembers forwards its
 * stored Provider to injectViewModel, which assigns it to the fragment's viewModelProvider field
 * without calling get(), so the view model is created later, when the fragment requests it.
 */
package dk.meldenia.coopplus.prime.onboarding.success;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class PrimeSuccessFragmentMembersInjector implements MembersInjector<PrimeSuccessFragment> {
  private final Provider<PrimeSuccessViewModel> viewModelProvider;

  public PrimeSuccessFragmentMembersInjector(Provider<PrimeSuccessViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  @Override
  public void injectMembers(PrimeSuccessFragment instance) {
    injectViewModel(instance, viewModelProvider);
  }

  public static void injectViewModel(PrimeSuccessFragment instance, Provider<PrimeSuccessViewModel> viewModel) {
    instance.viewModelProvider = viewModel;
  }
}
