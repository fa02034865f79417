/*
 * Builds PossibleOffersViewModel objects from eight providers. They cover an offers repository, a
 * shopping list offer adapter, feature toggles, an OffersRouter, selection actions, store and
 * offer preferences, and a string resolver. Providers are stored at construction and resolved only
 * inside get(), one value each per call, then passed through newInstance to the view model
 * constructor. Each get() therefore returns a distinct view model, while whether its dependencies
 * are shared is set by their own bindings.
 */
package dk.meldenia.coopplus.offers.possible;

import dagger.internal.Factory;
import dk.meldenia.coopplus.core.features.FeatureToggles;
import dk.meldenia.coopplus.core.prefs.StorePreferences;
import dk.meldenia.coopplus.core.resources.StringResolver;
import dk.meldenia.coopplus.offers.analytics.OfferSelectionActions;
import dk.meldenia.coopplus.offers.analytics.OffersRouter;
import dk.meldenia.coopplus.offers.data.ShoppingListOfferAdapter;
import dk.meldenia.coopplus.offers.data.core.OfferPreferences;
import dk.meldenia.coopplus.offers.data.core.OffersRepository;
import javax.inject.Provider;

public final class PossibleOffersViewModelFactory implements Factory<PossibleOffersViewModel> {
  private final Provider<OffersRepository> dataSource;

  private final Provider<ShoppingListOfferAdapter> offerData;

  private final Provider<FeatureToggles> featureToggles;

  private final Provider<OffersRouter> offersStore;

  private final Provider<OfferSelectionActions> analytics;

  private final Provider<StorePreferences> sessionStore;

  private final Provider<OfferPreferences> offerCache;

  /**
   * Supplies the StringResolver, which is passed last to the view model; FeatureToggles comes from
   * the separate featureToggles field.
   */
  private final Provider<StringResolver> featureFlags;

  public PossibleOffersViewModelFactory(Provider<OffersRepository> dataSourceProvider,
      Provider<ShoppingListOfferAdapter> offerDataProvider,
      Provider<FeatureToggles> featureTogglesProvider, Provider<OffersRouter> offersStoreProvider,
      Provider<OfferSelectionActions> analyticsProvider,
      Provider<StorePreferences> sessionStoreProvider,
      Provider<OfferPreferences> offerCacheProvider, Provider<StringResolver> featureFlagsProvider) {
    this.dataSource = dataSourceProvider;
    this.offerData = offerDataProvider;
    this.featureToggles = featureTogglesProvider;
    this.offersStore = offersStoreProvider;
    this.analytics = analyticsProvider;
    this.sessionStore = sessionStoreProvider;
    this.offerCache = offerCacheProvider;
    this.featureFlags = featureFlagsProvider;
  }

  @Override
  public PossibleOffersViewModel get() {
    // Providers are read in the order the view model constructor takes them, so an exception from
    // an earlier provider stops the later ones from being read.
    return newInstance(dataSource.get(), offerData.get(), featureToggles.get(), offersStore.get(), analytics.get(), sessionStore.get(), offerCache.get(), featureFlags.get());
  }

  public static PossibleOffersViewModelFactory create(Provider<OffersRepository> dataSourceProvider,
      Provider<ShoppingListOfferAdapter> offerDataProvider,
      Provider<FeatureToggles> featureTogglesProvider, Provider<OffersRouter> offersStoreProvider,
      Provider<OfferSelectionActions> analyticsProvider,
      Provider<StorePreferences> sessionStoreProvider,
      Provider<OfferPreferences> offerCacheProvider, Provider<StringResolver> featureFlagsProvider) {
    // Only stores the providers; nothing is resolved until get() is called.
    return new PossibleOffersViewModelFactory(dataSourceProvider, offerDataProvider, featureTogglesProvider, offersStoreProvider, analyticsProvider, sessionStoreProvider, offerCacheProvider, featureFlagsProvider);
  }

  /**
   * Direct construction from resolved values. Argument order must match the
   * PossibleOffersViewModel constructor's parameter order.
   */
  public static PossibleOffersViewModel newInstance(OffersRepository dataSource,
      ShoppingListOfferAdapter offerData, FeatureToggles featureToggles, OffersRouter offersStore,
      OfferSelectionActions analytics, StorePreferences sessionStore, OfferPreferences offerCache,
      StringResolver featureFlags) {
    return new PossibleOffersViewModel(dataSource, offerData, featureToggles, offersStore, analytics, sessionStore, offerCache, featureFlags);
  }
}
