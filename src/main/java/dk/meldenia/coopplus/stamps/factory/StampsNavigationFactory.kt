/*
 * Builds the navigation arguments that open the stamps flow: the flow always starts at the
 * overview screen and carries whatever transition settings the caller passes, including null.
 */
package dk.meldenia.coopplus.stamps.factory

import dk.meldenia.coopplus.core.navigation.ExtendedNavDirectionsArgs
import dk.meldenia.coopplus.core.navigation.transition.TransitionSettings
import dk.meldenia.coopplus.stamps.R
import javax.inject.Inject

class StampsNavigationFactory @Inject constructor() {

    fun create(transitionSettings: TransitionSettings?): ExtendedNavDirectionsArgs =
        ExtendedNavDirectionsArgs(
            transitionSettings = transitionSettings,
            startDestination = R.id.stampsOverviewScreen
        )
}
