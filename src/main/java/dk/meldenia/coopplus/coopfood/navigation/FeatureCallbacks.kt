package dk.meldenia.coopplus.coopfood.navigation

import dk.meldenia.coopplus.core.navigation.AppNavigator

/**
 * Host-side hooks the feature relies on for login, home and login state.
 */
interface FeatureCallbacks {

    val navigator: AppNavigator
    fun showLogin()

    fun openHome()

    fun isUserLoggedIn(): Boolean

}
