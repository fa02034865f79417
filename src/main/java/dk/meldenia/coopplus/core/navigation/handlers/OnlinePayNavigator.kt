/*
 * Supplies the online-pay feature with directions to the payment feature; the getter builds them
 * anew from the navigation actions on every read.
 */
package dk.meldenia.coopplus.core.navigation.handlers

import androidx.navigation.NavDirections
import dk.meldenia.coopplus.NavigationActions
import dk.meldenia.coopplus.core.navigation.AppDirections
import dk.meldenia.coopplus.onlinepay.NavDirectionsSource

class OnlinePayNavigator(
    private val appDirectionsProvider: AppDirections
) : NavDirectionsSource {

    override val directions: NavDirections
        get() = NavigationActions.toPaymentFeature()
}
