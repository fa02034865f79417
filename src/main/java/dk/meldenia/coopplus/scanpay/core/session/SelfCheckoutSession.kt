/*
 * Basket session for the self-checkout flow that keeps the basket in step with remote changes
 * through SessionUpdateSource. Loading a basket connects the synchronizer for that basket id and
 * starts listening. Each reported update re-fetches basket status with up to three backoff
 * retries, and a final failure is logged and swallowed. Local cancels, added customers and
 * purchased baskets notify the synchronizer, and clearing the session disconnects it. The offer
 * check-in and checkout calls throw UnsupportedOperationException.
 */
package dk.meldenia.coopplus.scanpay.core.session

import dk.meldenia.coopplus.core.arch.dialogs.DialogPresenter
import dk.meldenia.coopplus.core.scan.ScanPayCode
import dk.meldenia.coopplus.core.tracking.TrackingManager
import dk.meldenia.coopplus.payment.data.managers.PaymentSessionController
import dk.meldenia.coopplus.scanpay.core.ScanPaySelfCheckoutCode
import dk.meldenia.coopplus.scanpay.core.ScanPaySessionStore
import dk.meldenia.coopplus.scanpay.core.SessionType
import dk.meldenia.coopplus.scanpay.core.payment.ScanPayPaymentSessionManager
import dk.meldenia.coopplus.scanpay.data.Basket
import dk.meldenia.coopplus.scanpay.data.BasketManager
import dk.meldenia.coopplus.scanpay.data.BasketState
import dk.meldenia.coopplus.scanpay.selfcheckout.flow.SessionUpdateSource
import io.reactivex.Completable
import io.reactivex.rxkotlin.plusAssign
import javax.inject.Provider
import timber.log.Timber

class SelfCheckoutSession(
    stateManager: ScanPaySessionStore,
    basketManager: BasketManager,
    dialogManager: DialogPresenter,
    paymentFlowManager: PaymentSessionController,
    paymentSessionManagerProvider: Provider<ScanPayPaymentSessionManager>,
    tracker: TrackingManager,
    private val sessionSynchronizer: SessionUpdateSource
) : BasketSession(
    stateManager,
    basketManager,
    dialogManager,
    paymentFlowManager,
    paymentSessionManagerProvider,
    tracker
) {

    override fun addGeoCheckInItemToBasketOnOffersActivated(): Completable {
        throw UnsupportedOperationException("Method unavailable for Scan & Pay Self Checkout flow")
    }

    override fun cancelBasket(): Completable {
        return basketManager.cancelBasketPayment()
            .doOnComplete { sessionSynchronizer.notifySessionUpdated() }
    }

    override fun loadBasket(basketId: String): Completable {
        return basketManager.loadBasket(basketId)
            .doOnComplete {
                sessionSynchronizer.connect(basketId)
                startSessionChangeDetection()
            }
    }

    override fun completeBasket(): Completable {
        throw UnsupportedOperationException("Method unavailable for Scan & Pay Self Checkout flow")
    }

    override fun addCustomer(storeId: String): Completable {
        // storeId is not passed on in this flow.
        return basketManager.addCustomer()
            .doOnComplete { sessionSynchronizer.notifySessionUpdated() }
    }

    override fun startSession(scannedCode: ScanPayCode) {
        // require throws IllegalArgumentException for any other code type, so the when below needs
        // only one branch.
        require(scannedCode is ScanPaySelfCheckoutCode) { "Invalid start code type: $scannedCode" }

        when (scannedCode) {
            is ScanPaySelfCheckoutCode -> stateManager.startSession(SessionType.SELF_CHECKOUT, scannedCode.connectionInfo)
        }
    }

    override fun handleBasketState(basket: Basket) {
        when (basket.state) {
            // A purchase is reported to the synchronizer instead of getting the inherited
            // handling. Every other state goes to the base class.
            BasketState.PURCHASED -> sessionSynchronizer.notifySessionUpdated()
            else -> super.handleBasketState(basket)
        }
    }

    /**
     * Unlike the self-scan flow, a timed-out verification shows no dialog here; only its state is
     * logged.
     */
    override fun onBasketVerificationFinished() {
        val basket = stateManager.session.basket
        if (basket != null && basket.state != BasketState.CANCELLED) {
            val verification =
                checkNotNull(basket.verification) { "Missing verification info: ${stateManager.session.basket}" }
            Timber.d("Verification finished, with state: %s", verification.state)
        } else {
            Timber.w("Basket was cancelled during verification due to: %s", stateManager.session.basket?.cancellationReason)
        }
    }

    override fun onSessionCleared() {
        sessionSynchronizer.disconnect()
    }

    private fun startSessionChangeDetection() {
        // Each call adds another subscription to disposables, one per completed basket load.
        disposables += sessionSynchronizer.observeSessionUpdates()
            .flatMapCompletable {
                Timber.d("Detected remote session change. Re-fetching basket status...")
                // A failed fetch is retried three times, then logged and completed. The update
                // stream therefore keeps running after a reload failure.
                basketManager.fetchBasketStatus()
                    .retryWhen(ExponentialBackoffRetry())
                    .doOnError(LogReloadFailure)
                    .onErrorComplete()
            }
            .subscribe()
    }
}
