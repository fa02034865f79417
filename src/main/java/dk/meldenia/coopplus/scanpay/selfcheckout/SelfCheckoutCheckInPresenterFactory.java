/*
 * Creates a SelfCheckoutCheckInViewModel from six dependencies: the controller, a
 * PaymentOptionsChecker, a StringResolver, a DialogPresenter, a RemoteLogger and a
 * TrackingManager. Every dependency goes through the constructor, so no field is set after
 * construction, and the providers are resolved only inside get.
 */
package dk.meldenia.coopplus.scanpay.selfcheckout;

import dk.meldenia.coopplus.core.arch.dialogs.DialogPresenter;
import dk.meldenia.coopplus.core.logging.RemoteLogger;
import dk.meldenia.coopplus.core.resources.StringResolver;
import dk.meldenia.coopplus.core.tracking.TrackingManager;
import dk.meldenia.coopplus.scanpay.core.ScanPayController;
import dk.meldenia.coopplus.scanpay.core.payment.PaymentOptionsChecker;

public final class SelfCheckoutCheckInPresenterFactory implements dagger.internal.Factory<SelfCheckoutCheckInViewModel> {
    private final javax.inject.Provider<ScanPayController> serviceProvider;
    /**
     * repositoryProvider supplies the PaymentOptionsChecker and settingsProvider the
     * StringResolver; their place in the argument list, not their names, decides where each lands
     * in the view model.
     */
    private final javax.inject.Provider<PaymentOptionsChecker> repositoryProvider;
    private final javax.inject.Provider<StringResolver> settingsProvider;
    private final javax.inject.Provider<DialogPresenter> dialogsProvider;
    private final javax.inject.Provider<RemoteLogger> loggerProvider;
    private final javax.inject.Provider<TrackingManager> trackingProvider;

    /**
     * Only keeps the six providers; nothing is resolved until get.
     */
    public SelfCheckoutCheckInPresenterFactory(javax.inject.Provider<ScanPayController> serviceProvider, javax.inject.Provider<PaymentOptionsChecker> repositoryProvider, javax.inject.Provider<StringResolver> settingsProvider, javax.inject.Provider<DialogPresenter> dialogsProvider, javax.inject.Provider<RemoteLogger> loggerProvider, javax.inject.Provider<TrackingManager> trackingProvider) {  
        this.serviceProvider = serviceProvider;
        this.repositoryProvider = repositoryProvider;
        this.settingsProvider = settingsProvider;
        this.dialogsProvider = dialogsProvider;
        this.loggerProvider = loggerProvider;
        this.trackingProvider = trackingProvider;
    }

    @Override
    public SelfCheckoutCheckInViewModel get() {  
        // All six providers are queried once per call in constructor order, so a provider that
        // throws stops construction before the later providers are asked.
        return newInstance(serviceProvider.get(), repositoryProvider.get(), settingsProvider.get(), dialogsProvider.get(), loggerProvider.get(), trackingProvider.get());
  }

    /**
     * Same as the constructor; static so that callers need no existing instance.
     */
    public static SelfCheckoutCheckInPresenterFactory create(javax.inject.Provider<ScanPayController> serviceProvider, javax.inject.Provider<PaymentOptionsChecker> repositoryProvider, javax.inject.Provider<StringResolver> settingsProvider, javax.inject.Provider<DialogPresenter> dialogsProvider, javax.inject.Provider<RemoteLogger> loggerProvider, javax.inject.Provider<TrackingManager> trackingProvider) {
        return new SelfCheckoutCheckInPresenterFactory(serviceProvider, repositoryProvider, settingsProvider, dialogsProvider, loggerProvider, trackingProvider);
  }

    /**
     * The arguments pass unchanged, in the same order, to the view model constructor.
     */
    public static SelfCheckoutCheckInViewModel newInstance(ScanPayController service, PaymentOptionsChecker repository, StringResolver settings, DialogPresenter dialogs, RemoteLogger logger, TrackingManager tracking) {
        return new SelfCheckoutCheckInViewModel(service, repository, settings, dialogs, logger, tracking);
  }
}
