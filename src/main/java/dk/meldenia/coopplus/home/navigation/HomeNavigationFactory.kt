/*
 * Builds home-screen navigation arguments by packing the showNorth flag into a HomeFragmentArgs
 * bundle.
 */
package dk.meldenia.coopplus.home.navigation

import dk.meldenia.coopplus.core.navigation.ExtendedNavDirectionsArgs
import dk.meldenia.coopplus.home.HomeFragmentArgs

class HomeNavigationFactory {

    fun create(showNorth: Boolean): ExtendedNavDirectionsArgs {
        return ExtendedNavDirectionsArgs(args = HomeFragmentArgs(showNorth).toBundle())
    }
}
