package dk.meldenia.coopplus.payment.core

import androidx.annotation.Keep
import dk.meldenia.coopplus.payment.data.PaymentMethod
import dk.meldenia.coopplus.payment.data.PaymentOptions
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

interface PaymentSessionManager {

    /** Current state of this session. */
    val state: PaymentFlowManager.FlowState

    /** Information about this session. */
    val sessionInfo: PaymentSessionInfo

    /** Observes the state of this session. */
    fun state(): Observable<PaymentFlowManager.FlowState>

    /** Starts polling and waits for payment completion. */
    fun pollAndAwaitPaymentCompletion(): Completable

    /** Confirms that the user has completed the MobilePay step. */
    fun confirmMobilePayStepCompleted(): Completable

    /** Clears information and state from the current session */
    fun clearSession()

    fun fetchPaymentMethods(): Single<List<PaymentMethod>>

    fun handlePaymentConfirmedByUser(options: PaymentOptions): Completable

    fun handlePinCodeConfirmedByUser(pinCode: String): Completable

    /** Cancels the payment for the given [reason]. */
    fun cancelPayment(reason: CancellationReason): Completable

    /**
     * Keeps the enum from being removed or renamed by code shrinking.
     */
    @Keep
    enum class CancellationReason {
        USER, ERROR
    }

    companion object {

        /** This payment manager is not in a session */
        val NONE = object : PaymentSessionManager {

            // Only the state members work without a session. Every other member throws
            // UnsupportedOperationException.
            override val state: PaymentFlowManager.FlowState
                get() = PaymentFlowManager.FlowState.Inactive

            override val sessionInfo: PaymentSessionInfo
                get() = failNoSession()

            // Emits Inactive once and then completes, so observers never see a later change from
            // this object.
            override fun state(): Observable<PaymentFlowManager.FlowState> {
                return Observable.just(PaymentFlowManager.FlowState.Inactive)
            }

            override fun pollAndAwaitPaymentCompletion(): Completable {
                return failNoSession()
            }

            override fun confirmMobilePayStepCompleted(): Completable {
                return failNoSession()
            }

            // Throws too, even though there is nothing to clear, so callers must not clear a
            // session that was never started.
            override fun clearSession() {
                failNoSession()
            }

            // Returns Nothing, so one helper fits every return type. It throws when the method is
            // called rather than handing back a failed Rx stream, so callers fail before they
            // could subscribe.
            private fun failNoSession(): Nothing {
                throw UnsupportedOperationException("No payment session in progress")
            }

            override fun fetchPaymentMethods(): Single<List<PaymentMethod>> {
                return failNoSession()
            }

            override fun handlePaymentConfirmedByUser(options: PaymentOptions): Completable {
                return failNoSession()
            }

            override fun handlePinCodeConfirmedByUser(pinCode: String): Completable {
                return failNoSession()
            }

            override fun cancelPayment(reason: CancellationReason): Completable {
                return failNoSession()
            }
        }
    }
}
