/*
 * Places a Provider of PrimeAccountViewModel, not of PrimeOverviewViewModel, into a
 * PrimeAccountFragment: injectMembers hands its stored Provider to injectViewModel, which assigns
 * it to the fragment's field without calling get().
 */
package dk.meldenia.coopplus.prime.overview;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class PrimeOverviewMembersInjector implements MembersInjector<PrimeAccountFragment> {
  private final Provider<PrimeAccountViewModel> viewModelProvider;

  public PrimeOverviewMembersInjector(Provider<PrimeAccountViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  @Override
  public void injectMembers(PrimeAccountFragment instance) {
    injectViewModel(instance, viewModelProvider);
  }

  public static void injectViewModel(PrimeAccountFragment instance, Provider<PrimeAccountViewModel> viewModel) {
    instance.viewModelProvider = viewModel;
  }
}
