/*
 * Dagger factory for GeoOfferListViewModel. It keeps seven providers, and on each get call it
 * resolves every one and passes the results to newInstance, which constructs a new view model.
 * Nothing is cached, so two get calls return two view models, each holding whatever instances the
 * providers hand out. The same seven dependencies appear in the same order in the constructor,
 * create, newInstance and get. Because this class is a Factory of that view model, an instance can
 * fill the provider that GeoOfferListFragmentMembersInjector writes into the fragment.
 */
package dk.meldenia.coopplus.offers.geo;

import dagger.internal.Factory;
import dk.meldenia.coopplus.core.arch.dialogs.DialogPresenter;
import dk.meldenia.coopplus.core.prefs.StorePreferences;
import dk.meldenia.coopplus.core.resources.StringResolver;
import dk.meldenia.coopplus.offers.OffersTracker;
import dk.meldenia.coopplus.offers.data.GeoStoreOfferRepository;
import dk.meldenia.coopplus.offers.data.core.OfferPreferences;
import dk.meldenia.coopplus.offers.analytics.OffersRouter;
import javax.inject.Provider;

public final class GeoOfferPresenterProvider implements Factory<GeoOfferListViewModel> {
  /**
   * Fields hold providers rather than values, so each dependency is resolved when get runs, not
   * when the factory is built.
   */
  private final Provider<GeoStoreOfferRepository> geoStoreOfferRepositoryProvider;

  private final Provider<DialogPresenter> dialogPresenterProvider;

  private final Provider<OffersRouter> offersRouterProvider;

  private final Provider<OffersTracker> offersTrackerProvider;

  private final Provider<StorePreferences> storePreferencesProvider;

  private final Provider<OfferPreferences> offerPreferencesProvider;

  private final Provider<StringResolver> stringResolverProvider;

  public GeoOfferPresenterProvider(Provider<GeoStoreOfferRepository> geoStoreOfferRepositoryProvider,
      Provider<DialogPresenter> dialogPresenterProvider,
      Provider<OffersRouter> offersRouterProvider, Provider<OffersTracker> offersTrackerProvider,
      Provider<StorePreferences> storePreferencesProvider,
      Provider<OfferPreferences> offerPreferencesProvider,
      Provider<StringResolver> stringResolverProvider) {
    this.geoStoreOfferRepositoryProvider = geoStoreOfferRepositoryProvider;
    this.dialogPresenterProvider = dialogPresenterProvider;
    this.offersRouterProvider = offersRouterProvider;
    this.offersTrackerProvider = offersTrackerProvider;
    this.storePreferencesProvider = storePreferencesProvider;
    this.offerPreferencesProvider = offerPreferencesProvider;
    this.stringResolverProvider = stringResolverProvider;
  }

  /**
   * Static creator that takes the providers in the constructor's order.
   */
  public static GeoOfferPresenterProvider create(
      Provider<GeoStoreOfferRepository> geoStoreOfferRepositoryProvider,
      Provider<DialogPresenter> dialogPresenterProvider,
      Provider<OffersRouter> offersRouterProvider, Provider<OffersTracker> offersTrackerProvider,
      Provider<StorePreferences> storePreferencesProvider,
      Provider<OfferPreferences> offerPreferencesProvider,
      Provider<StringResolver> stringResolverProvider) {
    return new GeoOfferPresenterProvider(geoStoreOfferRepositoryProvider, dialogPresenterProvider, offersRouterProvider, offersTrackerProvider, storePreferencesProvider, offerPreferencesProvider, stringResolverProvider);
  }

  /**
   * Builds the view model from instances the caller already has, bypassing the providers.
   */
  public static GeoOfferListViewModel newInstance(
      GeoStoreOfferRepository geoStoreOfferRepository, DialogPresenter dialogPresenter,
      OffersRouter offersRouter, OffersTracker offersTracker, StorePreferences storePreferences,
      OfferPreferences offerPreferences, StringResolver stringResolver) {
    return new GeoOfferListViewModel(geoStoreOfferRepository, dialogPresenter, offersRouter, offersTracker, storePreferences, offerPreferences, stringResolver);
  }

  @Override
  public GeoOfferListViewModel get() {
    // Providers are resolved left to right in constructor order. If any get throws, the view model
    // is never constructed.
    return newInstance(geoStoreOfferRepositoryProvider.get(), dialogPresenterProvider.get(), offersRouterProvider.get(), offersTrackerProvider.get(), storePreferencesProvider.get(), offerPreferencesProvider.get(), stringResolverProvider.get());
  }
}
