/*
 * Builds BasketScanViewModel instances in two stages. Seven providers feed the constructor through
 * newInstance. Then three more values (scanner controller, scanned-code resolver and permission
 * checker) are written into the new object through BaseScannerViewModelInjector before it is
 * returned. Because those three arrive after construction, the constructor can't use them. create
 * wraps the constructor, while newInstance covers only the constructor stage.
 */
package dk.meldenia.coopplus.scanpay.selfscan.basket;

import dk.meldenia.coopplus.core.arch.dialogs.DialogPresenter;
import dk.meldenia.coopplus.core.arch.presenters.PermissionChecker;
import dk.meldenia.coopplus.core.features.FeatureToggles;
import dk.meldenia.coopplus.core.logging.RemoteLogger;
import dk.meldenia.coopplus.core.tracking.TrackingManager;
import dk.meldenia.coopplus.scanner.ScannerController;
import dk.meldenia.coopplus.scanner.base.BaseScannerViewModelInjector;
import dk.meldenia.coopplus.scanner.codes.CompositeScannedCodeResolver;
import dk.meldenia.coopplus.scanpay.core.ScanPayController;
import dk.meldenia.coopplus.scanpay.data.BasketManager;
import dk.meldenia.coopplus.scanpay.factories.ScanPayNavigator;

/**
 * Factory implementation for {@link dk.meldenia.coopplus.scanpay.selfscan.basket.BasketScanViewModel}.
 */
public final class BasketScannerFactory implements dagger.internal.Factory<BasketScanViewModel> {

  /**
   * The first seven providers are listed in the order of the BasketScanViewModel constructor
   * parameters they feed.
   */
  private final javax.inject.Provider<BasketManager> dataStore;

  private final javax.inject.Provider<ScanPayController> session;

  private final javax.inject.Provider<ScanPayNavigator> cartStore;

  private final javax.inject.Provider<DialogPresenter> dialogs;

  private final javax.inject.Provider<TrackingManager> tracker;

  private final javax.inject.Provider<FeatureToggles> features;

  private final javax.inject.Provider<RemoteLogger> logger;

  /**
   * This provider and the two after it are never passed to the constructor. get() uses them for
   * injection after construction.
   */
  private final javax.inject.Provider<ScannerController> scanner;

  private final javax.inject.Provider<CompositeScannedCodeResolver> barcodeDecoder;

  private final javax.inject.Provider<PermissionChecker> eventBus;

  /**
   * Only stores the ten providers; nothing is resolved until get().
   */
  public BasketScannerFactory(javax.inject.Provider<BasketManager> dataStore,
      javax.inject.Provider<ScanPayController> session, javax.inject.Provider<ScanPayNavigator> cartStore,
      javax.inject.Provider<DialogPresenter> dialogs, javax.inject.Provider<TrackingManager> tracker,
      javax.inject.Provider<FeatureToggles> features, javax.inject.Provider<RemoteLogger> logger,
      javax.inject.Provider<ScannerController> scanner, javax.inject.Provider<CompositeScannedCodeResolver> barcodeDecoder,
      javax.inject.Provider<PermissionChecker> eventBus) {
    this.dataStore = dataStore;
    this.session = session;
    this.cartStore = cartStore;
    this.dialogs = dialogs;
    this.tracker = tracker;
    this.features = features;
    this.logger = logger;
    this.scanner = scanner;
    this.barcodeDecoder = barcodeDecoder;
    this.eventBus = eventBus;
  }

  @Override
  public BasketScanViewModel get() {
    // The constructor must run first, because the three injections below need an existing instance
    // to write into.
    BasketScanViewModel instance = newInstance(dataStore.get(), session.get(), cartStore.get(), dialogs.get(), tracker.get(), features.get(), logger.get());
    // Scanner, code resolver and permission checker are injected in this order before get()
    // returns, so any instance returned by get() has all three set.
    BaseScannerViewModelInjector.injectScanner(instance, scanner.get());
    BaseScannerViewModelInjector.injectCodes(instance, barcodeDecoder.get());
    BaseScannerViewModelInjector.injectNotifier(instance, eventBus.get());
    return instance;
  }

  public static BasketScannerFactory create(javax.inject.Provider<BasketManager> dataStore,
      javax.inject.Provider<ScanPayController> session, javax.inject.Provider<ScanPayNavigator> cartStore,
      javax.inject.Provider<DialogPresenter> dialogs, javax.inject.Provider<TrackingManager> tracker,
      javax.inject.Provider<FeatureToggles> features, javax.inject.Provider<RemoteLogger> logger,
      javax.inject.Provider<ScannerController> scanner, javax.inject.Provider<CompositeScannedCodeResolver> barcodeDecoder,
      javax.inject.Provider<PermissionChecker> eventBus) {
    return new BasketScannerFactory(dataStore, session, cartStore, dialogs, tracker, features, logger, scanner, barcodeDecoder, eventBus);
  }

  /**
   * Covers only the constructor arguments and leaves the three injected members unset. A direct
   * caller must use BaseScannerViewModelInjector as get() does.
   */
  public static BasketScanViewModel newInstance(BasketManager data, ScanPayController session,
      ScanPayNavigator cart, DialogPresenter dialogs, TrackingManager tracking,
      FeatureToggles features, RemoteLogger logger) {
    return new BasketScanViewModel(data, session, cart, dialogs, tracking, features, logger);
  }
}
