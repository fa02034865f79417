/*
 * Implements the gifts navigation action so that executing it only schedules the app review prompt
 * through the store preferences, and no screen is opened.
 */
package dk.meldenia.coopplus.core.navigation.handlers

import dk.meldenia.coopplus.core.prefs.StorePreferences
import dk.meldenia.coopplus.core.utils.extensions.scheduleAppReview
import dk.meldenia.coopplus.gifts.navigation.NavigationAction

internal class GiftsNavigator(
    private val userPreferences: StorePreferences
) : NavigationAction {

    /**
     * Schedules the app review prompt.
     */
    override fun execute() {
        userPreferences.scheduleAppReview()
    }
}
