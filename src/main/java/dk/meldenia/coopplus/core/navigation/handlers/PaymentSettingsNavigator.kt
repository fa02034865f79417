/*
 * Implements the payment settings navigation callback so that onNavigate only schedules the app
 * review prompt through the store preferences, and no screen is opened.
 */
package dk.meldenia.coopplus.core.navigation.handlers

import dk.meldenia.coopplus.core.prefs.StorePreferences
import dk.meldenia.coopplus.core.utils.extensions.scheduleAppReview
import dk.meldenia.coopplus.payment.navigation.NavigationCallback

class PaymentSettingsNavigator(
    private val userPreferences: StorePreferences
) : NavigationCallback {

    /**
     * Schedules the app review prompt.
     */
    override fun onNavigate() {
        userPreferences.scheduleAppReview()
    }
}
