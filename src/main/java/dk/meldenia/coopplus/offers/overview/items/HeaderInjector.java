/*
 * Gives an OfferLocalListFragment its LocalOffersViewModel provider by forwarding the stored
 * provider from injectMembers to injectViewModel.
 */
package dk.meldenia.coopplus.offers.overview.items;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class HeaderInjector implements MembersInjector<OfferLocalListFragment> {
  private final Provider<LocalOffersViewModel> viewModelProvider;

  public HeaderInjector(Provider<LocalOffersViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  @Override
  public void injectMembers(OfferLocalListFragment instance) {
    injectViewModel(instance, viewModelProvider);
  }

  public static void injectViewModel(OfferLocalListFragment instance,
      Provider<LocalOffersViewModel> viewModelProvider) {
    // Only the provider is assigned, and the fragment creates its view model when it later calls
    // get(). The field cannot be private for this line to compile.
    instance.viewModelProvider = viewModelProvider;
  }
}
