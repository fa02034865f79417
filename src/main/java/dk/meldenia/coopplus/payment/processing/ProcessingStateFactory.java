/*
 * Creates PaymentProcessingViewModel instances that depend on one PaymentSessionController.
 * create() and the constructor only keep the controller's Provider. Each get() resolves that
 * provider again and builds a new view model through newInstance, which a caller holding a
 * controller can also use directly.
 */
package dk.meldenia.coopplus.payment.processing;

import dagger.internal.Factory;
import dk.meldenia.coopplus.payment.data.managers.PaymentSessionController;
import javax.inject.Provider;

public final class ProcessingStateFactory implements Factory<PaymentProcessingViewModel> {
    private final Provider<PaymentSessionController> sessionControllerProvider;

    public ProcessingStateFactory(Provider<PaymentSessionController> sessionControllerProvider) {
        this.sessionControllerProvider = sessionControllerProvider;
    }

    public static ProcessingStateFactory create(Provider<PaymentSessionController> sessionControllerProvider) {
        return new ProcessingStateFactory(sessionControllerProvider);
    }

    public static PaymentProcessingViewModel newInstance(PaymentSessionController sessionController) {
        return new PaymentProcessingViewModel(sessionController);
    }

    @Override
    public PaymentProcessingViewModel get() {
        // If the controller provider throws, no view model is created.
        return newInstance(this.sessionControllerProvider.get());
    }
}
