/*
 * Dagger members injector for GeoOfferListActivity. injectMembers hands the activity the provider
 * this injector was built with, so each get() the activity makes yields a view model from the
 * graph.
 */
package dk.meldenia.coopplus.offers.overview.geooffer;

import dk.meldenia.coopplus.offers.geo.GeoOfferListViewModel;
import javax.inject.Provider;

public final class GeoOfferListActivityInjector implements dagger.MembersInjector<GeoOfferListActivity> {
  private final Provider<GeoOfferListViewModel> viewModelProvider;

  public GeoOfferListActivityInjector(Provider<GeoOfferListViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  @Override
  public void injectMembers(GeoOfferListActivity instance) {
    injectViewModelProvider(instance, viewModelProvider);
  }

  /**
   * Stores the provider, so the activity builds its view model when it initializes the screen.
   */
  public static void injectViewModelProvider(GeoOfferListActivity instance,
      Provider<GeoOfferListViewModel> viewModelProvider) {
    instance.viewModelProvider = viewModelProvider;
  }
}
