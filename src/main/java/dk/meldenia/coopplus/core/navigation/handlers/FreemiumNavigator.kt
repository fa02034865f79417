/*
 * Connects the freemium feature to app navigation and to the payment session machinery.
 * onPaymentReceipt builds payment info for a receipt, starts a freemium session, registers it with
 * the payment session controller, keeps it and opens the payment feature. getPaymentSession later
 * reports that session's outcome a single time. The other callbacks navigate to fixed destinations
 * or read result bundles stored under keys in the graph arguments.
 */
package dk.meldenia.coopplus.core.navigation.handlers

import android.os.Bundle
import dk.meldenia.coopplus.NavigationActions
import dk.meldenia.coopplus.auth.login.LoginFragment
import dk.meldenia.coopplus.core.arch.dialogs.ActivityTracker
import dk.meldenia.coopplus.core.model.money.Amount
import dk.meldenia.coopplus.core.navigation.AppDirections
import dk.meldenia.coopplus.core.navigation.NavGraphProvider
import dk.meldenia.coopplus.core.store.RetailGroup
import dk.meldenia.coopplus.freemium.flow.FeatureCallbacks
import dk.meldenia.coopplus.freemium.flow.PaymentSessionResult
import dk.meldenia.coopplus.freemium.payment.FreemiumPaymentSessionManager
import dk.meldenia.coopplus.payment.data.FreemiumPaymentInfo
import dk.meldenia.coopplus.payment.data.managers.PaymentSessionController
import javax.inject.Provider
import timber.log.Timber

class FreemiumNavigator(
    private val activityEngine: ActivityTracker,
    private val freemiumPaymentSessionManagerProvider: Provider<FreemiumPaymentSessionManager>,
    private val paymentFlowManager: PaymentSessionController,
    private val appNavigator: NavGraphProvider,
    private val appDirectionsProvider: AppDirections
) : FeatureCallbacks {
    /**
     * Set by onPaymentReceipt and cleared by getPaymentSession once its session is inactive; null
     * means no payment is waiting to report a result.
     */
    private var freemiumPaymentSession: FreemiumPaymentSessionManager? = null

    override fun onRetry() {
        appNavigator.navigateTo(appDirectionsProvider.primeOverview())
    }

    override fun onClose() {
        appNavigator.navigateTo(appDirectionsProvider.creditCard())
    }

    override fun onDeepLink() {
        val navTarget = LoginFragment.createNavTarget(true)
        val activity = activityEngine.currentActivity
        // When no activity is tracked, the login target is not opened.
        activity?.navigateTo(navTarget)
    }

    override fun onPaymentReceipt(receiptId: String, guid: String) {
        val sessionManager = freemiumPaymentSessionManagerProvider.get()
        val paymentInfo = FreemiumPaymentInfo(
            receiptId,
            Amount("DKK", 200f),
            0L,
            "Example Store",
            RetailGroup.UNKNOWN,
            guid
        )
        // The session is started before it is handed to the controller and before navigation, so
        // the payment feature opens with a session already started.
        sessionManager.startSession(paymentInfo)
        paymentFlowManager.startSession(sessionManager)
        freemiumPaymentSession = sessionManager

        appNavigator.navigateTo(NavigationActions.toPaymentFeature())
    }

    override fun getConversionArguments(): Bundle? {
        // Reads the graph arguments stored under this key; getPaymentArguments does the same with
        // the credit card key.
        return appNavigator.getGraphArguments("PaymentSettings.KEY_CHANGE_PIN_CODE_RESULT")
    }

    override fun getPaymentArguments(): Bundle? {
        return appNavigator.getGraphArguments("PaymentSettings.KEY_CREDIT_CARD_RESULT")
    }

    override fun getPaymentSession(): PaymentSessionResult? {
        freemiumPaymentSession?.let { session ->
            Timber.i(
                "Detected previously started payment completed with: %s",
                if (session.isCompleted) "success" else "failure"
            )
            // A kept session is consumed only once it is inactive. Its completion flag and
            // transaction id are returned and the field is cleared, so a second call returns null.
            // A call while the session is still active throws, after the outcome has already been
            // logged.
            if (session.state == PaymentSessionController.SessionState.Inactive) {
                freemiumPaymentSession = null
                return PaymentSessionResult(
                    session.isCompleted,
                    session.transactionId
                )
            } else {
                throw IllegalStateException("Payment flow is not finished")
            }
        }
        return null
    }


}
