/*
 * Builds MobilePayProcessingViewModel instances from four dependencies: a
 * PaymentSessionController, a MobilePayGateway, a DialogPresenter and a RemoteLogger. The
 * constructor and create() only store one Provider for each dependency. Each get() resolves all
 * four providers and hands the results to newInstance, so every call produces a new view model.
 * newInstance is public and static, so a caller with ready-made dependencies can skip the
 * providers.
 */
package dk.meldenia.coopplus.payment.processing;

import dagger.internal.Factory;
import dk.meldenia.coopplus.core.arch.dialogs.DialogPresenter;
import dk.meldenia.coopplus.core.logging.RemoteLogger;
import dk.meldenia.coopplus.payment.data.mobilepay.MobilePayGateway;
import dk.meldenia.coopplus.payment.data.managers.PaymentSessionController;
import javax.inject.Provider;

public final class ProcessingViewModelFactory implements Factory<MobilePayProcessingViewModel> {
    private final Provider<PaymentSessionController> sessionControllerProvider;
    /**
     * Supplies the MobilePayGateway that is passed second to the view model.
     */
    private final Provider<MobilePayGateway> paymentStateProvider;
    private final Provider<DialogPresenter> dialogsProvider;
    private final Provider<RemoteLogger> loggerProvider;

    public ProcessingViewModelFactory(Provider<PaymentSessionController> sessionControllerProvider, Provider<MobilePayGateway> paymentStateProvider, Provider<DialogPresenter> dialogsProvider, Provider<RemoteLogger> loggerProvider) {
        this.sessionControllerProvider = sessionControllerProvider;
        this.paymentStateProvider = paymentStateProvider;
        this.dialogsProvider = dialogsProvider;
        this.loggerProvider = loggerProvider;
    }

    public static ProcessingViewModelFactory create(Provider<PaymentSessionController> sessionControllerProvider, Provider<MobilePayGateway> paymentStateProvider, Provider<DialogPresenter> dialogsProvider, Provider<RemoteLogger> loggerProvider) {
        return new ProcessingViewModelFactory(sessionControllerProvider, paymentStateProvider, dialogsProvider, loggerProvider);
    }

    /**
     * The parameter order must match MobilePayProcessingViewModel's constructor, because each
     * argument is forwarded by position.
     */
    public static MobilePayProcessingViewModel newInstance(PaymentSessionController sessionController, MobilePayGateway paymentState, DialogPresenter dialogs, RemoteLogger logger) {
        return new MobilePayProcessingViewModel(sessionController, paymentState, dialogs, logger);
    }

    @Override
    public MobilePayProcessingViewModel get() {
        // Java evaluates these arguments left to right, so the providers are resolved in the order
        // controller, gateway, dialogs, logger. If one of them throws, the later ones are never
        // called and no view model is built.
        return newInstance(this.sessionControllerProvider.get(), this.paymentStateProvider.get(), this.dialogsProvider.get(), this.loggerProvider.get());
    }
}
