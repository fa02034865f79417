/*
 * Gives a PaymentPinCodeFragment its source of PinCodeViewModel instances. The injector stores the
 * Provider itself in the fragment's viewModelProvider field, so no view model is created at
 * injection time; the fragment obtains one later by calling get().
 */
package dk.meldenia.coopplus.payment.pincode;

import javax.inject.Provider;

public final class PaymentPinCodeFragmentMembersInjector implements dagger.MembersInjector<PaymentPinCodeFragment> {
    private final Provider<PinCodeViewModel> viewModelProviderProvider;

    public PaymentPinCodeFragmentMembersInjector(Provider<PinCodeViewModel> viewModelProviderProvider) {
        this.viewModelProviderProvider = viewModelProviderProvider;
    }

    @Override
    public void injectMembers(PaymentPinCodeFragment instance) {
        injectViewModelProvider(instance, viewModelProviderProvider);
    }

    /**
     * Static, so a caller can set the field without building an injector. It only assigns the
     * field and never calls get() on the provider.
     */
    public static void injectViewModelProvider(PaymentPinCodeFragment paymentPinCodeFragment, Provider<PinCodeViewModel> viewModelProvider) {
        paymentPinCodeFragment.viewModelProvider = viewModelProvider;
    }
}
