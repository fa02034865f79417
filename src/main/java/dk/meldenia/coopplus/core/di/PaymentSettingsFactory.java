package dk.meldenia.coopplus.core.di;

import dk.meldenia.coopplus.core.arch.dialogs.ActivityTracker;
import dk.meldenia.coopplus.paymentsettings.data.PaymentSettingsNavigator;
import h.b.d;
import h.b.f_2;
import k.a.a;

/**
 * Builds a PaymentSettingsNavigator from PaymentSettingsModule, using an ActivityTracker taken
 * from dialogsProvider.
 */
public final class PaymentSettingsFactory implements d<PaymentSettingsNavigator> {
    private final PaymentSettingsModule settingsModule;

    private final a<ActivityTracker> dialogsProvider;

    public PaymentSettingsFactory(PaymentSettingsModule settingsModule, a<ActivityTracker> dialogsProvider) {
        this.settingsModule = settingsModule;
        this.dialogsProvider = dialogsProvider;
    }

    public static PaymentSettingsFactory create(PaymentSettingsModule settingsModule, a<ActivityTracker> dialogsProvider) {
        return new PaymentSettingsFactory(settingsModule, dialogsProvider);
    }

    /**
     * The module's providePaymentSettingsPresenter creates the navigator. The tracker is passed
     * straight into it.
     */
    public static PaymentSettingsNavigator providePaymentSettingsNavigator(
            PaymentSettingsModule settingsModule, ActivityTracker dialogs) {
        PaymentSettingsNavigator navigator = settingsModule.providePaymentSettingsPresenter(dialogs);
        f_2.e(navigator);
        return navigator;
    }

    @Override
    public PaymentSettingsNavigator get() {
        // Takes a tracker from dialogsProvider on every call, so each result is built from
        // whatever the source returns at that moment.
        return providePaymentSettingsNavigator(settingsModule, dialogsProvider.get());
    }
}
