/*
 * Builds the PaymentSettingsNavigator binding. get() takes an ActivityTracker from its provider
 * and passes it to PaymentSettingsModule.providePaymentSettingsPresenter, and the result is
 * null-checked and returned.
 */
package dk.meldenia.coopplus.core.di;

import dk.meldenia.coopplus.core.arch.dialogs.ActivityTracker;
import dk.meldenia.coopplus.paymentsettings.data.PaymentSettingsNavigator;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class PaymentSettingsFactory implements Factory<PaymentSettingsNavigator> {
    private final PaymentSettingsModule settingsModule;

    /**
     * Supplies the ActivityTracker argument. It is read on every get(), so each navigator request
     * also makes a tracker request.
     */
    private final Provider<ActivityTracker> dialogsProvider;

    public PaymentSettingsFactory(PaymentSettingsModule settingsModule, Provider<ActivityTracker> dialogsProvider) {
        this.settingsModule = settingsModule;
        this.dialogsProvider = dialogsProvider;
    }

    public static PaymentSettingsFactory create(PaymentSettingsModule settingsModule, Provider<ActivityTracker> dialogsProvider) {
        return new PaymentSettingsFactory(settingsModule, dialogsProvider);
    }

    /**
     * Static so a component can call it with arguments it has already resolved; the module decides
     * whether each call builds a new navigator.
     */
    public static PaymentSettingsNavigator providePaymentSettingsNavigator(
            PaymentSettingsModule settingsModule, ActivityTracker dialogs) {
        PaymentSettingsNavigator navigator = settingsModule.providePaymentSettingsPresenter(dialogs);
        Preconditions.checkNotNullFromProvides(navigator);
        return navigator;
    }

    @Override
    public PaymentSettingsNavigator get() {
        return providePaymentSettingsNavigator(settingsModule, dialogsProvider.get());
    }
}
