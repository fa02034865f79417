package dk.meldenia.coopplus.core.navigation.handlers

import dk.meldenia.coopplus.core.navigation.AppDirections
import dk.meldenia.coopplus.core.navigation.NavGraphProvider
import dk.meldenia.coopplus.quickcoop.navigation.QuickCoopCallback

/**
 * Every Quick Coop result sends the user to the home screen; the callback carries no outcome to
 * branch on.
 */
internal class QuickNavigator(
    private val appNavigator: NavGraphProvider,
    private val appDirectionsProvider: AppDirections
) : QuickCoopCallback {

    /**
     * Navigates to the home screen.
     */
    override fun onResult() {
        appNavigator.navigateTo(appDirectionsProvider.home())
    }
}
