/*
 * Fills two fields of a PaymentSettingsFragment from stored Provider values. The navigator is
 * resolved at injection time, but the view model Provider is stored unresolved, so the fragment
 * decides when to call it.
 */
package dk.meldenia.coopplus.paymentsettings.overview;

import dk.meldenia.coopplus.paymentsettings.data.PaymentSettingsNavigator;

public final class PaymentSettingsFragmentInjector implements dagger.MembersInjector<PaymentSettingsFragment> {
    private final javax.inject.Provider<PaymentSettingsNavigator> settingsProvider;
    private final javax.inject.Provider<PaymentSettingsViewModel> viewModelFactoryProvider;

    public PaymentSettingsFragmentInjector(javax.inject.Provider<PaymentSettingsNavigator> settingsProvider, javax.inject.Provider<PaymentSettingsViewModel> viewModelFactoryProvider) {
        this.settingsProvider = settingsProvider;
        this.viewModelFactoryProvider = viewModelFactoryProvider;
    }

    @Override
    public void injectMembers(PaymentSettingsFragment instance) {
        // Calls get() once, here, so the fragment keeps that single navigator for its lifetime.
        injectSettings(instance, settingsProvider.get());
        // Passes the Provider itself, not a view model, so no view model is built during
        // injection.
        injectViewModelFactory(instance, viewModelFactoryProvider);
    }

    public static void injectSettings(PaymentSettingsFragment instance, PaymentSettingsNavigator settings) {
        instance.navigator = settings;
    }

    public static void injectViewModelFactory(PaymentSettingsFragment instance, javax.inject.Provider<PaymentSettingsViewModel> viewModelFactory) {
        instance.viewModelProvider = viewModelFactory;
    }
}
