package dk.meldenia.coopplus.core.navigation.handlers

import dk.meldenia.coopplus.NavigationActions
import dk.meldenia.coopplus.core.navigation.AppDirections
import dk.meldenia.coopplus.core.navigation.NavGraphProvider
import dk.meldenia.coopplus.quickcoop.navigation.QuickCoopCallback

/**
 * A payment the Quick Coop page hands to the app opens the payment flow; the callback carries no
 * outcome to branch on.
 */
internal class QuickNavigator(
    private val appNavigator: NavGraphProvider,
    private val appDirectionsProvider: AppDirections
) : QuickCoopCallback {

    override fun onResult() {
        appNavigator.navigateTo(NavigationActions.toPaymentFeature())
    }
}
