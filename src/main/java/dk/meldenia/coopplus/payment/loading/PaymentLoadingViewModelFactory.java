/*
 * Builds a LoadingViewModel from a PaymentSessionController and a PaymentNavigation, each fetched
 * from its provider when get is called. create only stores the two providers, while newInstance
 * takes objects that are already built and bypasses the providers.
 */
package dk.meldenia.coopplus.payment.loading;

import dagger.internal.Factory;
import dk.meldenia.coopplus.payment.data.managers.PaymentSessionController;
import dk.meldenia.coopplus.payment.navigation.PaymentNavigation;
import javax.inject.Provider;

public final class PaymentLoadingViewModelFactory implements Factory<LoadingViewModel> {
    private final Provider<PaymentSessionController> paymentManagerProvider;
    private final Provider<PaymentNavigation> paymentRepositoryProvider;

    public PaymentLoadingViewModelFactory(Provider<PaymentSessionController> paymentManagerProvider, Provider<PaymentNavigation> paymentRepositoryProvider) {
        this.paymentManagerProvider = paymentManagerProvider;
        this.paymentRepositoryProvider = paymentRepositoryProvider;
    }

    @Override
    public LoadingViewModel get() {
        // Resolves both providers on every call, so each call builds a new LoadingViewModel; the
        // argument order must match newInstance.
        return newInstance(paymentManagerProvider.get(), paymentRepositoryProvider.get());
    }

    public static PaymentLoadingViewModelFactory create(Provider<PaymentSessionController> paymentManagerProvider, Provider<PaymentNavigation> paymentRepositoryProvider) {
        return new PaymentLoadingViewModelFactory(paymentManagerProvider, paymentRepositoryProvider);
    }

    /**
     * Usable directly by callers that already hold both objects.
     */
    public static LoadingViewModel newInstance(PaymentSessionController paymentManager, PaymentNavigation paymentRepository) {
        return new LoadingViewModel(paymentManager, paymentRepository);
    }
}
