/*
 * Sets a provider of PaymentExternalMethodSelectorViewModel on the viewModelProvider field of a
 * PaymentExternalMethodSelectorFragment; the provider itself is stored, so no view model is built
 * here.
 */
package dk.meldenia.coopplus.payment.options;

import javax.inject.Provider;

public final class PaymentMethodSelectorInjector implements dagger.MembersInjector<PaymentExternalMethodSelectorFragment> {
    private final Provider<PaymentExternalMethodSelectorViewModel> methodsProviderProvider;

    public PaymentMethodSelectorInjector(Provider<PaymentExternalMethodSelectorViewModel> methodsProviderProvider) {
        this.methodsProviderProvider = methodsProviderProvider;
    }

    @Override
    public void injectMembers(PaymentExternalMethodSelectorFragment instance) {
        injectMethodsProvider(instance, methodsProviderProvider);
    }

    /**
     * Static entry point holding the single field assignment that injectMembers relies on.
     */
    public static void injectMethodsProvider(PaymentExternalMethodSelectorFragment instance, Provider<PaymentExternalMethodSelectorViewModel> viewModelProvider) {
        instance.viewModelProvider = viewModelProvider;
    }
}
