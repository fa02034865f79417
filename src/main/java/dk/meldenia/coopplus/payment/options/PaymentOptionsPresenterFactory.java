/*
 * Builds a PaymentExternalMethodSelectorViewModel from a PaymentMethodSelector, a
 * PaymentNavigation and a StringResolver. get resolves all three providers on each call and passes
 * the results to newInstance in that order. create only stores the providers, and newInstance
 * accepts objects that are already built, bypassing the providers.
 */
package dk.meldenia.coopplus.payment.options;

import dagger.internal.Factory;
import dk.meldenia.coopplus.core.resources.StringResolver;
import dk.meldenia.coopplus.payment.data.managers.PaymentMethodSelector;
import dk.meldenia.coopplus.payment.navigation.PaymentNavigation;
import javax.inject.Provider;

public final class PaymentOptionsPresenterFactory implements Factory<PaymentExternalMethodSelectorViewModel> {
    private final Provider<PaymentMethodSelector> methodsManagerProvider;

    private final Provider<PaymentNavigation> repositoryProvider;

    private final Provider<StringResolver> settingsProvider;

    /**
     * Providers are positional: selector, navigation, then strings, the same order get and
     * newInstance use.
     */
    public PaymentOptionsPresenterFactory(Provider<PaymentMethodSelector> methodsManagerProvider, Provider<PaymentNavigation> repositoryProvider, Provider<StringResolver> settingsProvider) {
        this.methodsManagerProvider = methodsManagerProvider;
        this.repositoryProvider = repositoryProvider;
        this.settingsProvider = settingsProvider;
    }

    @Override
    public PaymentExternalMethodSelectorViewModel get() {
        // Nothing is cached, so two calls give two separate view models.
        return newInstance(methodsManagerProvider.get(), repositoryProvider.get(), settingsProvider.get());
    }

    public static PaymentOptionsPresenterFactory create(Provider<PaymentMethodSelector> methodsManagerProvider, Provider<PaymentNavigation> repositoryProvider, Provider<StringResolver> settingsProvider) {
        return new PaymentOptionsPresenterFactory(methodsManagerProvider, repositoryProvider, settingsProvider);
    }

    /**
     * Hands the three objects to the view model constructor unchanged.
     */
    public static PaymentExternalMethodSelectorViewModel newInstance(PaymentMethodSelector methodsManager, PaymentNavigation repository, StringResolver settings) {
        return new PaymentExternalMethodSelectorViewModel(methodsManager, repository, settings);
    }
}
