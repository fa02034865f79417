/*
 * Drives one scan-and-pay basket session. It subscribes to the basket manager's state stream,
 * handles each change of basket state once through overridable hooks, and passes every snapshot
 * whose basket is not CANCELLED to the session store. A 10-second timer loop cancels the basket
 * with EXPIRATION once stateManager.isCurrentBasketRelevant returns true. Every subscription lives
 * in one CompositeDisposable that clearSession disposes; anything added to it afterwards is
 * disposed at once, so an instance cannot be restarted after clearing.
 */
package dk.meldenia.coopplus.scanpay.core.session

import androidx.annotation.VisibleForTesting
import dk.meldenia.coopplus.core.arch.dialogs.DialogPresenter
import dk.meldenia.coopplus.core.tracking.TrackingManager
import dk.meldenia.coopplus.payment.data.managers.PaymentSessionController
import dk.meldenia.coopplus.scanpay.ScanPayTrackingEvents
import dk.meldenia.coopplus.scanpay.core.toScanPayError
import dk.meldenia.coopplus.scanpay.core.ScanPaySessionStore
import dk.meldenia.coopplus.scanpay.core.payment.ScanPayPaymentSessionManager
import dk.meldenia.coopplus.scanpay.data.Basket
import dk.meldenia.coopplus.scanpay.data.BasketManager
import dk.meldenia.coopplus.scanpay.data.BasketState
import dk.meldenia.coopplus.scanpay.data.CancellationReason
import dk.meldenia.coopplus.scanpay.data.isFinalized
import dk.meldenia.coopplus.scanpay.core.session.SessionManager.ClearingReason
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Action
import io.reactivex.functions.Function
import io.reactivex.functions.Predicate
import io.reactivex.schedulers.Schedulers
import javax.inject.Provider
import org.reactivestreams.Publisher
import timber.log.Timber
import java.util.concurrent.TimeUnit

