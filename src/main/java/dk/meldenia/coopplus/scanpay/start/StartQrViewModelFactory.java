/*
 * Builds StartQrViewModel instances in two stages from eighteen providers. get() resolves the
 * first fifteen and passes them to newInstance, which calls the StartQrViewModel constructor. It
 * then resolves the last three and writes them into the new object through
 * BaseScannerViewModelInjector as scanner controller, scanned-code resolver and permission
 * checker. These three exist only after construction, so the constructor can't depend on them.
 * create wraps the constructor with the same eighteen-parameter order, and newInstance alone
 * yields an object without the post-construction values.
 */
package dk.meldenia.coopplus.scanpay.start;

import dk.meldenia.coopplus.core.arch.dialogs.DialogPresenter;
import dk.meldenia.coopplus.core.arch.presenters.PermissionChecker;
import dk.meldenia.coopplus.core.consent.domain.ConsentRepository;
import dk.meldenia.coopplus.core.features.FeatureToggles;
import dk.meldenia.coopplus.core.logging.RemoteLogger;
import dk.meldenia.coopplus.core.resources.StringResolver;
import dk.meldenia.coopplus.core.services.NetworkManager;
import dk.meldenia.coopplus.core.tracking.TrackingManager;
import dk.meldenia.coopplus.scanner.ScannerController;
import dk.meldenia.coopplus.scanner.base.BaseScannerViewModelInjector;
import dk.meldenia.coopplus.scanner.codes.CompositeScannedCodeResolver;
import dk.meldenia.coopplus.scanpay.core.ScanPayController;
import dk.meldenia.coopplus.scanpay.core.ScanPayPreferences;
import dk.meldenia.coopplus.scanpay.core.unmannedstore.UnMannedStorePreferences;
import dk.meldenia.coopplus.scanpay.factories.NavigationCallbacks;
import dk.meldenia.coopplus.scanpay.factories.ScanPayNavigator;
import dk.meldenia.coopplus.scanpay.unmanned.usecase.CanLeaveStoreUseCase;
import dk.meldenia.coopplus.scanpay.unmanned.usecase.StoreExitWindowCheck;
import dk.meldenia.coopplus.scanpay.unmanned.usecase.UnMannedStoreEntryUseCase;

/**
 * Factory implementation for {@link dk.meldenia.coopplus.scanpay.start.StartQrViewModel}.
 */
public final class StartQrViewModelFactory implements dagger.internal.Factory<StartQrViewModel> {

  /**
   * The fields hold the fifteen constructor-argument providers in constructor order, followed by
   * the three providers used for member injection.
   */
  private final javax.inject.Provider<ScanPayController> scanPayContext;

  private final javax.inject.Provider<ScanPayPreferences> navigator;

  private final javax.inject.Provider<NetworkManager> networkManager;

  private final javax.inject.Provider<StringResolver> settings;

  private final javax.inject.Provider<ScanPayNavigator> cartStore;

  private final javax.inject.Provider<DialogPresenter> dialogs;

  private final javax.inject.Provider<ConsentRepository> consentStore;

  private final javax.inject.Provider<NavigationCallbacks> analytics;

  /**
   * The UnMannedStoreEntryUseCase, StoreExitWindowCheck, UnMannedStorePreferences and
   * CanLeaveStoreUseCase providers fill constructor positions nine to twelve, in that order.
   */
  private final javax.inject.Provider<UnMannedStoreEntryUseCase> shoppingListStore;

  private final javax.inject.Provider<StoreExitWindowCheck> scannerStore;

  private final javax.inject.Provider<UnMannedStorePreferences> unmannedStore;

  private final javax.inject.Provider<CanLeaveStoreUseCase> options;

  private final javax.inject.Provider<TrackingManager> tracker;

  private final javax.inject.Provider<FeatureToggles> featureFlags;

  private final javax.inject.Provider<RemoteLogger> logger;

  /**
   * This provider and the two after it are not passed to the constructor. get() uses them after
   * construction.
   */
  private final javax.inject.Provider<ScannerController> scanner;

  private final javax.inject.Provider<CompositeScannedCodeResolver> barcodeFormats;

  private final javax.inject.Provider<PermissionChecker> eventBus;

