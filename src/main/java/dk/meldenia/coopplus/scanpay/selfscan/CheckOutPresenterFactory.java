/*
 * Assembles a SelfScanViewModel from eleven dependencies in two stages. The first eight, among
 * them a ScanPayNavigator and a StringResolver, go through the constructor via newInstance; the
 * scanner controller, code resolver and permission checker are then set by
 * BaseScannerViewModelInjector on the finished object. Only get performs both stages, so
 * newInstance alone returns an object lacking those three fields as far as this class is
 * concerned.
 */
package dk.meldenia.coopplus.scanpay.selfscan;

import dk.meldenia.coopplus.core.arch.dialogs.DialogPresenter;
import dk.meldenia.coopplus.core.arch.presenters.PermissionChecker;
import dk.meldenia.coopplus.core.features.FeatureToggles;
import dk.meldenia.coopplus.core.logging.RemoteLogger;
import dk.meldenia.coopplus.core.resources.StringResolver;
import dk.meldenia.coopplus.core.tracking.TrackingManager;
import dk.meldenia.coopplus.scanner.ScannerController;
import dk.meldenia.coopplus.scanner.codes.CompositeScannedCodeResolver;
import dk.meldenia.coopplus.scanpay.core.ScanPayController;
import dk.meldenia.coopplus.scanpay.data.ScanPayConfigService;
import dk.meldenia.coopplus.scanpay.factories.ScanPayNavigator;

public final class CheckOutPresenterFactory implements dagger.internal.Factory<SelfScanViewModel> {
    private final javax.inject.Provider<ScanPayController> serviceProvider;
    private final javax.inject.Provider<ScanPayConfigService> configProvider;
    /**
     * helperProvider supplies the ScanPayNavigator, passed third to the constructor.
     */
    private final javax.inject.Provider<ScanPayNavigator> helperProvider;
    private final javax.inject.Provider<DialogPresenter> dialogsProvider;
    private final javax.inject.Provider<TrackingManager> trackingProvider;
    private final javax.inject.Provider<FeatureToggles> featuresProvider;
    private final javax.inject.Provider<RemoteLogger> loggerProvider;
    private final javax.inject.Provider<StringResolver> settingsProvider;
    /**
     * This provider and the next two feed the post-construction step in get rather than the
     * constructor.
     */
    private final javax.inject.Provider<ScannerController> scannerProvider;
    private final javax.inject.Provider<CompositeScannedCodeResolver> codesProvider;
    private final javax.inject.Provider<PermissionChecker> uiProvider;

    /**
     * Only stores the eleven providers; none is asked for a value until get.
     */
    public CheckOutPresenterFactory(javax.inject.Provider<ScanPayController> serviceProvider, javax.inject.Provider<ScanPayConfigService> configProvider, javax.inject.Provider<ScanPayNavigator> helperProvider, javax.inject.Provider<DialogPresenter> dialogsProvider, javax.inject.Provider<TrackingManager> trackingProvider, javax.inject.Provider<FeatureToggles> featuresProvider, javax.inject.Provider<RemoteLogger> loggerProvider, javax.inject.Provider<StringResolver> settingsProvider, javax.inject.Provider<ScannerController> scannerProvider, javax.inject.Provider<CompositeScannedCodeResolver> codesProvider, javax.inject.Provider<PermissionChecker> uiProvider) {  
        this.serviceProvider = serviceProvider;
        this.configProvider = configProvider;
        this.helperProvider = helperProvider;
        this.dialogsProvider = dialogsProvider;
        this.trackingProvider = trackingProvider;
        this.featuresProvider = featuresProvider;
        this.loggerProvider = loggerProvider;
        this.settingsProvider = settingsProvider;
        this.scannerProvider = scannerProvider;
        this.codesProvider = codesProvider;
        this.uiProvider = uiProvider;
    }

    @Override
    public SelfScanViewModel get() {  
        // Eight providers are resolved left to right before the constructor runs; if any throws,
        // no view model is created and the scanner providers are never queried.
        SelfScanViewModel instance = newInstance(serviceProvider.get(), configProvider.get(), helperProvider.get(), dialogsProvider.get(), trackingProvider.get(), featuresProvider.get(), loggerProvider.get(), settingsProvider.get());
    // The base scanner dependencies are set on the fields after construction
    dk.meldenia.coopplus.scanner.base.BaseScannerViewModelInjector.injectScanner(instance, scannerProvider.get());
    // These calls need the instance reference, which is why they can only follow newInstance; the
    // code resolver is set second, after the scanner.
    dk.meldenia.coopplus.scanner.base.BaseScannerViewModelInjector.injectCodes(instance, codesProvider.get());
    // The PermissionChecker from uiProvider is set last, through injectNotifier.
    dk.meldenia.coopplus.scanner.base.BaseScannerViewModelInjector.injectNotifier(instance, uiProvider.get());
    // Returned only after all three fields are set, so callers of get never receive a partly set
    // object.
    return instance;
    }

    /**
     * Same as the constructor, taking the eleven providers in the same order.
     */
    public static CheckOutPresenterFactory create(javax.inject.Provider<ScanPayController> serviceProvider, javax.inject.Provider<ScanPayConfigService> configProvider, javax.inject.Provider<ScanPayNavigator> helperProvider, javax.inject.Provider<DialogPresenter> dialogsProvider, javax.inject.Provider<TrackingManager> trackingProvider, javax.inject.Provider<FeatureToggles> featuresProvider, javax.inject.Provider<RemoteLogger> loggerProvider, javax.inject.Provider<StringResolver> settingsProvider, javax.inject.Provider<ScannerController> scannerProvider, javax.inject.Provider<CompositeScannedCodeResolver> codesProvider, javax.inject.Provider<PermissionChecker> uiProvider) {
        return new CheckOutPresenterFactory(serviceProvider, configProvider, helperProvider, dialogsProvider, trackingProvider, featuresProvider, loggerProvider, settingsProvider, scannerProvider, codesProvider, uiProvider);
  }

    /**
     * Builds with the eight constructor dependencies only; the scanner, code resolver and
     * permission checker are left to the caller, as get does.
     */
    public static SelfScanViewModel newInstance(ScanPayController service, ScanPayConfigService config, ScanPayNavigator helper, DialogPresenter dialogs, TrackingManager tracking, FeatureToggles features, RemoteLogger logger, StringResolver settings) {
        return new SelfScanViewModel(service, config, helper, dialogs, tracking, features, logger, settings);
  }
}
