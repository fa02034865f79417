package dk.meldenia.coopplus.core.navigation.handlers

import androidx.fragment.app.Fragment
import dk.meldenia.coopplus.core.arch.dialogs.ActivityTracker
import dk.meldenia.coopplus.core.navigation.AppDirections
import dk.meldenia.coopplus.core.navigation.NavGraphProvider
import dk.meldenia.coopplus.core.prefs.StorePreferences
import dk.meldenia.coopplus.core.utils.extensions.scheduleAppReview
import dk.meldenia.coopplus.payment.data.NewPaymentInfo
import dk.meldenia.coopplus.paymentflow.PaymentFlowActivity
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
     * Navigates to the ScanNPay overview.
     */
    override fun onScanNPayOverview() {
        val directions = appDirectionsProvider.overview()
        appNavigator.navigateTo(directions)
    }

    /**
     * Navigates to the ScanNPay check-in screen.
     */
    override fun onClose() {
        // Closing goes to the check-in screen rather than back.
        appNavigator.navigateTo(appDirectionsProvider.checkIn())
    }

    /**
     * Navigates to the loading screen.
     */
    override fun onBusy(isBusy: Boolean) {
        // The loading screen opens for any isBusy value, false included.
        appNavigator.navigateTo(appDirectionsProvider.loadingScreen())
    }

    /**
     * Navigates to the message route for the given URL.
     */
    override fun onOpenUrl(url: String) {
        appNavigator.navigateTo(appDirectionsProvider.message(url))
    }

    /**
     * Navigates to the web route for the given URL.
     */
    override fun onOpenWeb(url: String) {
        appNavigator.navigateTo(appDirectionsProvider.webUrl(url))
    }

    /**
     * Launches the payment flow activity with the user's payment info.
     */
    override fun onOpenPayment(paymentInfo: NewPaymentInfo) {
        val target = PaymentFlowActivity.navTarget(paymentInfo)
        // Nothing opens when no activity is currently tracked.
        activityEngine.currentActivity?.navigateTo(target)
    }


    override fun onOpenShoppingList(): Fragment {
        // A fresh fragment is built on every call and handed to the caller to host; this navigator
        // does not navigate here.
        return ShoppingListOverviewFragment()
    }

    /**
     * Navigates to the home screen.
     */
    override fun onOpenHome() {
        appNavigator.navigateTo(appDirectionsProvider.home())
    }

    /**
     * Navigates to the transaction success screen.
     */
    override fun onTransactionSuccess() {
        val directions = appDirectionsProvider.transactionSuccess(true)
        appNavigator.navigateTo(directions)
    }

    /**
     * Navigates to the titled screen for Scan & Betal.
     */
    override fun onOverviewFinish() {
        // The title is passed as a literal string, not looked up from resources.
        appNavigator.navigateTo(appDirectionsProvider.titled("Scan & Betal"))
    }

    /**
     * Schedules the app review prompt.
     */
    override fun onPaymentMethodBannerClick() {
        // Banner clicks only schedule the review prompt; no screen is opened.
        userPreferences.scheduleAppReview()
    }
}
