package dk.meldenia.coopplus.paymentsettings.overview;

import dk.meldenia.coopplus.paymentsettings.data.PaymentSettingsNavigator;

/**
 * Writes straight into the fragment's fields, so those fields must stay visible to this package
 * and be set before the fragment reads them.
 */
public final class PaymentSettingsFragmentInjector implements dagger.MembersInjector<PaymentSettingsFragment> {
    public static void injectSettings(PaymentSettingsFragment instance, PaymentSettingsNavigator settings) {
        instance.navigator = settings;
    }

    public static void injectViewModelFactory(PaymentSettingsFragment instance, javax.inject.Provider<PaymentSettingsViewModel> viewModelFactory) {
        instance.viewModelProvider = viewModelFactory;
    }
}
