/*
 * Gives a PaymentProcessingFragment its source of PaymentProcessingViewModel instances. The
 * Provider is stored in the fragment's viewModelProvider field rather than resolved, so a view
 * model exists only once the fragment calls get().
 */
package dk.meldenia.coopplus.payment.processing;

import javax.inject.Provider;

public final class ProcessingFragmentMembersInjector implements dagger.MembersInjector<PaymentProcessingFragment> {
    private final Provider<PaymentProcessingViewModel> viewModelProviderProvider;

    public ProcessingFragmentMembersInjector(Provider<PaymentProcessingViewModel> viewModelProviderProvider) {
        this.viewModelProviderProvider = viewModelProviderProvider;
    }

    @Override
    public void injectMembers(PaymentProcessingFragment instance) {
        injectViewModelProvider(instance, viewModelProviderProvider);
    }

    /**
     * Static, so it works without an injector instance. It only assigns the field and does not
     * call get().
     */
    public static void injectViewModelProvider(PaymentProcessingFragment paymentProcessingFragment, Provider<PaymentProcessingViewModel> viewModelProvider) {
        paymentProcessingFragment.viewModelProvider = viewModelProvider;
    }
}
