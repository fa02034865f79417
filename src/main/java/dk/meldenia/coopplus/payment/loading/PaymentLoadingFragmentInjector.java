/*
 * Sets the LoadingViewModel provider on a PaymentLoadingFragment; the provider itself is stored,
 * so injection builds no view model.
 */
package dk.meldenia.coopplus.payment.loading;

import javax.inject.Provider;

public final class PaymentLoadingFragmentInjector implements dagger.MembersInjector<PaymentLoadingFragment> {
    private final Provider<LoadingViewModel> viewModelProviderProvider;

    public PaymentLoadingFragmentInjector(Provider<LoadingViewModel> viewModelProviderProvider) {
        this.viewModelProviderProvider = viewModelProviderProvider;
    }

    @Override
    public void injectMembers(PaymentLoadingFragment instance) {
        injectViewModelProvider(instance, viewModelProviderProvider);
    }

    /**
     * Static, so it can be called without an injector instance; it performs only the single field
     * assignment.
     */
    public static void injectViewModelProvider(PaymentLoadingFragment instance, Provider<LoadingViewModel> viewModelProvider) {
        instance.viewModelProvider = viewModelProvider;
    }
}
