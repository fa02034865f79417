/*
 * Dagger members injector that stores a GeoOfferListViewModel provider in a fragment's
 * viewModelProvider field. It hands over the provider itself, so the fragment decides when a view
 * model is created.
 */
package dk.meldenia.coopplus.offers.geo;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class GeoOfferListFragmentMembersInjector implements MembersInjector<GeoOfferListFragment> {
  private final Provider<GeoOfferListViewModel> viewModelProvider;

  public GeoOfferListFragmentMembersInjector(Provider<GeoOfferListViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  @Override
  public void injectMembers(GeoOfferListFragment instance) {
    injectViewModelProvider(instance, viewModelProvider);
  }

  public static void injectViewModelProvider(GeoOfferListFragment instance,
      Provider<GeoOfferListViewModel> viewModelProvider) {
    // Assigns the field directly, so viewModelProvider must be reachable from this package.
    // Injection has to run before the fragment reads the field.
    instance.viewModelProvider = viewModelProvider;
  }
}
