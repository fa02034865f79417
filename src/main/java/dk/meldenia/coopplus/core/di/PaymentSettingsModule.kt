/*
 * Module supplying the logged-in scope's payment settings navigator, built around the given
 * activity tracker.
 */
package dk.meldenia.coopplus.core.di

import dagger.Module
import dk.meldenia.coopplus.core.arch.dialogs.ActivityTracker
import dk.meldenia.coopplus.paymentsettings.data.PaymentSettingsNavigator

/**
 * The logged-in scope's payment settings navigation (see PaymentSettingsFactory).
 */
@Module
class PaymentSettingsModule {

    /**
     * Creates a new navigator on each call, holding the tracker passed in.
     */
    fun providePaymentSettingsPresenter(activityEngine: ActivityTracker): PaymentSettingsNavigator =
        PaymentSettingsNavigator(activityEngine)
}
