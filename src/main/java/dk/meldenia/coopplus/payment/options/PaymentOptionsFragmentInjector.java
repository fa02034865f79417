/*
 * Sets a provider of PaymentOptionsViewModel on a PaymentOptionsFragment's viewModelProvider
 * field; the provider itself is stored, so no view model is built during injection.
 */
package dk.meldenia.coopplus.payment.options;

import javax.inject.Provider;

public final class PaymentOptionsFragmentInjector implements dagger.MembersInjector<PaymentOptionsFragment> {
    private final Provider<PaymentOptionsViewModel> viewModelProviderProvider;

    public PaymentOptionsFragmentInjector(Provider<PaymentOptionsViewModel> viewModelProviderProvider) {
        this.viewModelProviderProvider = viewModelProviderProvider;
    }

    @Override
    public void injectMembers(PaymentOptionsFragment instance) {
        injectViewModelProvider(instance, viewModelProviderProvider);
    }

    /**
     * Static, so it can be called without an injector instance; it only assigns the field.
     */
    public static void injectViewModelProvider(PaymentOptionsFragment instance, Provider<PaymentOptionsViewModel> viewModelProvider) {
        instance.viewModelProvider = viewModelProvider;
    }
}
