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
public final class BasketFactory implements h.b.d<BasketViewModel> {

  private final k.a.a<ScanPayController> archProvider;

  private final k.a.a<ScanPayNavigator> cartStore;

  private final k.a.a<BasketManager> dataStore;

  private final k.a.a<ColorResources> archViewModels;

  private final k.a.a<StringResolver> analytics;

  private final k.a.a<DialogPresenter> dialogs;

  private final k.a.a<ScanPayPreferences> navigator;

  private final k.a.a<TrackingManager> tracker;

  /**
   * Only keeps the eight references; none of them has get() called here, so nothing is resolved
   * until get() runs.
   */
  public BasketFactory(k.a.a<ScanPayController> archProvider,
      k.a.a<ScanPayNavigator> cartStore, k.a.a<BasketManager> dataStore,
      k.a.a<ColorResources> archViewModels, k.a.a<StringResolver> analytics,
      k.a.a<DialogPresenter> dialogs, k.a.a<ScanPayPreferences> navigator,
      k.a.a<TrackingManager> tracker) {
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
    // Calls get() on every field on each call and passes the results to newInstance, so every call
    // builds a separate BasketViewModel.
    return newInstance(archProvider.get(), cartStore.get(), dataStore.get(), archViewModels.get(), analytics.get(), dialogs.get(), navigator.get(), tracker.get());
  }

  /**
   * Static entry point taking the same eight references in the same order as the constructor.
   */
  public static BasketFactory create(k.a.a<ScanPayController> archProvider,
      k.a.a<ScanPayNavigator> cartStore, k.a.a<BasketManager> dataStore,
      k.a.a<ColorResources> archViewModels, k.a.a<StringResolver> analytics,
      k.a.a<DialogPresenter> dialogs, k.a.a<ScanPayPreferences> navigator,
      k.a.a<TrackingManager> tracker) {
    return new BasketFactory(archProvider, cartStore, dataStore, archViewModels, analytics, dialogs, navigator, tracker);
  }

  /**
   * Builds the view model directly from already resolved instances, bypassing the stored fields;
   * argument order follows the BasketViewModel constructor.
   */
  public static BasketViewModel newInstance(ScanPayController arch, ScanPayNavigator cart,
      BasketManager data, ColorResources view, StringResolver resolver, DialogPresenter dialogs,
      ScanPayPreferences navigator, TrackingManager tracking) {
    return new BasketViewModel(arch, cart, data, view, resolver, dialogs, navigator, tracking);
  }
}
