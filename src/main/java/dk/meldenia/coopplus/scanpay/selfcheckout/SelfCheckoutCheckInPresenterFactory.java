package dk.meldenia.coopplus.scanpay.selfcheckout;

import dk.meldenia.coopplus.core.arch.dialogs.DialogPresenter;
import dk.meldenia.coopplus.core.logging.RemoteLogger;
import dk.meldenia.coopplus.core.resources.StringResolver;
import dk.meldenia.coopplus.core.tracking.TrackingManager;
import dk.meldenia.coopplus.scanpay.core.ScanPayController;
import dk.meldenia.coopplus.scanpay.core.payment.PaymentOptionsChecker;

/**
 * Six holders, all passed straight to the constructor; unlike the scanner-based factories, nothing
 * is set afterwards.
 */
public final class SelfCheckoutCheckInPresenterFactory implements h.b.d<SelfCheckoutCheckInViewModel> {
    private final k.a.a<ScanPayController> serviceProvider;
    private final k.a.a<PaymentOptionsChecker> repositoryProvider;
    private final k.a.a<StringResolver> settingsProvider;
    private final k.a.a<DialogPresenter> dialogsProvider;
    private final k.a.a<RemoteLogger> loggerProvider;
    private final k.a.a<TrackingManager> trackingProvider;

    public SelfCheckoutCheckInPresenterFactory(k.a.a<ScanPayController> serviceProvider, k.a.a<PaymentOptionsChecker> repositoryProvider, k.a.a<StringResolver> settingsProvider, k.a.a<DialogPresenter> dialogsProvider, k.a.a<RemoteLogger> loggerProvider, k.a.a<TrackingManager> trackingProvider) {  
        this.serviceProvider = serviceProvider;
        this.repositoryProvider = repositoryProvider;
        this.settingsProvider = settingsProvider;
        this.dialogsProvider = dialogsProvider;
        this.loggerProvider = loggerProvider;
        this.trackingProvider = trackingProvider;
    }

    @Override
    public SelfCheckoutCheckInViewModel get() {  
        // Field names do not match their types: repositoryProvider holds the PaymentOptionsChecker
        // and settingsProvider holds the StringResolver.
        return newInstance(serviceProvider.get(), repositoryProvider.get(), settingsProvider.get(), dialogsProvider.get(), loggerProvider.get(), trackingProvider.get());
  }

    public static SelfCheckoutCheckInPresenterFactory create(k.a.a<ScanPayController> serviceProvider, k.a.a<PaymentOptionsChecker> repositoryProvider, k.a.a<StringResolver> settingsProvider, k.a.a<DialogPresenter> dialogsProvider, k.a.a<RemoteLogger> loggerProvider, k.a.a<TrackingManager> trackingProvider) {
        return new SelfCheckoutCheckInPresenterFactory(serviceProvider, repositoryProvider, settingsProvider, dialogsProvider, loggerProvider, trackingProvider);
  }

    /**
     * Parameter order must match the view model constructor: service, payment checker, strings,
     * dialogs, logger, tracking.
     */
    public static SelfCheckoutCheckInViewModel newInstance(ScanPayController service, PaymentOptionsChecker repository, StringResolver settings, DialogPresenter dialogs, RemoteLogger logger, TrackingManager tracking) {
        return new SelfCheckoutCheckInViewModel(service, repository, settings, dialogs, logger, tracking);
  }
}
