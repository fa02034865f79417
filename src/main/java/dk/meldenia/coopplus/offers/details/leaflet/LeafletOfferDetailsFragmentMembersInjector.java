/*
 * Gives LeafletOfferDetailsFragment a Provider of OfferDetailsViewModel rather than a built
 * instance, so the fragment chooses when get() runs. injectMembers only delegates to the static
 * injectPresenter.
 */
package dk.meldenia.coopplus.offers.details.leaflet;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class LeafletOfferDetailsFragmentMembersInjector implements MembersInjector<LeafletOfferDetailsFragment> {
  private final Provider<OfferDetailsViewModel> viewModelProvider;

  public LeafletOfferDetailsFragmentMembersInjector(Provider<OfferDetailsViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  @Override
  public void injectMembers(LeafletOfferDetailsFragment instance) {
    injectPresenter(instance, viewModelProvider);
  }

  public static void injectPresenter(LeafletOfferDetailsFragment instance,
      Provider<OfferDetailsViewModel> viewModelProvider) {
    // The fragment field must be non-private and live in this package for this assignment to
    // compile.
    instance.viewModelProvider = viewModelProvider;
  }
}
