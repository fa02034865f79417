/*
 * Holds the PIN typed on the entry screen and passes it to the payment session controller for
 * confirmation. While the confirmation runs, isInProgress is raised. That flag stops the back
 * handler from aborting the session, so a back press during submission does nothing.
 */
package dk.meldenia.coopplus.payment.pincode

import dk.meldenia.coopplus.core.arch.commands.DialogCommands
import dk.meldenia.coopplus.payment.BR
import dk.meldenia.coopplus.payment.data.managers.PaymentSessionController
import dk.meldenia.coopplus.payment.navigation.PaymentNavigation
import io.brivafen.utils.createBindableField
import io.brivafen.mvvm.BaseViewModel

internal class PinCodeViewModel(
        private val paymentFlowManager: PaymentSessionController,
        private val navigator: PaymentNavigation) : BaseViewModel<DialogCommands>() {

    /**
     * Bound to the layout through BR.inProgress. Only submitPinCode changes it.
     */
    var isInProgress by createBindableField(
            initialValue = false,
            bindableFieldId = BR.inProgress
    )
        private set

    /**
     * Two-way bindable through BR.pinCode. It is cleared after every submission.
     */
    var pinCode by createBindableField(
            initialValue = "",
            bindableFieldId = BR.pinCode
    )

    override fun activate() {
        super.activate()
        navigator.registerBackPressedListener {
            if (!isInProgress) {
                navigateBack()
            }

            // The back event is always consumed; the session is only aborted while no PIN is being submitted.
            true
        }.disposeOnInactive()
    }

    fun navigateBack() {
        paymentFlowManager.abortSession()
    }

    /**
     * The flag goes up on subscribe and comes down in doFinally, together with clearing the PIN.
     * So the field empties after success, error or disposal alike.
     */
    fun submitPinCode() {
        paymentFlowManager.confirmPaymentPin(pinCode)
                .doOnSubscribe {
                    isInProgress = true
                }
                .doFinally {
                    isInProgress = false
                    pinCode = ""
                }
                .subscribe()
                .disposeOnDestroy()
    }
}
