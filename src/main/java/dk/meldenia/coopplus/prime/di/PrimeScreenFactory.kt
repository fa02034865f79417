/*
 * Builds ExtendedNavDirectionsArgs for the two Prime entry points. One names the intro screen as
 * the start destination; the other carries PrimeMainFragment arguments. Both take optional
 * transition settings.
 */
package dk.meldenia.coopplus.prime.di

import dk.meldenia.coopplus.core.navigation.ExtendedNavDirectionsArgs
import dk.meldenia.coopplus.core.navigation.transition.TransitionSettings
import dk.meldenia.coopplus.prime.R
import dk.meldenia.coopplus.prime.overview.PrimeMainFragment
import dk.meldenia.coopplus.prime.overview.PrimeMainFragmentArgs

/**
 * Builds the navigation arguments used to enter the Prime screens.
 */
class PrimeScreenFactory {
    fun createIntroScreen(
        transitionSettings: TransitionSettings?
    ) = ExtendedNavDirectionsArgs(
        transitionSettings = transitionSettings, startDestination = R.id.primeIntroScreen
    )

    fun createOverviewScreen(
        screenType: PrimeMainFragment.PrimeScreenType,
        startTab: PrimeMainFragment.StartTab,
        transitionSettings: TransitionSettings?
    ): ExtendedNavDirectionsArgs {
        // Screen type and start tab are packed into a Bundle through PrimeMainFragmentArgs, so the
        // main fragment reads them back under the same keys. No start destination is set on this
        // path.
        val args = PrimeMainFragmentArgs(screenType, startTab).toBundle()
        return ExtendedNavDirectionsArgs(
            transitionSettings = transitionSettings, args = args
        )
    }
}
