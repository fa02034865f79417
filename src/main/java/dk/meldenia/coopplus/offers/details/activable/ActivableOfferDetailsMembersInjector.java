package dk.meldenia.coopplus.offers.details.activable;

import javax.inject.Provider;

public final class ActivableOfferDetailsMembersInjector implements dagger.MembersInjector<ActivableOfferDetailsFragment> {
  /**
   * Stores the provider itself, so the fragment decides when a presenter is built.
   */
  public static void injectFactory(ActivableOfferDetailsFragment instance,
      Provider<ActivableOfferPresenter> factory) {
    instance.viewModelProvider = factory;
  }
}
