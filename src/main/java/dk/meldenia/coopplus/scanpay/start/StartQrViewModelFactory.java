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
public final class StartQrViewModelFactory implements h.b.d<StartQrViewModel> {

  private final k.a.a<ScanPayController> scanPayContext;

  private final k.a.a<ScanPayPreferences> navigator;

  private final k.a.a<NetworkManager> networkManager;

  private final k.a.a<StringResolver> settings;

  private final k.a.a<ScanPayNavigator> cartStore;

  private final k.a.a<DialogPresenter> dialogs;

  private final k.a.a<ConsentRepository> consentStore;

  private final k.a.a<NavigationCallbacks> analytics;

  private final k.a.a<UnMannedStoreEntryUseCase> shoppingListStore;

  private final k.a.a<StoreExitWindowCheck> scannerStore;

  private final k.a.a<UnMannedStorePreferences> unmannedStore;

  private final k.a.a<CanLeaveStoreUseCase> options;

  private final k.a.a<TrackingManager> tracker;

  private final k.a.a<FeatureToggles> featureFlags;

  private final k.a.a<RemoteLogger> logger;

  private final k.a.a<ScannerController> scanner;

  private final k.a.a<CompositeScannedCodeResolver> barcodeFormats;

  private final k.a.a<PermissionChecker> eventBus;

  /**
   * Eighteen references: the first fifteen go to the StartQrViewModel constructor in this order,
   * and the last three are applied afterwards by get().
   */
  public StartQrViewModelFactory(k.a.a<ScanPayController> scanPayContext,
      k.a.a<ScanPayPreferences> navigator, k.a.a<NetworkManager> networkManager,
      k.a.a<StringResolver> settings, k.a.a<ScanPayNavigator> cartStore,
      k.a.a<DialogPresenter> dialogs, k.a.a<ConsentRepository> consentStore,
      k.a.a<NavigationCallbacks> analytics,
      k.a.a<UnMannedStoreEntryUseCase> shoppingListStore,
      k.a.a<StoreExitWindowCheck> scannerStore, k.a.a<UnMannedStorePreferences> unmannedStore,
      k.a.a<CanLeaveStoreUseCase> options, k.a.a<TrackingManager> tracker,
      k.a.a<FeatureToggles> featureFlags, k.a.a<RemoteLogger> logger,
      k.a.a<ScannerController> scanner,
      k.a.a<CompositeScannedCodeResolver> barcodeFormats, k.a.a<PermissionChecker> eventBus) {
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
    // Resolves all fifteen constructor dependencies on every call, so each call builds a new
    // StartQrViewModel; the positional order must stay in step with newInstance.
    StartQrViewModel instance = newInstance(scanPayContext.get(), navigator.get(), networkManager.get(), settings.get(), cartStore.get(), dialogs.get(), consentStore.get(), analytics.get(), shoppingListStore.get(), scannerStore.get(), unmannedStore.get(), options.get(), tracker.get(), featureFlags.get(), logger.get());
    // The scanner, code resolver and notifier are set only after the constructor returns, so the
    // StartQrViewModel constructor cannot rely on them; keep these calls before the return.
    BaseScannerViewModelInjector.injectScanner(instance, scanner.get());
    BaseScannerViewModelInjector.injectCodes(instance, barcodeFormats.get());
    BaseScannerViewModelInjector.injectNotifier(instance, eventBus.get());
    return instance;
  }

  /**
   * Static entry point with the same eighteen parameters, in constructor order.
   */
  public static StartQrViewModelFactory create(k.a.a<ScanPayController> scanPayContext,
      k.a.a<ScanPayPreferences> navigator, k.a.a<NetworkManager> networkManager,
      k.a.a<StringResolver> settings, k.a.a<ScanPayNavigator> cartStore,
      k.a.a<DialogPresenter> dialogs, k.a.a<ConsentRepository> consentStore,
      k.a.a<NavigationCallbacks> analytics,
      k.a.a<UnMannedStoreEntryUseCase> shoppingListStore,
      k.a.a<StoreExitWindowCheck> scannerStore, k.a.a<UnMannedStorePreferences> unmannedStore,
      k.a.a<CanLeaveStoreUseCase> options, k.a.a<TrackingManager> tracker,
      k.a.a<FeatureToggles> featureFlags, k.a.a<RemoteLogger> logger,
      k.a.a<ScannerController> scanner,
      k.a.a<CompositeScannedCodeResolver> barcodeFormats, k.a.a<PermissionChecker> eventBus) {
    return new StartQrViewModelFactory(scanPayContext, navigator, networkManager, settings, cartStore, dialogs, consentStore, analytics, shoppingListStore, scannerStore, unmannedStore, options, tracker, featureFlags, logger, scanner, barcodeFormats, eventBus);
  }

  /**
   * Skips the three BaseScannerViewModelInjector calls, so an instance built here lacks whatever
   * they set; use get() for a fully set up view model.
   */
  public static StartQrViewModel newInstance(ScanPayController scanPayContext,
      ScanPayPreferences navigator, NetworkManager networkManager, StringResolver settings,
      ScanPayNavigator cartStore, DialogPresenter dialogs, ConsentRepository consentStore,
      NavigationCallbacks analytics, UnMannedStoreEntryUseCase shoppingListStore,
      StoreExitWindowCheck scannerStore, UnMannedStorePreferences unmannedStore,
      CanLeaveStoreUseCase options, TrackingManager tracker, FeatureToggles featureFlags,
      RemoteLogger logger) {
    return new StartQrViewModel(scanPayContext, navigator, networkManager, settings, cartStore, dialogs, consentStore, analytics, shoppingListStore, scannerStore, unmannedStore, options, tracker, featureFlags, logger);
  }
}
