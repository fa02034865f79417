/*
 * Supplies GeoOfferDetailsViewModel instances for Dagger from five providers held in fields. Each
 * get() call asks every provider for one value and passes the five results to newInstance, which
 * calls the view model constructor in the same order. create() and the public constructor only
 * store the providers, so no dependency is resolved until get() runs.
 */
package dk.meldenia.coopplus.offers.details.geo;

import dagger.internal.Factory;
import dk.meldenia.coopplus.core.arch.dialogs.DialogPresenter;
import dk.meldenia.coopplus.core.resources.StringResolver;
import dk.meldenia.coopplus.offers.OffersTracker;
import dk.meldenia.coopplus.offers.analytics.OffersRouter;
import dk.meldenia.coopplus.offers.data.GeoStoreOfferRepository;
import javax.inject.Provider;

public final class GeoOfferDetailsFactory implements Factory<GeoOfferDetailsViewModel> {
  private final Provider<GeoStoreOfferRepository> offerDataProvider;

  private final Provider<DialogPresenter> dialogsProvider;

  /**
   * Field names do not match their types here: repositoryProvider yields OffersRouter,
   * couponProvider yields StringResolver and settingsProvider yields OffersTracker.
   */
  private final Provider<OffersRouter> repositoryProvider;

  private final Provider<StringResolver> couponProvider;

  private final Provider<OffersTracker> settingsProvider;

  public GeoOfferDetailsFactory(Provider<GeoStoreOfferRepository> offerDataProvider,
      Provider<DialogPresenter> dialogsProvider, Provider<OffersRouter> repositoryProvider,
      Provider<StringResolver> couponProvider, Provider<OffersTracker> settingsProvider) {
    this.offerDataProvider = offerDataProvider;
    this.dialogsProvider = dialogsProvider;
    this.repositoryProvider = repositoryProvider;
    this.couponProvider = couponProvider;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public GeoOfferDetailsViewModel get() {
    // The argument order must match newInstance and the constructor. All five types differ, so a
    // swap fails to compile rather than passing the wrong dependency.
    return newInstance(offerDataProvider.get(), dialogsProvider.get(), repositoryProvider.get(), couponProvider.get(), settingsProvider.get());
  }

  public static GeoOfferDetailsFactory create(Provider<GeoStoreOfferRepository> offerDataProvider,
      Provider<DialogPresenter> dialogsProvider, Provider<OffersRouter> repositoryProvider,
      Provider<StringResolver> couponProvider, Provider<OffersTracker> settingsProvider) {
    return new GeoOfferDetailsFactory(offerDataProvider, dialogsProvider, repositoryProvider, couponProvider, settingsProvider);
  }

  public static GeoOfferDetailsViewModel newInstance(GeoStoreOfferRepository offerData,
      DialogPresenter dialogs, OffersRouter repository, StringResolver coupon,
      OffersTracker settings) {
    return new GeoOfferDetailsViewModel(offerData, dialogs, repository, coupon, settings);
  }
}