  /**
   * Stores the eighteen providers without calling any of them, so building this factory creates no
   * dependency.
   */
  public StartQrViewModelFactory(javax.inject.Provider<ScanPayController> scanPayContext,
      javax.inject.Provider<ScanPayPreferences> navigator, javax.inject.Provider<NetworkManager> networkManager,
      javax.inject.Provider<StringResolver> settings, javax.inject.Provider<ScanPayNavigator> cartStore,
      javax.inject.Provider<DialogPresenter> dialogs, javax.inject.Provider<ConsentRepository> consentStore,
      javax.inject.Provider<NavigationCallbacks> analytics,
      javax.inject.Provider<UnMannedStoreEntryUseCase> shoppingListStore,
      javax.inject.Provider<StoreExitWindowCheck> scannerStore, javax.inject.Provider<UnMannedStorePreferences> unmannedStore,
      javax.inject.Provider<CanLeaveStoreUseCase> options, javax.inject.Provider<TrackingManager> tracker,
      javax.inject.Provider<FeatureToggles> featureFlags, javax.inject.Provider<RemoteLogger> logger,
      javax.inject.Provider<ScannerController> scanner,
      javax.inject.Provider<CompositeScannedCodeResolver> barcodeFormats, javax.inject.Provider<PermissionChecker> eventBus) {
    this.scanPayContext = scanPayContext;
    this.navigator = navigator;
    this.networkManager = networkManager;
    this.settings = settings;
    this.cartStore = cartStore;
    this.dialogs = dialogs;
    this.consentStore = consentStore;
    this.analytics = analytics;
    this.shoppingListStore = shoppingListStore;
    this.scannerStore = scannerStore;
    this.unmannedStore = unmannedStore;
    this.options = options;
    this.tracker = tracker;
    this.featureFlags = featureFlags;
    this.logger = logger;
    this.scanner = scanner;
    this.barcodeFormats = barcodeFormats;
    this.eventBus = eventBus;
  }

  @Override
  public StartQrViewModel get() {
    // All fifteen constructor providers are resolved on every call, left to right. If one throws,
    // no view model is built and the three injection providers are never called.
    StartQrViewModel instance = newInstance(scanPayContext.get(), navigator.get(), networkManager.get(), settings.get(), cartStore.get(), dialogs.get(), consentStore.get(), analytics.get(), shoppingListStore.get(), scannerStore.get(), unmannedStore.get(), options.get(), tracker.get(), featureFlags.get(), logger.get());
    // The constructor has already run before these three values are set, and they are injected in
    // field order.
    BaseScannerViewModelInjector.injectScanner(instance, scanner.get());
    BaseScannerViewModelInjector.injectCodes(instance, barcodeFormats.get());
    BaseScannerViewModelInjector.injectNotifier(instance, eventBus.get());
    // Returned only after all three injections, so a caller of get() receives an instance with
    // scanner, code resolver and permission checker all set.
    return instance;
  }

  /**
   * Static shortcut to the constructor. Its argument order must match the constructor, including
   * the three injection providers at the end.
   */
  public static StartQrViewModelFactory create(javax.inject.Provider<ScanPayController> scanPayContext,
      javax.inject.Provider<ScanPayPreferences> navigator, javax.inject.Provider<NetworkManager> networkManager,
      javax.inject.Provider<StringResolver> settings, javax.inject.Provider<ScanPayNavigator> cartStore,
      javax.inject.Provider<DialogPresenter> dialogs, javax.inject.Provider<ConsentRepository> consentStore,
      javax.inject.Provider<NavigationCallbacks> analytics,
      javax.inject.Provider<UnMannedStoreEntryUseCase> shoppingListStore,
      javax.inject.Provider<StoreExitWindowCheck> scannerStore, javax.inject.Provider<UnMannedStorePreferences> unmannedStore,
      javax.inject.Provider<CanLeaveStoreUseCase> options, javax.inject.Provider<TrackingManager> tracker,
      javax.inject.Provider<FeatureToggles> featureFlags, javax.inject.Provider<RemoteLogger> logger,
      javax.inject.Provider<ScannerController> scanner,
      javax.inject.Provider<CompositeScannedCodeResolver> barcodeFormats, javax.inject.Provider<PermissionChecker> eventBus) {
    return new StartQrViewModelFactory(scanPayContext, navigator, networkManager, settings, cartStore, dialogs, consentStore, analytics, shoppingListStore, scannerStore, unmannedStore, options, tracker, featureFlags, logger, scanner, barcodeFormats, eventBus);
  }

  /**
   * Takes only the fifteen constructor dependencies. A direct caller must set scanner, code
   * resolver and permission checker itself, as get() does.
   */
  public static StartQrViewModel newInstance(ScanPayController scanPayContext,
      ScanPayPreferences navigator, NetworkManager networkManager, StringResolver settings,
      ScanPayNavigator cartStore, DialogPresenter dialogs, ConsentRepository consentStore,
      NavigationCallbacks analytics, UnMannedStoreEntryUseCase shoppingListStore,
      StoreExitWindowCheck scannerStore, UnMannedStorePreferences unmannedStore,
      CanLeaveStoreUseCase options, TrackingManager tracker, FeatureToggles featureFlags,
      RemoteLogger logger) {
    // Every parameter type differs, so swapping two arguments fails to compile instead of passing
    // the wrong object.
    return new StartQrViewModel(scanPayContext, navigator, networkManager, settings, cartStore, dialogs, consentStore, analytics, shoppingListStore, scannerStore, unmannedStore, options, tracker, featureFlags, logger);
  }
}
