/*
 * Delegates PIN submission and closing to the shared payment-flow view model, which must be set on
 * paymentFlowViewModel before either call.
 */
package dk.meldenia.coopplus.paymentflow.dialog

import android.annotation.SuppressLint

import dk.meldenia.coopplus.core.arch.commands.OverlayCommands
import dk.meldenia.coopplus.core.suppliers.RxFunctions
import dk.meldenia.coopplus.paymentflow.BasePaymentFlowViewModel
import dk.meldenia.coopplus.utils.views.PinCodeBase

import io.reactivex.functions.Consumer

class PinCodePresenter : PinCodeBase<OverlayCommands>() {

    lateinit var paymentFlowViewModel: BasePaymentFlowViewModel

    @SuppressLint("CheckResult")
    override fun onPinEntered(pinCode: String) {
        timber.log.Timber.i("Pin code inserted")
        paymentFlowViewModel.confirmPayment(pinCode)
            .subscribe(RxFunctions.EMPTY_ACTION, Consumer { refreshPinState() })
    }

    fun onClose() {
        paymentFlowViewModel.handleBack()
    }
}
