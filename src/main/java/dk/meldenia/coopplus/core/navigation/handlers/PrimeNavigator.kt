package dk.meldenia.coopplus.core.navigation.handlers

import android.os.Bundle
import dk.meldenia.coopplus.core.navigation.AppDirections
import dk.meldenia.coopplus.core.navigation.NavGraphProvider
import dk.meldenia.coopplus.prime.getPrimeFaqUrl
import dk.meldenia.coopplus.prime.di.PrimeNavigationActions
import dk.meldenia.coopplus.prime.topup.data.EMoneyStatement
import timber.log.Timber

/**
 * Maps Prime actions to app directions. Result bundles are read back from the nav graph by string
 * key.
 */
class PrimeNavigator(
    private val appDirectionsProvider: AppDirections,
    private val appNavigator: NavGraphProvider
) : PrimeNavigationActions {

    /**
     * Navigates to the main Prime screen.
     */
    override fun openMain() {
        appNavigator.navigateTo(appDirectionsProvider.primeOverview())
    }

    /**
     * Navigates to the Prime subscriptions screen.
     */
    override fun openSubscriptions() {
        appNavigator.navigateTo(appDirectionsProvider.creditCard())
    }

    /**
     * Returns the credit card result arguments, if any.
     */
    override fun getCreditCardResult(): Bundle? {
        // This key must match the one the credit card result is stored under.
        // FreemiumNavigator.getPaymentArguments reads the same key.
        return appNavigator.getGraphArguments("PaymentSettings.KEY_CREDIT_CARD_RESULT")
    }

    /**
     * Returns the change pin code result arguments, if any.
     */
    override fun getChangePinCodeResult(): Bundle? {
        // FreemiumNavigator.getConversionArguments reads this same pin code key.
        return appNavigator.getGraphArguments("PaymentSettings.KEY_CHANGE_PIN_CODE_RESULT")
    }

    /**
     * Navigates to the Prime FAQ page.
     */
    override fun closeFlow() {
        // Closing the flow opens the FAQ message route rather than going back.
        appNavigator.navigateTo(appDirectionsProvider.openFaqUrl(getPrimeFaqUrl()))
    }

    /**
     * Navigates back within the current flow.
     */
    override fun goBack() {
        appNavigator.canPopBackStack()
    }

    /**
     * Opens the receipt details for an e-money top up statement.
     */
    override fun openTopUp(item: EMoneyStatement) {
        val orderCode = item.orderCode
        // Without an order code there is no receipt to open, so the gap is logged and the call
        // returns without navigating.
        if (orderCode == null) {
            Timber.e(IllegalArgumentException("EMoneyStatement orderCode should not be null"))
            return
        }
        appNavigator.navigateTo(appDirectionsProvider.receiptDetails(orderCode))
    }
}
