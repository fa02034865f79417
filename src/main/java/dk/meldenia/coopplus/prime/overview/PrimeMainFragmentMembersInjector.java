/*
 * Attaches a Provider of PrimeOverviewViewModel to a PrimeMainFragment: injectMembers passes its
 * stored Provider to injectViewModel, which assigns it to the fragment's field unresolved, so no
 * view model exists until the fragment calls get().
 */
package dk.meldenia.coopplus.prime.overview;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class PrimeMainFragmentMembersInjector implements MembersInjector<PrimeMainFragment> {
  private final Provider<PrimeOverviewViewModel> viewModelProvider;

  public PrimeMainFragmentMembersInjector(Provider<PrimeOverviewViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  @Override
  public void injectMembers(PrimeMainFragment instance) {
    injectViewModel(instance, viewModelProvider);
  }

  public static void injectViewModel(PrimeMainFragment instance, Provider<PrimeOverviewViewModel> viewModel) {
    instance.viewModelProvider = viewModel;
  }
}
