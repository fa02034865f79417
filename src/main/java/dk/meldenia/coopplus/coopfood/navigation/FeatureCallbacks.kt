/*
 * Gives the navigator a way to show login, open home and check the user's login state.
 */
package dk.meldenia.coopplus.coopfood.navigation

import dk.meldenia.coopplus.core.navigation.ExtendedNavDirections

interface FeatureCallbacks {

    val navigator: ExtendedNavDirections
    fun showLogin()

    fun openHome()

    fun isUserLoggedIn(): Boolean

}
