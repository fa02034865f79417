/*
 * Defines the contract for driving one payment session through start, authorization, pause,
 * completion, cancellation and reset, and exposes its SessionState both as a current value and as
 * an Observable. Further members fetch payment methods, check a PIN, submit payment options and
 * return the session's PaymentSessionInfo. NONE hands out one shared instance, so callers can hold
 * a manager without null checks but should check its state before calling other members.
 */
package dk.meldenia.coopplus.payment.data.managers

import androidx.annotation.Keep
import androidx.navigation.NavDirections
import dk.meldenia.coopplus.payment.data.PaymentMethod
import dk.meldenia.coopplus.payment.data.PaymentOptions
import dk.meldenia.coopplus.payment.data.managers.PaymentSessionController.SessionState as FlowState
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

/**
 * Drives one payment flow and exposes its FlowState. NONE is used while no session is in
 * progress.
 */
interface PaymentSessionManager {
    fun refresh()

    fun state(): Observable<FlowState>

    val state: FlowState

    fun startPayment(): Completable

    fun authorize(): Completable

    fun pause()

    fun completePayment(): Completable

    fun reset()

    fun close()

    fun cancelSession(reason: CancellationReason): Completable

    fun getPaymentMethods(): Single<List<PaymentMethod>>

    fun verifyPin(pinCode: String): Completable

    fun submitPayment(options: PaymentOptions): Completable

    /**
     * Defaults to null, so implementations without navigation need not override it.
     */
    fun getNavController(): NavDirections? = null

    fun getPaymentFlow(): PaymentSessionInfo

    @Keep
    enum class CancellationReason {
        USER, ERROR, EXPIRATION
    }

    companion object {
        /**
         * Used while no payment session is in progress; its state is always inactive and every operation throws.
         */
        private val NO_OP = object : PaymentSessionManager {
            override fun getPaymentFlow(): PaymentSessionInfo =
                    throw UnsupportedOperationException("No payment session in progress")

            override val state: FlowState
                get() = FlowState.Inactive

            // Emits Inactive once and then completes, so subscribers never see a later state.
            override fun state(): Observable<FlowState> = Observable.just(FlowState.Inactive)

            // Overrides declared as Nothing narrow the interface's return type, telling the
            // compiler these calls never return normally.
            override fun refresh(): Nothing =
                    throw UnsupportedOperationException("No payment session in progress")

            // Although typed as Completable, this throws at call time, before any Completable
            // exists, so no subscriber's error handler sees the exception; getPaymentMethods
            // behaves the same.
            override fun startPayment(): Completable =
                    throw UnsupportedOperationException("No payment session in progress")

            override fun authorize(): Nothing =
                    throw UnsupportedOperationException("No payment session in progress")

            override fun pause() {
                throw UnsupportedOperationException("No payment session in progress")
            }

            override fun completePayment(): Nothing =
                    throw UnsupportedOperationException("No payment session in progress")

            override fun reset(): Nothing =
                    throw UnsupportedOperationException("No payment session in progress")

            override fun close(): Nothing =
                    throw UnsupportedOperationException("No payment session in progress")

            override fun cancelSession(reason: CancellationReason): Nothing =
                    throw UnsupportedOperationException("No payment session in progress")

            override fun getPaymentMethods(): Single<List<PaymentMethod>> =
                    throw UnsupportedOperationException("No payment session in progress")

            override fun verifyPin(pinCode: String): Nothing =
                    throw UnsupportedOperationException("No payment session in progress")

            override fun submitPayment(options: PaymentOptions): Nothing =
                    throw UnsupportedOperationException("No payment session in progress")
        }

        /**
         * getNavController is not overridden, so NONE returns null from it instead of throwing.
         */
        val NONE: PaymentSessionManager
            get() = NO_OP
    }
}
