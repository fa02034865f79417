/*
 * Base class for payment session managers. It holds the current session state in a relay, turns
 * server payment statuses into those states, and releases subscriptions when the session is
 * closed. Subclasses publish changes through setState and register their subscriptions with
 * disposeOnClear, so close() can dispose them all before moving to Inactive.
 * perseveringRetryWithServerSideStateCheck wraps an action in three stages: automatic backoff
 * retries on network errors for about fifteen seconds, then a server-side check of whether the
 * failed action took effect anyway, then a dialog asking the user whether to retry.
 */
package dk.meldenia.coopplus.payment.data.managers

import com.jakewharton.rxrelay2.BehaviorRelay
import dk.meldenia.coopplus.core.arch.dialogs.DialogPresenter
import dk.meldenia.coopplus.core.arch.retry.confirmRetry
import dk.meldenia.coopplus.core.arch.retry.confirmRetryWithButtons
import dk.meldenia.coopplus.core.error.AppError
import dk.meldenia.coopplus.core.error.exception.RetryRejectedException
import dk.meldenia.coopplus.core.error.exception.UnknownStateException
import dk.meldenia.coopplus.core.error.isNetworkError
import dk.meldenia.coopplus.core.error.toAppError
import dk.meldenia.coopplus.core.logging.RemoteLogger
import dk.meldenia.coopplus.core.utils.extensions.exhaustive
import dk.meldenia.coopplus.payment.data.PaymentState
import dk.meldenia.coopplus.payment.data.PaymentStatus
import dk.meldenia.coopplus.payment.data.core.isServerSideResultKnown
import dk.meldenia.coopplus.payment.data.logRetryRejected
import dk.meldenia.coopplus.payment.data.logServerSideStateCheckFailed
import dk.meldenia.coopplus.payment.data.logServerSideStateCheckStarted
import dk.meldenia.coopplus.payment.data.logServerSideStateCheckSuccessful
import dk.meldenia.coopplus.payment.data.logServerSideStateCheckUnknown
import dk.meldenia.coopplus.payment.data.logStateUpdated
import dk.meldenia.coopplus.payment.data.managers.PaymentSessionController.SessionState as FlowState
import io.reactivex.Completable
import io.reactivex.CompletableSource
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import org.reactivestreams.Publisher
import org.threeten.bp.temporal.ChronoUnit
import timber.log.Timber
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger

