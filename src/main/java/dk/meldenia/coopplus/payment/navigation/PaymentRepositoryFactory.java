/*
 * Builds a PaymentNavigation from a PaymentSessionController that is taken from its provider on
 * each get call; create only wraps the provider.
 */
package dk.meldenia.coopplus.payment.navigation;

import dagger.internal.Factory;
import dk.meldenia.coopplus.payment.data.managers.PaymentSessionController;
import javax.inject.Provider;

public final class PaymentRepositoryFactory implements Factory<PaymentNavigation> {
    private final Provider<PaymentSessionController> paymentManagerProvider;

    public PaymentRepositoryFactory(Provider<PaymentSessionController> paymentManagerProvider) {
        this.paymentManagerProvider = paymentManagerProvider;
    }

    @Override
    public PaymentNavigation get() {
        // Gives a new PaymentNavigation on every call; whether the controller inside is shared
        // depends on what the provider returns.
        return newInstance(paymentManagerProvider.get());
    }

    public static PaymentRepositoryFactory create(Provider<PaymentSessionController> paymentManagerProvider) {
        return new PaymentRepositoryFactory(paymentManagerProvider);
    }

    public static PaymentNavigation newInstance(PaymentSessionController paymentManager) {
        return new PaymentNavigation(paymentManager);
    }
}
