/*
 * Gives a PaymentMobilePayFragment its source of MobilePayProcessingViewModel instances. The
 * Provider is stored as it is in the fragment's viewModelProvider field, so creating the view
 * model is left to the fragment's later get() call.
 */
package dk.meldenia.coopplus.payment.processing;

import javax.inject.Provider;

public final class MobilePayFragmentMembersInjector implements dagger.MembersInjector<PaymentMobilePayFragment> {
    private final Provider<MobilePayProcessingViewModel> viewModelProviderProvider;

    public MobilePayFragmentMembersInjector(Provider<MobilePayProcessingViewModel> viewModelProviderProvider) {
        this.viewModelProviderProvider = viewModelProviderProvider;
    }

    @Override
    public void injectMembers(PaymentMobilePayFragment instance) {
        injectViewModelProvider(instance, viewModelProviderProvider);
    }

    /**
     * Static, so the field can be set without an injector instance. It only assigns the provider
     * and resolves nothing.
     */
    public static void injectViewModelProvider(PaymentMobilePayFragment paymentProcessingFragment, Provider<MobilePayProcessingViewModel> viewModelProvider) {
        paymentProcessingFragment.viewModelProvider = viewModelProvider;
    }
}
