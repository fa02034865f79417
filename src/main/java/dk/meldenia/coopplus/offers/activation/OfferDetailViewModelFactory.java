/*
 * Builds OfferActivator objects for Dagger from four providers: a DialogPresenter,
 * OfferPreferences, ActivateStampCardOffer and OffersTracker. The constructor and create() only
 * store the providers and resolve nothing. get() draws one value from each provider at call time
 * and hands them to newInstance, which calls the OfferActivator constructor.
 */
package dk.meldenia.coopplus.offers.activation;

import dagger.internal.Factory;
import dk.meldenia.coopplus.core.arch.dialogs.DialogPresenter;
import dk.meldenia.coopplus.offers.OffersTracker;
import dk.meldenia.coopplus.offers.data.core.OfferPreferences;
import dk.meldenia.coopplus.offers.domain.providers.ActivateStampCardOffer;

import javax.inject.Provider;

/**
 * Holds no cached result, so each get() call constructs a separate OfferActivator.
 */
public final class OfferDetailViewModelFactory implements Factory<OfferActivator> {
  private final Provider<DialogPresenter> dialogs;

  private final Provider<OfferPreferences> offerCache;

  private final Provider<ActivateStampCardOffer> offerDetailUseCase;

  private final Provider<OffersTracker> offerNavigator;

  public OfferDetailViewModelFactory(Provider<DialogPresenter> dialogsProvider,
      Provider<OfferPreferences> offerCacheProvider,
      Provider<ActivateStampCardOffer> offerDetailUseCaseProvider,
      Provider<OffersTracker> offerNavigatorProvider) {
    this.dialogs = dialogsProvider;
    this.offerCache = offerCacheProvider;
    this.offerDetailUseCase = offerDetailUseCaseProvider;
    this.offerNavigator = offerNavigatorProvider;
  }

  @Override
  public OfferActivator get() {
    // Providers are read in the constructor's parameter order. Whether the four values are shared
    // or fresh depends on their own bindings, not on this class.
    return newInstance(dialogs.get(), offerCache.get(), offerDetailUseCase.get(), offerNavigator.get());
  }

  public static OfferDetailViewModelFactory create(Provider<DialogPresenter> dialogsProvider,
      Provider<OfferPreferences> offerCacheProvider,
      Provider<ActivateStampCardOffer> offerDetailUseCaseProvider,
      Provider<OffersTracker> offerNavigatorProvider) {
    return new OfferDetailViewModelFactory(dialogsProvider, offerCacheProvider, offerDetailUseCaseProvider, offerNavigatorProvider);
  }

  /**
   * Static, so code that already holds the four resolved dependencies can build an OfferActivator
   * without going through providers.
   */
  public static OfferActivator newInstance(DialogPresenter dialogs, OfferPreferences offerCache,
      ActivateStampCardOffer offerDetailUseCase, OffersTracker offerNavigator) {
    return new OfferActivator(dialogs, offerCache, offerDetailUseCase, offerNavigator);
  }
}
