/*
 * Injects ActivableOfferDetailsFragment by writing the presenter Provider itself, not a presenter,
 * into its viewModelProvider field, so the fragment chooses when to call get(). injectMembers
 * delegates to the static injectFactory.
 */
package dk.meldenia.coopplus.offers.details.activable;

import javax.inject.Provider;

public final class ActivableOfferDetailsMembersInjector implements dagger.MembersInjector<ActivableOfferDetailsFragment> {
  private final Provider<ActivableOfferPresenter> factory;

  public ActivableOfferDetailsMembersInjector(Provider<ActivableOfferPresenter> factory) {
    this.factory = factory;
  }

  @Override
  public void injectMembers(ActivableOfferDetailsFragment instance) {
    injectFactory(instance, factory);
  }

  public static void injectFactory(ActivableOfferDetailsFragment instance,
      Provider<ActivableOfferPresenter> factory) {
    instance.viewModelProvider = factory;
  }
}