abstract class AbstractPaymentSessionManager constructor(
    protected val dialogManager: DialogPresenter,
    protected val remoteLogger: RemoteLogger
) : PaymentSessionManager {
    /**
     * A BehaviorRelay always holds a value, starting at Initializing, so the state getter's !!
     * cannot fail and new subscribers to state() get the current state at once.
     */
    private val stateRelay =
        BehaviorRelay.createDefault<FlowState>(FlowState.Initializing)

    override fun state(): Observable<FlowState> = stateRelay

    override fun startPayment(): Completable = Completable.complete()

    /**
     * States equal to the current one are dropped, so a repeated status emits nothing.
     */
    protected open fun setState(state: FlowState) {
        if (this.state == state) return

        Timber.d("Payment flow state updated to: %s", state)

        // Remote logging only happens when the state's class changes; for example,
        // WaitingForMobilePayPayment going from hasAppSwitched false to true is emitted but not
        // logged.
        if (state::class != this.state::class) {
            remoteLogger.logStateUpdated(getPaymentFlow(), state)
        }

        stateRelay.accept(state)
    }

    /**
     * Shared by every subscription registered through disposeOnClear; once close() disposes it,
     * RxJava disposes anything added later straight away.
     */
    protected val disposables = CompositeDisposable()

    protected fun Disposable.disposeOnClear(): Disposable {
        disposables.add(this)

        return this
    }

    override fun getNavController(): androidx.navigation.NavDirections? =
        super<PaymentSessionManager>.getNavController()

    override val state: FlowState
        get() = stateRelay.value!!

    protected open fun onPaymentStatusUpdated(
            paymentStatus: PaymentStatus
    ) {
        Timber.d("Payment status updated: %s", paymentStatus)

        // WAITING_FOR_POS_REGISTRATION and UNDEFINED throw instead of mapping to a state, so
        // callers must not pass statuses in those states.
        when (paymentStatus.state) {
            PaymentState.WAITING_FOR_AMOUNT -> setState(FlowState.Processing)
            PaymentState.WAITING_FOR_CONFIRMATION -> setState(FlowState.Initializing)
            PaymentState.WAITING_FOR_CAPTURE ->
                setState(FlowState.WaitingForCapture(paymentStatus))
            PaymentState.CONFIRMED ->
                setState(FlowState.Completed(paymentStatus))
            PaymentState.WAITING_FOR_MOBILEPAY_PAYMENT ->
                setState(FlowState.WaitingForMobilePayPayment(paymentStatus))
            PaymentState.CANCELLED ->
                setState(FlowState.Cancelled(paymentStatus))
            PaymentState.WAITING_FOR_POS_REGISTRATION, PaymentState.UNDEFINED ->
                throw UnsupportedOperationException("Unhandled payment state: ${paymentStatus.state}")
        }.exhaustive
    }

    override fun refresh() {
        // Throws IllegalStateException in any other state; calling it a second time leaves the
        // state unchanged, because the equal copy is dropped by setState.
        check(this.state is FlowState.WaitingForMobilePayPayment)

        setState(
                (this.state as FlowState.WaitingForMobilePayPayment).copy(hasAppSwitched = true)
        )
    }

    override fun close() {
        Timber.d("Clearing payment session: %s", getPaymentFlow())

        // Disposing first stops subscriptions so none can publish a status-driven state after
        // Inactive has been set.
        disposables.dispose()

        setState(FlowState.Inactive)
    }

    override fun reset() {}

    override fun pause() {
        // Only valid while a PIN is being entered; the session then falls back to Initializing.
        check(this.state is FlowState.InsertingPin) {
            "The session is not in InsertingPin state: ${this.state}"
        }

        setState(FlowState.Initializing)
    }

    /**
     * Open so subclasses can choose how errors map to AppError; the result feeds the remote logs
     * and the retry dialogs.
     */
    protected open fun Throwable.toPaymentError(): AppError = toAppError()

    /**
     * Order matters. The first retryWhen absorbs short network outages, so only errors that last
     * past its window reach the state check. The outer retryWhen resubscribes the whole upstream,
     * including the backoff stage, which gets a fresh window and attempt count on each
     * user-approved retry.
     */
    protected fun Completable.perseveringRetryWithServerSideStateCheck(
        action: String,
        skipUnknownStateRetry: Boolean,
        confirmText: String? = null,
        cancelText: String? = null,
        checkServerSideResult: () -> Completable
    ): Completable = this
            // Retry network failures with a growing delay for a limited time
            .retryWhen(RetryBackoffFunction())
            // Check the server-side state to learn the real result of the action
            .onErrorResumeNext(
                    ServerStateCheckFunction(
                            checkServerSideResult,
                            action
                    )
            )
            // Ask the user whether to retry
            .retryWhen(
                    RetryWithStateCheckFunction(
                            skipUnknownStateRetry,
                            confirmText,
                            cancelText
                    )
            )
            .doOnError { throwable ->
                if (throwable is RetryRejectedException) {
                    // Only a user's refusal to retry is logged here; other terminal errors pass
                    // through unlogged.
                    remoteLogger.logRetryRejected(action)
                }
            }

    inner class ServerStateCheckFunction(
        private val checkServerSideResult: () -> Completable,
        private val action: String
    ) : Function<Throwable, CompletableSource> {

        override fun apply(actionException: Throwable): CompletableSource = when {
            // Errors whose server-side outcome is already known skip the check. Otherwise a
            // completing check means the action really succeeded, so the chain completes without
            // error.
            actionException.isServerSideResultKnown() -> Completable.error(actionException)
            else -> checkServerSideResult()
                .doOnSubscribe(ServerStateCheckLogger(actionException))
                .doOnComplete(ServerStateMatchLogger())
                .onErrorResumeNext(ServerStateFailureMapper(actionException))
        }

        internal inner class ServerStateCheckLogger(
            private val actionException: Throwable
        ) : Consumer<Disposable> {
            override fun accept(disposable: Disposable) {
                Timber.d("Checking server-side state to confirm result of $action...")
                remoteLogger.logServerSideStateCheckStarted(action, actionException.toPaymentError())
            }
        }

        internal inner class ServerStateMatchLogger : Action {
            override fun run() {
                Timber.d("Server-side state matches intended state: $action succeeded")
                remoteLogger.logServerSideStateCheckSuccessful(action)
            }
        }

        internal inner class ServerStateFailureMapper(
            private val actionException: Throwable
        ) : Function<Throwable, CompletableSource> {
            /**
             * An IllegalStateException from the check means the server state differs from the
             * intended one, so the original action error is re-emitted. Any other failure leaves
             * the outcome unknown and is wrapped in UnknownStateException.
             */
            override fun apply(error: Throwable): CompletableSource = if (error is IllegalStateException) {
                Timber.w("Server-side state does not match intended state: $action failed")
                remoteLogger.logServerSideStateCheckFailed(action)
                Completable.error(actionException)
            } else {
                Timber.w("Failed to fetch server-side state: result of $action is unknown")
                remoteLogger.logServerSideStateCheckUnknown(action)
                Completable.error(UnknownStateException(actionException))
            }
        }
    }

    inner class RetryWithStateCheckFunction(
        private val skipUnknownStateRetry: Boolean,
        private val confirmText: String?,
        private val cancelText: String?
    ) : Function<Flowable<Throwable>, Publisher<*>> {
        /**
         * Each error is mapped to a publisher: an emission resubscribes the upstream, and an error
         * ends the chain.
         */
        override fun apply(errors: Flowable<Throwable>): Publisher<*> = errors.flatMap(RetryErrorHandler())

        internal inner class RetryErrorHandler : Function<Throwable, Publisher<out Any>> {
            override fun apply(throwable: Throwable): Publisher<out Any> = when {
                // Errors reaching the later branches have passed isNetworkError. An
                // UnknownStateException gets confirmRetry without custom button texts unless
                // skipUnknownStateRetry is set, in which case it falls through to the dialog with
                // confirmText and cancelText.
                !throwable.isNetworkError() -> Flowable.error<Any>(throwable)
                throwable is UnknownStateException && !skipUnknownStateRetry ->
                    confirmRetry(dialogManager, throwable) {
                        throwable.toPaymentError()
                    }
                else -> confirmRetryWithButtons(
                    dialogManager,
                    throwable,
                    confirmText,
                    cancelText
                ) {
                    throwable.toPaymentError()
                }
            }
        }
    }

    companion object {
        class RetryBackoffFunction : Function<Flowable<Throwable>, Publisher<Any>> {
            override fun apply(errors: Flowable<Throwable>): Publisher<Any> {
                // Captured per subscription, so each resubscription from the outer retry starts a
                // new fifteen-second window and a new attempt count.
                val subscribedAt = org.threeten.bp.Instant.now()

                val attempts = AtomicInteger(0)

                fun retryBackoffHandler(throwable: Throwable): Publisher<out Any> {
                    val attempt = attempts.getAndIncrement()

                    return when (throwable.isNetworkError()) {
                        true -> {
                            // Despite its name, this is the instant fifteen seconds ago; it lies
                            // before subscribedAt only while fewer than fifteen seconds have
                            // passed since subscribing.
                            val secondsSince = org.threeten.bp.Instant.now().minus(15L, ChronoUnit.SECONDS)
                            when (secondsSince.isBefore(subscribedAt)) {
                                true -> {
                                    // Doubles the delay with every attempt
                                    val delayMillis = 250L shl attempt
                                    Timber.d("Retrying failed operation in %s milliseconds...", delayMillis)
                                    Flowable.timer(delayMillis, TimeUnit.MILLISECONDS)
                                }
                                else -> throw throwable
                            }
                        }
                        else -> throw throwable
                    }
                }

                // flatMap handles each upstream error as it arrives; a timer emission triggers the
                // resubscription.
                return errors.flatMap(::retryBackoffHandler)
            }
        }
    }
}
