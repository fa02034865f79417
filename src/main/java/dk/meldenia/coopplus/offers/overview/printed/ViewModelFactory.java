/*
 * Creates PrintedOffersViewModel instances from fourteen providers. Construction, directly or
 * through create, only records the providers. get() resolves each one once in declared order and
 * hands the values to createViewModel, which calls the view model constructor with them. Because
 * only providers are kept, each get() yields a new view model, and the dependency objects inside
 * it are whatever the providers return at that moment.
 */
package dk.meldenia.coopplus.offers.overview.printed;

import dk.meldenia.coopplus.core.arch.dialogs.DialogPresenter;
import dk.meldenia.coopplus.core.arch.helpers.ColorResources;
import dk.meldenia.coopplus.core.auth.AuthenticationManager;
import dk.meldenia.coopplus.core.features.FeatureToggles;
import dk.meldenia.coopplus.core.prefs.StorePreferences;
import dk.meldenia.coopplus.core.resources.StringResolver;
import dk.meldenia.coopplus.core.tracking.TrackingManager;
import dk.meldenia.coopplus.offers.OffersTracker;
import dk.meldenia.coopplus.offers.analytics.OfferSelectionActions;
import dk.meldenia.coopplus.offers.analytics.OffersRouter;
import dk.meldenia.coopplus.offers.data.core.OfferPreferences;
import dk.meldenia.coopplus.offers.domain.usecases.LeafletOffersByStore;
import dk.meldenia.coopplus.offers.domain.usecases.OffersRefresh;
import dk.meldenia.coopplus.offers.domain.usecases.StoreOffersUseCase;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Dagger's Factory extends Provider, so this object can be passed wherever a Provider of
 * PrintedOffersViewModel is needed.
 */
public final class ViewModelFactory implements Factory<PrintedOffersViewModel> {
  /**
   * Every field is a provider kept unresolved until get(). Field names do not always describe
   * their types, so match by type, as with viewStateProvider holding ColorResources.
   */
  private final Provider<DialogPresenter> dialogHelperProvider;

  private final Provider<OffersRouter> analyticsTrackerProvider;

  private final Provider<OfferSelectionActions> offerAnalyticsProvider;

  /**
   * TrackingManager provider, a separate type from the OffersRouter and OfferSelectionActions
   * providers above.
   */
  private final Provider<TrackingManager> trackerProvider;

  private final Provider<FeatureToggles> featureTogglesProvider;

  /**
   * The three use case providers, for OffersRefresh, StoreOffersUseCase and LeafletOffersByStore,
   * fill argument slots six to eight.
   */
  private final Provider<OffersRefresh> offerUpdatesProvider;

  private final Provider<StoreOffersUseCase> offerRefresherProvider;

  private final Provider<LeafletOffersByStore> offerLoaderProvider;

  private final Provider<ColorResources> viewStateProvider;

  private final Provider<OffersTracker> offerConfigProvider;

  /**
   * AuthenticationManager provider, passed as the eleventh argument.
   */
  private final Provider<AuthenticationManager> authenticationManagerProvider;

  private final Provider<StorePreferences> preferencesProvider;

  private final Provider<OfferPreferences> offerStoreProvider;

  private final Provider<StringResolver> networkStateProvider;

  /**
   * Assigns the fourteen references and nothing else. A null provider is accepted and surfaces as
   * a NullPointerException on the first get().
   */
  public ViewModelFactory(Provider<DialogPresenter> dialogHelperProvider,
      Provider<OffersRouter> analyticsTrackerProvider,
      Provider<OfferSelectionActions> offerAnalyticsProvider,
      Provider<TrackingManager> trackerProvider,
      Provider<FeatureToggles> featureTogglesProvider,
      Provider<OffersRefresh> offerUpdatesProvider,
      Provider<StoreOffersUseCase> offerRefresherProvider,
      Provider<LeafletOffersByStore> offerLoaderProvider,
      Provider<ColorResources> viewStateProvider, Provider<OffersTracker> offerConfigProvider,
      Provider<AuthenticationManager> authenticationManagerProvider,
      Provider<StorePreferences> preferencesProvider, Provider<OfferPreferences> offerStoreProvider,
      Provider<StringResolver> networkStateProvider) {
    this.dialogHelperProvider = dialogHelperProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
    this.offerAnalyticsProvider = offerAnalyticsProvider;
    this.trackerProvider = trackerProvider;
    this.featureTogglesProvider = featureTogglesProvider;
    this.offerUpdatesProvider = offerUpdatesProvider;
    this.offerRefresherProvider = offerRefresherProvider;
    this.offerLoaderProvider = offerLoaderProvider;
    this.viewStateProvider = viewStateProvider;
    this.offerConfigProvider = offerConfigProvider;
    this.authenticationManagerProvider = authenticationManagerProvider;
    this.preferencesProvider = preferencesProvider;
    this.offerStoreProvider = offerStoreProvider;
    this.networkStateProvider = networkStateProvider;
  }