@VisibleForTesting
abstract class BasketSession(
    protected val stateManager: ScanPaySessionStore,
    protected val basketManager: BasketManager,
    protected val dialogManager: DialogPresenter,
    private val paymentFlowManager: PaymentSessionController,
    private val paymentSessionManagerProvider: Provider<ScanPayPaymentSessionManager>,
    private val tracker: TrackingManager
) : SessionManager {

    /**
     * Holds the last basket state passed to handleBasketState. Starting at null means the first
     * non-empty snapshot is always handled, and later snapshots with the same state only update
     * the store.
     */
    private var currentState: BasketState? = null
    protected val disposables = CompositeDisposable()

    init {
        disposables.add(
            basketManager.stateStream()
                .filter(BasketChangedFilter)
                .subscribe { state ->
                    Timber.d("Basket updated to: %s", state)

                    if (state.basket.state != currentState) {
                        handleBasketState(state.basket)
                        // This is recorded after the handler runs, so handling happens once per
                        // transition. For example, PENDING_PURCHASE, PENDING_PURCHASE, CANCELLED
                        // gives two handler calls.
                        currentState = state.basket.state
                    }

                    // make sure that the session has not been cleared.
                    if (state.basket.state != BasketState.CANCELLED) {
                        stateManager.onBasketChanged(state.basket)
                    }
                }
        )

        // Checks every 10 seconds. Once the basket's time window has run out, the expiry is logged
        // and the basket is cancelled with EXPIRATION. clearSession disposes this timer.
        disposables.add(
            Completable.timer(10, TimeUnit.SECONDS)
                .repeatUntil(stateManager::isCurrentBasketRelevant)
                .doOnComplete(SessionExpiredLogger)
                .andThen(cancelBasket(CancellationReason.EXPIRATION))
                .subscribe()
        )
    }

    /**
     * Disposing first stops the state stream, the timer and verification polling before the store
     * session ends and the basket is reset, so the reset cannot feed back into this session.
     * onSessionCleared runs last.
     */
    override fun clearSession(reason: ClearingReason) {
        Timber.d("Clearing session for basket: #%s", stateManager.session.basketId)
        disposables.dispose()
        stateManager.endSession(reason)
        basketManager.reset()
        onSessionCleared()
    }

    protected open fun onSessionCleared() {}

    final override fun cancelBasket(reason: CancellationReason): Completable {

        // Deferred so that hasActiveBasket and isFinalized are read at subscription time. The
        // expiry chain in init builds this Completable at construction, but the basket is only
        // checked when the timer loop ends.
        return Completable.defer {
            val clearingReason = reason.toClearingReason()
            if (basketManager.hasActiveBasket && !basketManager.basket.isFinalized) {

                tracker.trackEventWithParams(
                    event = ScanPayTrackingEvents.sessionAbortedEvent(),
                    params = ScanPayTrackingEvents.abortTrackingParams(
                        storeId = stateManager.session.basket?.store?.id,
                        reason = clearingReason
                    )
                )

                Timber.d("Cancelling basket: #%s", stateManager.session.basketId)

                // RetryWithBackoff retries network errors and server timeouts up to five times,
                // after 500, 1000, 2000, 4000 and 8000 ms. If cancelling still fails, the session
                // is cleared locally and the error is swallowed, so this branch completes rather
                // than failing.
                basketManager.cancelBasket(reason)
                    .retryWhen(RetryWithBackoff())
                    .doOnError {
                        Timber.e(it, "Failed to cancel basket while clearing session:")
                        clearSession(clearingReason)
                    }
                    .onErrorComplete()

            } else {
                // basket is either finalized or not started,
                // just clear the session

                Completable.fromAction { clearSession(clearingReason) }
            }
        }
    }

    /**
     * A missing cancellationReason throws IllegalStateException. Any reason other than APP_USER
     * shows its mapped error and clears the session with that reason's clearing reason once the
     * dialog stream signals. APP_USER clears at once with ClearingReason.USER.
     */
    protected open fun handleCancelledBasket(basket: Basket) {
        val cancellationReason = basket.cancellationReason
            ?: throw IllegalStateException("Missing cancellationReason")

        // if the cancellation is coming from another client, we should notify the user
        if (cancellationReason !== CancellationReason.APP_USER) {
            dialogManager.showError(cancellationReason.toScanPayError())
                .subscribe { clearSession(cancellationReason.toClearingReason()) }
        } else {
            clearSession(ClearingReason.USER)
        }
    }

    protected open fun handlePendingPurchase(basket: Basket) {
        // The provider supplies the payment session, which is started with the basket before being
        // handed to the payment flow controller.
        val paymentSession = paymentSessionManagerProvider.get()
        paymentSession.startSession(basket)
        paymentFlowManager.startSession(paymentSession)
    }

    protected open fun handleBasketState(basket: Basket) {
        when (basket.state) {
            BasketState.PENDING_PURCHASE -> handlePendingPurchase(basket)
            BasketState.CANCELLED -> handleCancelledBasket(basket)
            BasketState.PENDING_VERIFICATION -> {
                onPendingVerification()
            }
            else -> {
                // no changes
            }
        }
    }

    /**
     * Polls until verification ends. A fetch that completes while the basket is still
     * PENDING_VERIFICATION becomes an error, and RetryDelayHandler subscribes again two seconds
     * after that or any other fetch error, with no limit. onBasketVerificationFinished runs on the
     * first completed fetch whose state has moved on.
     */
    protected open fun onPendingVerification() {
        disposables.add(
            basketManager.fetchBasketStatus()
                .doOnComplete {
                    if (basketManager.basket.state == BasketState.PENDING_VERIFICATION) {
                        error("Check failed.")
                    }
                }
                .retryWhen(RetryDelayHandler)
                .subscribe(this::onBasketVerificationFinished)
        )
    }

    protected open fun onBasketVerificationFinished() {
        // do nothing
    }

    private object BasketChangedFilter : Predicate<BasketManager.BasketSnapshot> {
        override fun test(it: BasketManager.BasketSnapshot): Boolean {
            return it != BasketManager.BasketSnapshot.empty
        }
    }

    private object SessionExpiredLogger : Action {
        override fun run() {
            Timber.w("The session has expired. Clearing session...")
        }
    }

    private object RetryDelayHandler : Function<Flowable<Throwable>, Publisher<*>> {
        override fun apply(it: Flowable<Throwable>): Publisher<*> {
            return it.flatMap(TwoSecondDelay)
        }

        private object TwoSecondDelay : Function<Throwable, Publisher<Long>> {
            override fun apply(t: Throwable): Publisher<Long> {
                return Flowable.timer(2, TimeUnit.SECONDS, Schedulers.computation())
            }
        }
    }
}
