package dk.meldenia.coopplus.co2.di

import dk.meldenia.coopplus.core.navigation.ExtendedNavDirectionsArgs
import dk.meldenia.coopplus.core.navigation.v.TransitionSettings

class Co2NavigationFactory {
    fun createNavigation(transitionSettings: TransitionSettings?): ExtendedNavDirectionsArgs {
        return ExtendedNavDirectionsArgs(transitionSettings = transitionSettings)
    }
}
