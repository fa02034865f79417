/*
 * Handles member-card callbacks by two routes: dismissal moves the navigation graph, while a
 * payment result opens the payment flow through the activity the tracker reports as current.
 */
package dk.meldenia.coopplus.core.navigation.handlers

import dk.meldenia.coopplus.core.arch.dialogs.ActivityTracker
import dk.meldenia.coopplus.core.navigation.AppDirections
import dk.meldenia.coopplus.core.navigation.NavGraphProvider
import dk.meldenia.coopplus.core.navigation.target.SimpleNavTarget
import dk.meldenia.coopplus.membercard.MemberCardCallback
import dk.meldenia.coopplus.payment.data.NewPaymentInfo
import dk.meldenia.coopplus.paymentflow.PaymentFlowActivity

class MemberCardNavigator(
    private val activityEngine: ActivityTracker,
    private val appDirectionsProvider: AppDirections,
    private val appNavigator: NavGraphProvider
) : MemberCardCallback {
    /**
     * Dismissing the card navigates through the graph home, not back.
     */
    override fun onDismissed() {
        appNavigator.navigate(appDirectionsProvider.home())
    }

    override fun onPaymentResult(paymentInfo: NewPaymentInfo) {
        // The payment info goes into the payment flow's target unchanged, built by the flow's
        // companion.
        val target: SimpleNavTarget = PaymentFlowActivity.Companion.createNavTarget(paymentInfo)
        // With no current activity the target is built but dropped, and nothing happens.
        activityEngine.currentActivity?.navigateTo(target)
    }
}
