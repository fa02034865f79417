/*
 * Waits on the session controller for the payment to complete while the loading animation shows.
 * Nothing happens when no session is active. The wait is tied to destroy, not to deactivation.
 */
package dk.meldenia.coopplus.payment.processing

import dk.meldenia.coopplus.core.arch.commands.DialogCommands
import dk.meldenia.coopplus.payment.R
import dk.meldenia.coopplus.payment.data.managers.PaymentSessionController
import dk.meldenia.coopplus.ui.screens.ScreenState
import io.brivafen.mvvm.BaseViewModel

internal class PaymentProcessingViewModel(private val paymentFlowManager: PaymentSessionController) : BaseViewModel<DialogCommands>(), ScreenState {

    override fun activate() {
        super.activate()

        if (!paymentFlowManager.isSessionActive()) {
            return
        }

        paymentFlowManager.awaitPaymentCompletion()
                .subscribe()
                .disposeOnDestroy()
    }

    override fun getStatusCode(): Int =
        R.raw.generic_loading_animation
}
