/*
 * Builds navigation arguments for the QuickCoop main screen. The two builders differ only in the
 * boolean they pass to QuickCoopMainFragmentArgs: false for the plain version and true for the
 * compact one.
 */
package dk.meldenia.coopplus.quickcoop.navigation

import dk.meldenia.coopplus.core.navigation.ExtendedNavDirectionsArgs
import dk.meldenia.coopplus.quickcoop.main.QuickCoopMainFragmentArgs

fun mainDirections(): ExtendedNavDirectionsArgs {
    return ExtendedNavDirectionsArgs(args = QuickCoopMainFragmentArgs(false).toBundle())
}

fun mainDirectionsCompact(): ExtendedNavDirectionsArgs {
    return ExtendedNavDirectionsArgs(args = QuickCoopMainFragmentArgs(true).toBundle())
}
