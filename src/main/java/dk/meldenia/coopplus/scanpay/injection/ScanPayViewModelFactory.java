/*
 * Assembles a StandaloneScanViewModel from nine dependencies, each held as a Provider. Six go
 * through the constructor by way of newInstance, and the other three (scanner controller, code
 * resolver and permission checker) are handed to BaseScannerViewModelInjector once the object
 * exists. Only get performs both steps; newInstance alone returns a view model whose base scanner
 * fields this class has not set.
 */
package dk.meldenia.coopplus.scanpay.injection;

import dk.meldenia.coopplus.core.arch.dialogs.DialogPresenter;
import dk.meldenia.coopplus.core.arch.presenters.PermissionChecker;
import dk.meldenia.coopplus.core.features.FeatureToggles;
import dk.meldenia.coopplus.core.logging.RemoteLogger;
import dk.meldenia.coopplus.core.tracking.TrackingManager;
import dk.meldenia.coopplus.scanner.ScannerController;
import dk.meldenia.coopplus.scanner.codes.CompositeScannedCodeResolver;
import dk.meldenia.coopplus.scanpay.core.ScanPayController;
import dk.meldenia.coopplus.scanpay.data.BasketManager;

public final class ScanPayViewModelFactory implements dagger.internal.Factory<StandaloneScanViewModel> {
    private final javax.inject.Provider<BasketManager> dataProvider;
    private final javax.inject.Provider<ScanPayController> serviceProvider;
    private final javax.inject.Provider<DialogPresenter> dialogsProvider;
    private final javax.inject.Provider<TrackingManager> trackingProvider;
    private final javax.inject.Provider<FeatureToggles> featuresProvider;
    private final javax.inject.Provider<RemoteLogger> loggerProvider;
    /**
     * This provider and the two below it feed the post-construction step in get, not the
     * constructor.
     */
    private final javax.inject.Provider<ScannerController> scannerProvider;
    private final javax.inject.Provider<CompositeScannedCodeResolver> codesProvider;
    private final javax.inject.Provider<PermissionChecker> uiProvider;

    /**
     * Only stores the providers; none is queried until get runs, so creating the factory builds no
     * dependency.
     */
    public ScanPayViewModelFactory(javax.inject.Provider<BasketManager> dataProvider, javax.inject.Provider<ScanPayController> serviceProvider, javax.inject.Provider<DialogPresenter> dialogsProvider, javax.inject.Provider<TrackingManager> trackingProvider, javax.inject.Provider<FeatureToggles> featuresProvider, javax.inject.Provider<RemoteLogger> loggerProvider, javax.inject.Provider<ScannerController> scannerProvider, javax.inject.Provider<CompositeScannedCodeResolver> codesProvider, javax.inject.Provider<PermissionChecker> uiProvider) {  
        this.dataProvider = dataProvider;
        this.serviceProvider = serviceProvider;
        this.dialogsProvider = dialogsProvider;
        this.trackingProvider = trackingProvider;
        this.featuresProvider = featuresProvider;
        this.loggerProvider = loggerProvider;
        this.scannerProvider = scannerProvider;
        this.codesProvider = codesProvider;
        this.uiProvider = uiProvider;
    }

    @Override
    public StandaloneScanViewModel get() {  
        // Six providers are resolved left to right in constructor order: basket manager,
        // controller, dialogs, tracking, feature toggles, logger.
        StandaloneScanViewModel instance = newInstance(dataProvider.get(), serviceProvider.get(), dialogsProvider.get(), trackingProvider.get(), featuresProvider.get(), loggerProvider.get());
    // The base scanner dependencies are set on the fields after construction
    dk.meldenia.coopplus.scanner.base.BaseScannerViewModelInjector.injectScanner(instance, scannerProvider.get());
    // Each injector call needs the built instance, which is why these steps follow newInstance;
    // the code resolver is set after the scanner.
    dk.meldenia.coopplus.scanner.base.BaseScannerViewModelInjector.injectCodes(instance, codesProvider.get());
    // The PermissionChecker from uiProvider goes in through injectNotifier, the last of the three
    // setters.
    dk.meldenia.coopplus.scanner.base.BaseScannerViewModelInjector.injectNotifier(instance, uiProvider.get());
    // The view model is returned only after all three fields are set.
    return instance;
    }

    /**
     * Same as calling the constructor with the same nine providers in the same order.
     */
    public static ScanPayViewModelFactory create(javax.inject.Provider<BasketManager> dataProvider, javax.inject.Provider<ScanPayController> serviceProvider, javax.inject.Provider<DialogPresenter> dialogsProvider, javax.inject.Provider<TrackingManager> trackingProvider, javax.inject.Provider<FeatureToggles> featuresProvider, javax.inject.Provider<RemoteLogger> loggerProvider, javax.inject.Provider<ScannerController> scannerProvider, javax.inject.Provider<CompositeScannedCodeResolver> codesProvider, javax.inject.Provider<PermissionChecker> uiProvider) {
        return new ScanPayViewModelFactory(dataProvider, serviceProvider, dialogsProvider, trackingProvider, featuresProvider, loggerProvider, scannerProvider, codesProvider, uiProvider);
  }

    /**
     * Takes only the six constructor dependencies; unlike get, it leaves the three base scanner
     * fields unset.
     */
    public static StandaloneScanViewModel newInstance(BasketManager data, ScanPayController service, DialogPresenter dialogs, TrackingManager tracking, FeatureToggles features, RemoteLogger logger) {
        return new StandaloneScanViewModel(data, service, dialogs, tracking, features, logger);
  }
}
