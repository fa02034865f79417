/*
 * Backs the loading screen: on creation it either leaves the payment flow or starts payment
 * initialization, and it reports a raw-resource loading animation as its status.
 */
package dk.meldenia.coopplus.payment.loading

import dk.meldenia.coopplus.core.arch.commands.DialogCommands
import dk.meldenia.coopplus.payment.R
import dk.meldenia.coopplus.payment.data.managers.PaymentSessionController
import dk.meldenia.coopplus.payment.navigation.PaymentNavigation
import dk.meldenia.coopplus.ui.screens.ScreenState
import io.brivafen.mvvm.BaseViewModel
import javax.inject.Inject

class LoadingViewModel @Inject constructor(
    paymentFlowManager: PaymentSessionController,
    navigator: PaymentNavigation
) : BaseViewModel<DialogCommands>(),
    ScreenState {

    init {
        // Without an active session there is nothing to initialize, so the flow is exited instead;
        // otherwise the subscription lives until the view model is destroyed.
        if (!paymentFlowManager.isSessionActive()) {
            navigator.navigateToStart()
        } else {
            paymentFlowManager.initializePayment()
                .subscribe()
                .disposeOnDestroy()
        }
    }

    override fun getStatusCode(): Int = R.raw.generic_loading_animation
}
