/*
 * Drives the MobilePay step of a payment session. On each activation it checks the controller's
 * WaitingForMobilePayPayment state and does one of three things: opens MobilePay, ignores an
 * activation after a result was already handled, or treats an earlier app switch with no result as
 * a skipped payment. The result of the MobilePay app comes back through handleActivityResult.
 * After the gateway finishes, it confirms the step with the controller whatever the outcome was.
 * The two flags live only in this instance, so a recreated view model finds hasAppSwitched set
 * without paymentInitiated, and that case is logged remotely.
 */
package dk.meldenia.coopplus.payment.processing

import android.content.Intent
import dk.meldenia.coopplus.core.arch.commands.OverlayCommands
import dk.meldenia.coopplus.core.arch.dialogs.DialogPresenter
import dk.meldenia.coopplus.core.logging.RemoteLog
import dk.meldenia.coopplus.core.logging.RemoteLogger
import dk.meldenia.coopplus.payment.R
import dk.meldenia.coopplus.payment.data.mobilepay.MobilePayGateway
import dk.meldenia.coopplus.payment.data.core.MobilePayError
import dk.meldenia.coopplus.payment.data.logMobilePayCancelled
import dk.meldenia.coopplus.payment.data.managers.PaymentSessionController
import dk.meldenia.coopplus.payment.data.managers.PaymentSessionController.SessionState.WaitingForMobilePayPayment
import dk.meldenia.coopplus.ui.screens.ScreenState
import io.brivafen.mvvm.BaseViewModel
import io.reactivex.rxkotlin.subscribeBy
import timber.log.Timber

class MobilePayProcessingViewModel(
        private val paymentFlowManager: PaymentSessionController,
        private val mobilePayManager: MobilePayGateway,
        private val dialogManager: DialogPresenter,
        private val remoteLogger: RemoteLogger) : BaseViewModel<OverlayCommands>(), ScreenState {

    /**
     * Set once an activity result has been passed to the gateway. The when below checks it first,
     * so later activations skip both launching MobilePay and the error dialog.
     */
    private var mobilePayLaunched = false

    /**
     * Set when this instance opens MobilePay. It tells this instance's own app switch apart from
     * one left by an earlier instance.
     */
    private var paymentInitiated = false

    override fun activate() {
        super.activate()

        if (!paymentFlowManager.isSessionActive()) {
            return
        }

        val state = paymentFlowManager.paymentState
        // Any other state means this screen has nothing to do, so it only warns.
        if (state !is WaitingForMobilePayPayment) {
            Timber.w("Invalid state: $state")
            return
        }

        // The app was switched to MobilePay, but this instance never started the payment
        if (state.hasAppSwitched && !paymentInitiated) {
            Timber.e(
                    IllegalStateException("MobilePay payment view model reset: $this"),
                    "App switched but view model is reset: %s, %s",
                    this, paymentFlowManager.paymentState
            )
            remoteLogger
                    .log("payment", "mobilePay", "viewModelReset")
                    .message("App switched but view model is reset")
                    .level(RemoteLog.Level.WARNING)
                    .extraProperty("state", paymentFlowManager.paymentState.toString())
                    .submit()
        }

        when {
            mobilePayLaunched -> {
                Timber.w("Activity result has already been handled")
            }
            // MobilePay has not been opened yet. The target uses request code 1, and checkNotNull
            // throws if the merchant id, order id or amount is missing.
            state.hasAppSwitched.not() -> {
                val paymentStatus = state.paymentStatus
                Timber.w("Initiating MobilePay payment with for merchant id: #%s on %s", paymentStatus.merchantId, this)
                paymentInitiated = true
                paymentFlowManager.resumeSession()
                val target = mobilePayManager.createPaymentTarget(
                        merchantId = checkNotNull(paymentStatus.merchantId),
                        orderId = checkNotNull(paymentStatus.mobilePayOrderId),
                        amount = checkNotNull(paymentStatus.mobilePayAmount).value,
                        requestCode = 1
                )
                // Nothing opens if content is null, but paymentInitiated and resumeSession have
                // already been applied.
                content?.navigateTo(target)
            }
            else -> {
                Timber.w("User has skipped the MobilePay payment")
                remoteLogger.logMobilePayCancelled()

                dialogManager.showErrorDialog(MobilePayError)
                        .subscribe { onReturnFromMobilePayApp() }
                        .disposeOnInactive()
            }
        }
    }

    override fun deactivate() {
        super.deactivate()
        Timber.w("Navigating away from MobilePay payment screen...")
    }

    /**
     * The request code and intent go to the gateway unchanged. mobilePayLaunched is set right
     * after subscribing, before the result arrives, so any reactivation in between takes the first
     * when branch.
     */
    fun handleActivityResult(requestCode: Int, intent: Intent?) {
        if (!paymentFlowManager.isSessionActive()) {
            return
        }

        mobilePayManager.startPayment(requestCode, intent).subscribeBy(
                {
                    Timber.e(it, "An error has occurred during MobilePay payment:")
                    dialogManager.showErrorDialog(MobilePayError)
                            .subscribe {
                                onReturnFromMobilePayApp()
                            }
                },
                { success ->
                    Timber.d("User has %s the MobilePay payment", if (success) "confirmed" else "cancelled")
                    onReturnFromMobilePayApp()
                }
        ).disposeOnInactive()
        mobilePayLaunched = true
    }

    /**
     * Cancel, confirm and error all end here; the controller decides what the step's result means.
     * Unlike the subscriptions above, this one is disposed on destroy rather than on inactive.
     */
    private fun onReturnFromMobilePayApp() {
        paymentFlowManager
                .confirmMobilePayStep()
                .subscribe()
                .disposeOnDestroy()
    }

    /**
     * The generic loading animation stays on screen for the whole step.
     */
    override fun getStatusCode(): Int =
        R.raw.generic_loading_animation
}
