/*
 * Builds PinCodeViewModel instances from a PaymentSessionController and a PaymentNavigation, each
 * taken from its own Provider. The constructor and create() only store the two providers. Each
 * get() resolves both providers again and passes the results through newInstance, so every call
 * yields a new view model object.
 */
package dk.meldenia.coopplus.payment.pincode;

import dagger.internal.Factory;
import dk.meldenia.coopplus.payment.data.managers.PaymentSessionController;
import dk.meldenia.coopplus.payment.navigation.PaymentNavigation;
import javax.inject.Provider;

public final class PinCodeViewModelFactory implements Factory<PinCodeViewModel> {
    private final Provider<PaymentSessionController> sessionControllerProvider;
    /**
     * Supplies the PaymentNavigation that is passed second to the view model.
     */
    private final Provider<PaymentNavigation> paymentProvider;

    public PinCodeViewModelFactory(Provider<PaymentSessionController> sessionControllerProvider, Provider<PaymentNavigation> paymentProvider) {
        this.sessionControllerProvider = sessionControllerProvider;
        this.paymentProvider = paymentProvider;
    }

    public static PinCodeViewModelFactory create(Provider<PaymentSessionController> sessionControllerProvider, Provider<PaymentNavigation> paymentProvider) {
        return new PinCodeViewModelFactory(sessionControllerProvider, paymentProvider);
    }

    /**
     * Lets a caller that already holds both dependencies build the view model without any
     * providers. The argument order must match PinCodeViewModel's constructor: controller first,
     * navigation second.
     */
    public static PinCodeViewModel newInstance(PaymentSessionController sessionController, PaymentNavigation paymentNavigation) {
        return new PinCodeViewModel(sessionController, paymentNavigation);
    }

    @Override
    public PinCodeViewModel get() {
        return newInstance(this.sessionControllerProvider.get(), this.paymentProvider.get());
    }
}
