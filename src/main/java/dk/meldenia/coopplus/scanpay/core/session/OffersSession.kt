/*
 * Basket session for the self-scan flow that passes basket operations to BasketManager and adds
 * handling for geo check-in codes and activated offers. Starting from an EAN barcode stores that
 * EAN and starts a session with connection info "geo". A later call to
 * addGeoCheckInItemToBasketOnOffersActivated adds the stored code to the basket. An offer
 * activation reported by the repository sets a flag, which is reset when a new basket is created.
 * When the flag is set, the same call refreshes the basket with connection retries and asks the
 * user to continue or cancel if that refresh fails.
 */
package dk.meldenia.coopplus.scanpay.core.session

import dk.meldenia.coopplus.core.arch.dialogs.DialogPresenter
import dk.meldenia.coopplus.core.error.BaseResourceError
import dk.meldenia.coopplus.core.scan.ScanPayCode
import dk.meldenia.coopplus.core.tracking.TrackingManager
import dk.meldenia.coopplus.offers.data.core.OffersRepository
import dk.meldenia.coopplus.payment.data.managers.PaymentSessionController
import dk.meldenia.coopplus.scanner.codes.EanBarCode
import dk.meldenia.coopplus.scanpay.R
import dk.meldenia.coopplus.scanpay.core.AgeVerificationTimedOutError
import dk.meldenia.coopplus.scanpay.core.RescanTimedOutError
import dk.meldenia.coopplus.scanpay.core.ScanPaySelfScanCode
import dk.meldenia.coopplus.scanpay.core.ScanPaySessionStore
import dk.meldenia.coopplus.scanpay.core.SessionType
import dk.meldenia.coopplus.scanpay.core.payment.ScanPayPaymentSessionManager
import dk.meldenia.coopplus.scanpay.data.BasketManager
import dk.meldenia.coopplus.scanpay.data.BasketState
import dk.meldenia.coopplus.scanpay.data.CancellationReason
import dk.meldenia.coopplus.scanpay.data.VerificationState
import dk.meldenia.coopplus.scanpay.data.VerificationType
import io.reactivex.Completable
import io.reactivex.rxkotlin.plusAssign
import javax.inject.Provider
import timber.log.Timber

class OffersSession(
    stateManager: ScanPaySessionStore,
    basketManager: BasketManager,
    dialogManager: DialogPresenter,
    paymentFlowManager: PaymentSessionController,
    paymentSessionManagerProvider: Provider<ScanPayPaymentSessionManager>,
    tracker: TrackingManager,
    offerRepository: OffersRepository
) : BasketSession(
    stateManager,
    basketManager,
    dialogManager,
    paymentFlowManager,
    paymentSessionManagerProvider,
    tracker
) {

    /**
     * EAN from a geo check-in scan that is waiting to be added. It is cleared when read, so each
     * scan adds the item at most once.
     */
    private var pendingGeoCode: String? = null

    /**
     * Set by any activated-offers update and cleared when addCustomer subscribes.
     */
    private var offersActivated: Boolean = false

    init {
        disposables += offerRepository.activatedOffersUpdates()
            .subscribe { offersActivated = true }
    }

    override fun addGeoCheckInItemToBasketOnOffersActivated(): Completable {
        // Runs in sequence, so the geo item is added before the refresh starts.
        return addGeoCheckInItemToBasket().andThen(refreshBasketOnOffersActivated())
    }

    override fun cancelBasket(): Completable {
        return basketManager.cancelBasketPayment()
    }

    override fun loadBasket(basketId: String): Completable {
        return basketManager.loadBasket(basketId)
    }

    override fun completeBasket(): Completable {
        return basketManager.checkout()
    }

    override fun addCustomer(storeId: String): Completable {
        // The flag is reset on subscription, before the basket exists. Activations reported
        // earlier are ignored, while those reported during or after creation count.
        return basketManager.createBasket(storeId)
            .doOnSubscribe { offersActivated = false }
    }

    override fun startSession(scannedCode: ScanPayCode) {
        // An EAN maps to the fixed "geo" connection info. A self-scan code passes its own code.
        // Any other type throws IllegalArgumentException before a session starts.
        val connectionInfo: String = when (scannedCode) {
            is EanBarCode -> {
                pendingGeoCode = scannedCode.ean
                "geo"
            }
            is ScanPaySelfScanCode -> scannedCode.code
            else -> {
                throw IllegalArgumentException("Invalid start code type: $scannedCode")
            }
        }

        stateManager.startSession(SessionType.SELF_SCAN, connectionInfo)
    }

    override fun onBasketVerificationFinished() {
        val basket = stateManager.session.basket
        // A missing or cancelled basket only logs a warning. Otherwise the verification info must
        // be present, or checkNotNull throws IllegalStateException.
        if (basket != null && basket.state != BasketState.CANCELLED) {
            val verification =
                checkNotNull(basket.verification) { "Missing verification info: ${stateManager.session.basket}" }
            Timber.d("Verification finished, with state: %s", verification.state)

            if (verification.state == VerificationState.TIMED_OUT) {
                // Each timed-out verification type maps to its own error dialog. Other states show
                // nothing.
                val error: BaseResourceError = when (verification.type) {
                    VerificationType.AGE -> AgeVerificationTimedOutError
                    VerificationType.RESCAN -> RescanTimedOutError
                }
                dialogManager.showError(error)
                    .subscribe()
            }
        } else {
            Timber.w("Basket was cancelled during verification due to: %s", stateManager.session.basket?.cancellationReason)
        }
    }

    private fun addGeoCheckInItemToBasket(): Completable {
        // defer reads pendingGeoCode when subscribed, not when the Completable is built.
        return Completable.defer {
            val code = pendingGeoCode
            if (code != null) {
                pendingGeoCode = null
                basketManager.addItem(code)
            } else {
                Completable.complete()
            }
        }
    }

    private fun refreshBasketOnOffersActivated(): Completable {
        return Completable.defer {
            // The flag is read at subscription time. Without an activation, the refresh is
            // skipped.
            if (offersActivated) {
                basketManager.refreshBasket()
                    .retryWhen(ConnectionRetry())
                    .doOnError { throwable ->
                        Timber.e(throwable, "Refreshing basket due to activated promotions failed")

                        // The dialog is subscribed separately, so the refresh error still reaches
                        // the caller whatever the user chooses.
                        dialogManager.showBooleanDialog(
                            titleRes = R.string.sp_refresh_promotions_error_title,
                            messageRes = R.string.sp_refresh_promotions_error_body,
                            positiveRes = R.string.sp_refresh_promotions_error_continue,
                            negativeRes = R.string.sp_refresh_promotions_error_abort
                        ).flatMapCompletable { continueSession ->
                            if (!continueSession) {
                                // Declining cancels the basket with APP_USER as the reason.
                                cancelBasket(CancellationReason.APP_USER)
                            } else {
                                Completable.complete()
                            }
                        }.subscribe()
                    }
            } else {
                Completable.complete()
            }
        }
    }
}
