/*
 * Builds BasketViewModel instances for Dagger from eight javax.inject providers. Each get() call
 * asks every provider for a value and hands the values, in a fixed order, to the static
 * newInstance, which calls the BasketViewModel constructor. create is a static shortcut for the
 * constructor, and newInstance can be called directly when the eight dependencies are already at
 * hand. Nothing is cached here, so each get() builds a new BasketViewModel, although its
 * dependencies may be shared if a provider returns the same object each time.
 */
package dk.meldenia.coopplus.scanpay.selfscan.basket;

import dk.meldenia.coopplus.core.arch.dialogs.DialogPresenter;
import dk.meldenia.coopplus.core.arch.helpers.ColorResources;
import dk.meldenia.coopplus.core.resources.StringResolver;
import dk.meldenia.coopplus.core.tracking.TrackingManager;
import dk.meldenia.coopplus.scanpay.core.ScanPayController;
import dk.meldenia.coopplus.scanpay.core.ScanPayPreferences;
import dk.meldenia.coopplus.scanpay.data.BasketManager;
import dk.meldenia.coopplus.scanpay.factories.ScanPayNavigator;

/**
 * Factory implementation for {@link dk.meldenia.coopplus.scanpay.selfscan.basket.BasketViewModel}.
 */
public final class BasketFactory implements dagger.internal.Factory<BasketViewModel> {

  /**
   * The eight providers are kept unresolved and are listed in the same order as the
   * BasketViewModel constructor parameters they feed.
   */
  private final javax.inject.Provider<ScanPayController> archProvider;

  private final javax.inject.Provider<ScanPayNavigator> cartStore;

  private final javax.inject.Provider<BasketManager> dataStore;

  private final javax.inject.Provider<ColorResources> archViewModels;

  private final javax.inject.Provider<StringResolver> analytics;

  private final javax.inject.Provider<DialogPresenter> dialogs;

  private final javax.inject.Provider<ScanPayPreferences> navigator;

  private final javax.inject.Provider<TrackingManager> tracker;

  /**
   * Only stores the providers and calls none of them, so no dependency is created until get()
   * runs.
   */
  public BasketFactory(javax.inject.Provider<ScanPayController> archProvider,
      javax.inject.Provider<ScanPayNavigator> cartStore, javax.inject.Provider<BasketManager> dataStore,
      javax.inject.Provider<ColorResources> archViewModels, javax.inject.Provider<StringResolver> analytics,
      javax.inject.Provider<DialogPresenter> dialogs, javax.inject.Provider<ScanPayPreferences> navigator,
      javax.inject.Provider<TrackingManager> tracker) {
    this.archProvider = archProvider;
    this.cartStore = cartStore;
    this.dataStore = dataStore;
    this.archViewModels = archViewModels;
    this.analytics = analytics;
    this.dialogs = dialogs;
    this.navigator = navigator;
    this.tracker = tracker;
  }

  @Override
  public BasketViewModel get() {
    // Each provider is resolved once per call, left to right. If one throws, no view model is
    // built and the later providers are not called.
    return newInstance(archProvider.get(), cartStore.get(), dataStore.get(), archViewModels.get(), analytics.get(), dialogs.get(), navigator.get(), tracker.get());
  }

  public static BasketFactory create(javax.inject.Provider<ScanPayController> archProvider,
      javax.inject.Provider<ScanPayNavigator> cartStore, javax.inject.Provider<BasketManager> dataStore,
      javax.inject.Provider<ColorResources> archViewModels, javax.inject.Provider<StringResolver> analytics,
      javax.inject.Provider<DialogPresenter> dialogs, javax.inject.Provider<ScanPayPreferences> navigator,
      javax.inject.Provider<TrackingManager> tracker) {
    return new BasketFactory(archProvider, cartStore, dataStore, archViewModels, analytics, dialogs, navigator, tracker);
  }

  /**
   * The parameter order must match the BasketViewModel constructor, and get() relies on it. All
   * eight types differ, so a swapped argument fails to compile rather than wiring the wrong
   * object.
   */
  public static BasketViewModel newInstance(ScanPayController arch, ScanPayNavigator cart,
      BasketManager data, ColorResources view, StringResolver resolver, DialogPresenter dialogs,
      ScanPayPreferences navigator, TrackingManager tracking) {
    return new BasketViewModel(arch, cart, data, view, resolver, dialogs, navigator, tracking);
  }
}
