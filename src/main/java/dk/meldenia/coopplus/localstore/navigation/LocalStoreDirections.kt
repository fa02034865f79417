/*
 * Builds navigation arguments for the local store's two entry points: the tabbed overview and a
 * single event page.
 */
package dk.meldenia.coopplus.localstore.navigation

import dk.meldenia.coopplus.core.navigation.ExtendedNavDirectionsArgs
import dk.meldenia.coopplus.core.navigation.transition.SlideTransitionSettings
import dk.meldenia.coopplus.localstore.R
import dk.meldenia.coopplus.localstore.events.LocalEventFragmentArgs
import dk.meldenia.coopplus.localstore.overview.LocalStoreOverviewFragmentArgs

class LocalStoreDirections {

    fun overviewDirections() =
        ExtendedNavDirectionsArgs(
            args = LocalStoreOverviewFragmentArgs(0).toBundle(),
        )

    fun eventDirections(
        url: String
    ) = ExtendedNavDirectionsArgs(
        startDestination = R.id.localEventScreen,
        transitionSettings = SlideTransitionSettings(),
        args = LocalEventFragmentArgs(url).toBundle(),
    )
}
