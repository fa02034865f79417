/*
 * Routes auth lifecycle callbacks through the tracker's current activity: start opens the
 * dashboard, finish opens the guest screen, and with no current activity either call does nothing.
 */
package dk.meldenia.coopplus.core.navigation.handlers

import dk.meldenia.coopplus.auth.AuthListener
import dk.meldenia.coopplus.core.arch.dialogs.ActivityTracker
import dk.meldenia.coopplus.dashboard.DashboardActivity
import dk.meldenia.coopplus.guest.GuestActivity

class AuthNavigator(
    private val activityEngine: ActivityTracker
) : AuthListener {
    override fun onStarted() {
        activityEngine.currentActivity?.navigateTo(DashboardActivity.navTargetFactory.createNavTarget())
    }

    override fun onFinished() {
        activityEngine.currentActivity?.navigateTo(GuestActivity.createNavTarget())
    }
}
