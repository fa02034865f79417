package dk.meldenia.coopplus.scanpay.selfscan;

import dk.meldenia.coopplus.core.arch.dialogs.DialogPresenter;
import dk.meldenia.coopplus.core.arch.presenters.PermissionChecker;
import dk.meldenia.coopplus.core.logging.RemoteLogger;
import dk.meldenia.coopplus.core.resources.StringResolver;
import dk.meldenia.coopplus.core.tracking.TrackingManager;
import dk.meldenia.coopplus.scanpay.core.ScanPayController;
import dk.meldenia.coopplus.scanpay.core.payment.PaymentOptionsChecker;
import dk.meldenia.coopplus.scanpay.data.ScanPayConfigService;
import dk.meldenia.coopplus.scanpay.selfscan.location.StoreLocator;

/**
 * All nine holders go straight to the constructor; nothing is set afterwards, unlike the factories
 * for scanner view models.
 */
public final class CheckInPresenterFactory implements h.b.d<ScanPayCheckInPresenter> {
    private final k.a.a<ScanPayController> serviceProvider;
    private final k.a.a<ScanPayConfigService> configProvider;
    private final k.a.a<StoreLocator> stateProvider;
    private final k.a.a<PaymentOptionsChecker> repositoryProvider;
    private final k.a.a<DialogPresenter> dialogsProvider;
    private final k.a.a<RemoteLogger> loggerProvider;
    private final k.a.a<StringResolver> settingsProvider;
    private final k.a.a<TrackingManager> trackingProvider;
    /**
     * Here the PermissionChecker is a constructor argument, whereas the scanner view model
     * factories set it after construction through injectNotifier.
     */
    private final k.a.a<PermissionChecker> uiProvider;

    public CheckInPresenterFactory(k.a.a<ScanPayController> serviceProvider, k.a.a<ScanPayConfigService> configProvider, k.a.a<StoreLocator> stateProvider, k.a.a<PaymentOptionsChecker> repositoryProvider, k.a.a<DialogPresenter> dialogsProvider, k.a.a<RemoteLogger> loggerProvider, k.a.a<StringResolver> settingsProvider, k.a.a<TrackingManager> trackingProvider, k.a.a<PermissionChecker> uiProvider) {  
        this.serviceProvider = serviceProvider;
        this.configProvider = configProvider;
        this.stateProvider = stateProvider;
        this.repositoryProvider = repositoryProvider;
        this.dialogsProvider = dialogsProvider;
        this.loggerProvider = loggerProvider;
        this.settingsProvider = settingsProvider;
        this.trackingProvider = trackingProvider;
        this.uiProvider = uiProvider;
    }

    @Override
    public ScanPayCheckInPresenter get() {  
        // Every dependency is fetched anew per call, and a new presenter results each time.
        return newInstance(serviceProvider.get(), configProvider.get(), stateProvider.get(), repositoryProvider.get(), dialogsProvider.get(), loggerProvider.get(), settingsProvider.get(), trackingProvider.get(), uiProvider.get());
  }

    public static CheckInPresenterFactory create(k.a.a<ScanPayController> serviceProvider, k.a.a<ScanPayConfigService> configProvider, k.a.a<StoreLocator> stateProvider, k.a.a<PaymentOptionsChecker> repositoryProvider, k.a.a<DialogPresenter> dialogsProvider, k.a.a<RemoteLogger> loggerProvider, k.a.a<StringResolver> settingsProvider, k.a.a<TrackingManager> trackingProvider, k.a.a<PermissionChecker> uiProvider) {
        return new CheckInPresenterFactory(serviceProvider, configProvider, stateProvider, repositoryProvider, dialogsProvider, loggerProvider, settingsProvider, trackingProvider, uiProvider);
  }

    /**
     * Parameter order matches the presenter constructor; settings is the StringResolver, state the
     * StoreLocator and ui the PermissionChecker.
     */
    public static ScanPayCheckInPresenter newInstance(ScanPayController service, ScanPayConfigService config, StoreLocator state, PaymentOptionsChecker repository, DialogPresenter dialogs, RemoteLogger logger, StringResolver settings, TrackingManager tracking, PermissionChecker ui) {
        return new ScanPayCheckInPresenter(service, config, state, repository, dialogs, logger, settings, tracking, ui);
  }
}
