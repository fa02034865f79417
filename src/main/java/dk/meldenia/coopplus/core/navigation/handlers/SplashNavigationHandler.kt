/*
 * Carries out splash-screen decisions by building a login or dashboard target and handing it to
 * the activity the tracker reports as current; with no current activity, both calls do nothing.
 */
package dk.meldenia.coopplus.core.navigation.handlers

import android.net.Uri
import dk.meldenia.coopplus.auth.login.LoginFragment
import dk.meldenia.coopplus.core.arch.dialogs.ActivityTracker
import dk.meldenia.coopplus.core.navigation.dispatch.InAppAction
import dk.meldenia.coopplus.core.navigation.dispatch.NavigationMarker
import dk.meldenia.coopplus.core.navigation.target.NavTarget
import dk.meldenia.coopplus.core.navigation.target.SimpleNavTarget
import dk.meldenia.coopplus.dashboard.DashboardActivity
import dk.meldenia.coopplus.splash.SplashNavigator

class SplashNavigationHandler(
    private val activityEngine: ActivityTracker
) : SplashNavigator {
    override fun showLogin(skipOnboarding: Boolean, clearBackStack: Boolean) {
        // The two flags reach the login target in the same order.
        val target: SimpleNavTarget = LoginFragment.createNavTarget(skipOnboarding, clearBackStack)
        activityEngine.currentActivity?.navigateTo(target)
    }

    override fun showDashboard(marker: NavigationMarker?, uri: Uri?, action: InAppAction?, source: String?) {
        // Every dashboard argument is nullable and passed through unchanged, so a plain launch can
        // send all four as null.
        val target: NavTarget = DashboardActivity.navTargetFactory.createNavTarget(marker, uri, action, source)
        activityEngine.currentActivity?.navigateTo(target)
    }
}
