/*
 * Hands GeoOfferDetailsFragment a Provider of its view model, not an instance, so the fragment
 * controls when one is built. injectMembers delegates to the static injectPresenter, which writes
 * the fragment's package-visible field.
 */
package dk.meldenia.coopplus.offers.details.geo;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class GeoOfferDetailsFragmentMembersInjector implements MembersInjector<GeoOfferDetailsFragment> {
  private final Provider<GeoOfferDetailsViewModel> viewModelProvider;

  public GeoOfferDetailsFragmentMembersInjector(Provider<GeoOfferDetailsViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  @Override
  public void injectMembers(GeoOfferDetailsFragment instance) {
    injectPresenter(instance, viewModelProvider);
  }

  public static void injectPresenter(GeoOfferDetailsFragment instance,
      Provider<GeoOfferDetailsViewModel> viewModelProvider) {
    instance.viewModelProvider = viewModelProvider;
  }
}
