package dk.meldenia.coopplus.core.navigation.handlers

import androidx.fragment.app.Fragment
import dk.meldenia.coopplus.NavigationActions
import dk.meldenia.coopplus.core.arch.dialogs.ActivityTracker
import dk.meldenia.coopplus.core.navigation.AppDirections
import dk.meldenia.coopplus.core.navigation.NavGraphProvider
import dk.meldenia.coopplus.core.navigation.target.SettingsNavTarget
import dk.meldenia.coopplus.core.navigation.target.UrlNavTarget
import dk.meldenia.coopplus.core.prefs.StorePreferences
import dk.meldenia.coopplus.core.utils.extensions.scheduleAppReview
import dk.meldenia.coopplus.payment.data.NewPaymentInfo
import dk.meldenia.coopplus.paymentflow.PaymentFlowActivity
import dk.meldenia.coopplus.scanpay.ScanPayNavigation
import dk.meldenia.coopplus.scanpay.factories.NavigationCallbacks
import dk.meldenia.coopplus.shoppinglist.overview.ShoppingListOverviewFragment

/**
 * ScanNPay callbacks. Most map to nav graph directions, payment opens an activity, and the
 * shopping list comes back as a fragment.
 */
class ScanPayNavigator(
    private val activityEngine: ActivityTracker,
    private val appDirectionsProvider: AppDirections,
    private val appNavigator: NavGraphProvider,
    private val userPreferences: StorePreferences
) : NavigationCallbacks {

    /**
     * Navigates to the ScanNPay basket overview.
     */
    override fun showBasket() {
        val directions = ScanPayNavigation.toBasketOverviewScreen()
        appNavigator.navigateTo(directions)
    }

    /**
     * Navigates to the ScanNPay check-in screen.
     */
    override fun showCheckIn() {
        appNavigator.navigateTo(ScanPayNavigation.toCheckInScreen())
    }

    /**
     * Opens the app's system settings, where the camera permission is turned on.
     */
    override fun showLoading(isBusy: Boolean) {
        // The settings open for any isBusy value, false included. Nothing opens when no activity
        // is currently tracked.
        activityEngine.currentActivity?.navigateTo(SettingsNavTarget.AppDetailsSettingsTarget)
    }

    /**
     * Navigates to the FAQ page for the given URL.
     */
    override fun showMessage(url: String) {
        appNavigator.navigateTo(appDirectionsProvider.openFaqUrl(url))
    }

    /**
     * Opens the given URL from the current activity.
     */
    override fun openUrl(url: String) {
        activityEngine.currentActivity?.navigateTo(UrlNavTarget(url))
    }

    /**
     * Launches the payment flow activity with the user's payment info.
     */
    override fun showBasketDetails(paymentInfo: NewPaymentInfo) {
        val target = PaymentFlowActivity.createNavTarget(paymentInfo)
        // Nothing opens when no activity is currently tracked.
        activityEngine.currentActivity?.navigateTo(target)
    }


    override fun createFragment(): Fragment {
        // A fresh fragment is built on every call and handed to the caller to host; this navigator
        // does not navigate here.
        return ShoppingListOverviewFragment()
    }

    /**
     * Navigates to the home screen.
     */
    override fun closeFlow() {
        appNavigator.navigateTo(appDirectionsProvider.home())
    }

    /**
     * Opens the payment flow for the checked-out basket, whose payment session has just started.
     */
    override fun showCheckOut() {
        appNavigator.navigateTo(NavigationActions.toPaymentFeature())
    }

    /**
     * Navigates to the Scan & Betal start (scan) screen.
     */
    override fun showScanScreen() {
        appNavigator.navigateTo(ScanPayNavigation.toStartQrScreen())
    }

    /**
     * Schedules the app review prompt.
     */
    override fun showSuccess() {
        // Success only schedules the review prompt; no screen is opened.
        userPreferences.scheduleAppReview()
    }
}
