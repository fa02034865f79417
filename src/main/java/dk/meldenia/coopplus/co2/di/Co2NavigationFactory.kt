/*
 * Builds the navigation arguments for the CO2 feature, passing the given transition settings
 * through unchanged, null included.
 */
package dk.meldenia.coopplus.co2.di

import dk.meldenia.coopplus.core.navigation.ExtendedNavDirectionsArgs
import dk.meldenia.coopplus.core.navigation.transition.TransitionSettings

class Co2NavigationFactory {
    fun createNavigation(transitionSettings: TransitionSettings?): ExtendedNavDirectionsArgs {
        return ExtendedNavDirectionsArgs(transitionSettings = transitionSettings)
    }
}
