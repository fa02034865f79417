/*
 * Reports whether the user still counts as inside an unmanned store, based on stored preferences,
 * and wipes those preferences once they no longer count.
 */
package dk.meldenia.coopplus.scanpay.unmanned.usecase

import dk.meldenia.coopplus.scanpay.core.unmannedstore.UnMannedStorePreferences

class StoreExitWindowCheck(private val preferences: UnMannedStorePreferences) {

    private val isLastExitRecent: Boolean
        get() {
            // True when the stored session time is older than the cutoff: with a 4-hour window, an
            // entry five hours ago gives true, three hours ago false.
            val timeValidForExit = org.threeten.bp.Instant.now().minus(org.threeten.bp.Duration.ofHours(PERMITTED_DELAY_WINDOW))
            return preferences.lastUnMannedStoreSession < timeValidForExit.toEpochMilli()
        }

    val canLeave: Boolean
        get() {
            // Inside means flagged as in store with the last entry still within the window.
            val userInStore = preferences.isUserInStore && !isLastExitRecent

            // Each false reading clears all preferences, so reading canLeave changes stored state.
            if (!userInStore) {
                // The user no longer counts as inside the store, so the stored state is cleared
                preferences.clearAll()
            }

            return userInStore
        }

    companion object {
        private const val PERMITTED_DELAY_WINDOW = 4L
    }
}
