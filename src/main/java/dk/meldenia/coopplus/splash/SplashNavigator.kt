/*
 * Navigation exits for the splash screen: login, with choices to clear the back stack and finish
 * the activity, or the dashboard with an optional marker, deep-link URI, in-app action or
 * shortcut.
 */
package dk.meldenia.coopplus.splash

import android.net.Uri
import dk.meldenia.coopplus.core.navigation.dispatch.InAppAction
import dk.meldenia.coopplus.core.navigation.dispatch.NavigationMarker

interface SplashNavigator {

    fun showLogin(
        clearBackStack: Boolean = true,
        finishActivity: Boolean = false
    )

    fun showDashboard(
        marker: NavigationMarker? = null,
        uri: Uri? = null,
        action: InAppAction? = null,
        shortcut: String? = null
    )
}
