/*
 * Backs the payment success screen with fixed title, subtitle and success animation resources.
 * While the screen is active, a back-press listener is registered with the navigator and released
 * when it becomes inactive. Both back press and the fragment's close action run finishFlow, which
 * notifies the feature callback and then pauses and clears the payment session.
 */
package dk.meldenia.coopplus.payment.complete

import dk.meldenia.coopplus.core.arch.commands.DialogCommands
import dk.meldenia.coopplus.core.resources.StringResolver
import dk.meldenia.coopplus.payment.R
import dk.meldenia.coopplus.payment.data.managers.PaymentSessionController
import dk.meldenia.coopplus.payment.navigation.NavigationCallback
import dk.meldenia.coopplus.payment.navigation.PaymentNavigation
import dk.meldenia.coopplus.ui.screens.ScreenState
import io.brivafen.mvvm.BaseViewModel

class PaymentCompleteViewModel(
        private val paymentFlowManager: PaymentSessionController,
        private val stringResources: StringResolver,
        private val navigator: PaymentNavigation,
        private val featureCallbacks: NavigationCallback
) : BaseViewModel<DialogCommands>(), ScreenState {

    /**
     * The navigation callback fires first, and only then are the session paused and its payment
     * state cleared.
     */
    fun finishFlow() {
        featureCallbacks.onNavigate()
        paymentFlowManager.pauseSession()
        paymentFlowManager.clearPaymentState()

    }

    override fun activate() {
        super.activate()

        // The registration is handed to disposeOnInactive, so the listener lives only while the
        // view model is active. Returning true reports the back press as handled.
        disposeOnInactive(navigator.registerBackPressedListener {
            finishFlow()
            true
        })
    }

    override fun getTitle(): String =
        stringResources.getString(R.string.payment_complete_title)

    override fun getSubtitle(): String =
        stringResources.getString(R.string.payment_complete_body)

    /**
     * Android never uses 0 as a valid resource id, so no icon is supplied here.
     */
    override fun getIconRes(): Int =
        0

    override fun getStatusCode(): Int =
        R.raw.generic_success_animation

}