  /**
   * One call makes fourteen lookups and one view model, so five calls make seventy lookups and
   * five distinct view models. Java evaluates the arguments left to right, so a provider that
   * throws stops the remaining lookups and no view model is created.
   */
  @Override
  public PrintedOffersViewModel get() {
    return createViewModel(
        dialogHelperProvider.get(),
        analyticsTrackerProvider.get(),
        offerAnalyticsProvider.get(),
        trackerProvider.get(),
        featureTogglesProvider.get(),
        offerUpdatesProvider.get(),
        offerRefresherProvider.get(),
        offerLoaderProvider.get(),
        viewStateProvider.get(),
        offerConfigProvider.get(),
        authenticationManagerProvider.get(),
        preferencesProvider.get(),
        offerStoreProvider.get(),
        networkStateProvider.get());
  }

  /**
   * Same effect as the constructor; it creates a new factory per call and caches nothing.
   */
  public static ViewModelFactory create(Provider<DialogPresenter> dialogHelperProvider,
      Provider<OffersRouter> analyticsTrackerProvider,
      Provider<OfferSelectionActions> offerAnalyticsProvider,
      Provider<TrackingManager> trackerProvider,
      Provider<FeatureToggles> featureTogglesProvider,
      Provider<OffersRefresh> offerUpdatesProvider,
      Provider<StoreOffersUseCase> offerRefresherProvider,
      Provider<LeafletOffersByStore> offerLoaderProvider,
      Provider<ColorResources> viewStateProvider, Provider<OffersTracker> offerConfigProvider,
      Provider<AuthenticationManager> authenticationManagerProvider,
      Provider<StorePreferences> preferencesProvider, Provider<OfferPreferences> offerStoreProvider,
      Provider<StringResolver> networkStateProvider) {
    return new ViewModelFactory(dialogHelperProvider, analyticsTrackerProvider, offerAnalyticsProvider, trackerProvider, featureTogglesProvider, offerUpdatesProvider, offerRefresherProvider, offerLoaderProvider, viewStateProvider, offerConfigProvider, authenticationManagerProvider, preferencesProvider, offerStoreProvider, networkStateProvider);
  }

  /**
   * Static, so a view model can be built from ready instances without providers. The fourteen
   * parameter types all differ, so swapping two arguments fails to compile. HostFactory takes the
   * same fourteen types in the same order but builds OfferPrintedCataloguesViewModel.
   */
  public static PrintedOffersViewModel createViewModel(DialogPresenter dialogHelper,
      OffersRouter analyticsTracker, OfferSelectionActions offerAnalytics, TrackingManager tracker,
      FeatureToggles featureToggles, OffersRefresh offerUpdates,
      StoreOffersUseCase offerRefresher, LeafletOffersByStore offerLoader, ColorResources viewState,
      OffersTracker offerConfig, AuthenticationManager authenticationManager,
      StorePreferences preferences, OfferPreferences offerStore, StringResolver networkState) {
    // Forwards every argument unchanged and in order. That order must match the
    // PrintedOffersViewModel constructor, and any new dependency needs the same slot in the
    // fields, the constructor, get(), create and here.
    return new PrintedOffersViewModel(dialogHelper, analyticsTracker, offerAnalytics, tracker, featureToggles, offerUpdates, offerRefresher, offerLoader, viewState, offerConfig, authenticationManager, preferences, offerStore, networkState);
  }
}
