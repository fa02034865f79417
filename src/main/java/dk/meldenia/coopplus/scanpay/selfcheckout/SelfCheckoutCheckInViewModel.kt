/*
 * Runs check-in for a self-checkout session whenever the screen activates: it restores the basket
 * identified by the session's start code, and only if that basket is PENDING_CUSTOMER does it
 * validate payment options and then set the store, with network failures retried through a dialog.
 * Success records a session-started tracking event. Any failure is logged, shown as an error
 * dialog unless it is a RetryRejectedException, and then clears the session with ERROR. It also
 * supplies the screen's subtitle, icon and status animation.
 */
package dk.meldenia.coopplus.scanpay.selfcheckout

import dk.meldenia.coopplus.core.arch.commands.DialogCommands
import dk.meldenia.coopplus.core.arch.dialogs.DialogPresenter
import dk.meldenia.coopplus.core.error.exception.RetryRejectedException
import dk.meldenia.coopplus.core.logging.RemoteLogger
import dk.meldenia.coopplus.core.resources.StringResolver
import dk.meldenia.coopplus.core.tracking.TrackingManager
import dk.meldenia.coopplus.scanpay.R
import dk.meldenia.coopplus.scanpay.BasketErrorMapper
import dk.meldenia.coopplus.scanpay.ScanPayTrackingEvents
import dk.meldenia.coopplus.scanpay.logCheckInFailed
import dk.meldenia.coopplus.scanpay.core.ScanPayController
import dk.meldenia.coopplus.scanpay.core.toScanPayError
import dk.meldenia.coopplus.scanpay.core.ScanPaySelfCheckoutCode
import dk.meldenia.coopplus.scanpay.core.payment.PaymentOptionsChecker
import dk.meldenia.coopplus.scanpay.core.session.SessionManager
import dk.meldenia.coopplus.scanpay.core.session.basketId
import dk.meldenia.coopplus.scanpay.data.BasketState
import dk.meldenia.coopplus.ui.screens.ScreenState
import io.brivafen.mvvm.BaseViewModel
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy
import timber.log.Timber

class SelfCheckoutCheckInViewModel(
    private val scanPayManager: ScanPayController,
    private val paymentOptionsValidator: PaymentOptionsChecker,
    private val stringResources: StringResolver,
    private val dialogManager: DialogPresenter,
    private val remoteLogger: RemoteLogger,
    private val tracker: TrackingManager
) : BaseViewModel<DialogCommands>(), ScreenState {

    override fun activate() {
        super.activate()
        // Without a session, activation stops after the base call, so nothing is restored, tracked
        // or cleared.
        if (!scanPayManager.hasSession()) {
            return
        }

        // The basket id comes from ScanPaySelfCheckoutCode(startCode).basketId(), read when the
        // chain is built.
        val activationFlow = loadExistingBasket(ScanPaySelfCheckoutCode(scanPayManager.session.startCode).basketId())
            .andThen(
                Completable.defer {
                    val basket = scanPayManager.session.basket
                    return@defer if (basket?.state != BasketState.PENDING_CUSTOMER) Completable.complete() else validateAndCheckIn()
                }
            )

        // Disposed when the view model becomes inactive, so a flow still running at that point is
        // cancelled.
        activationFlow.subscribeBy(onError = {
            Timber.e(it, "Scan & Pay check in failed - flow terminated: %s", it.toString())
            handleError(it)
        }, onComplete = {
            tracker.trackEvent(ScanPayTrackingEvents.sessionStartedEvent())
        }).disposeOnInactive()
    }

    private fun loadExistingBasket(basketId: String): Completable {
        Timber.d("Loading Scan & Pay SelfCheckout basket...")

        // Network errors from restoreBasket go to the dialog retry handler; any other error
        // reaches activate's onError unchanged.
        return scanPayManager.restoreBasket(basketId)
            .retryWhen(
                DialogRetryErrorHandler<Any, Any>(
                    dialogManager,
                    errorMapper = BasketErrorMapper
                )
            )
    }

    private fun validateAndCheckIn(): Completable {

        // andThen subscribes setStore only after validation completes, so a validation error skips
        // it; only setStore is wrapped in the dialog retry, and validation is not retried.
        return checkValidPayment().andThen(
            scanPayManager.setStore("-").retryWhen(
                DialogRetryErrorHandler<Any, Any>(
                    dialogManager,
                    errorMapper = BasketErrorMapper
                )
            )
        )
    }

    private fun checkValidPayment(): Completable {
        return paymentOptionsValidator.validate()
            .doOnError {
                remoteLogger.logCheckInFailed("payment", it)
                return@doOnError
            }
    }

    private fun handleError(throwable: Throwable) {
        // Use our error mapper to get a better error message
        val handler =
            if (throwable is RetryRejectedException) {
                Completable.complete()
            } else {
                dialogManager.showError(throwable.toScanPayError())
            }

        // subscribeOn moves the dialog subscription to the Android main thread, and doFinally
        // clears the session whether the dialog completes, fails or is disposed.
        val action = handler
            .subscribeOn(AndroidSchedulers.mainThread())
            .doFinally { scanPayManager.clearSession(SessionManager.ClearingReason.ERROR) }
            .subscribe()

        // Unlike the activation flow, this is disposed on destroy rather than on inactive.
        action.disposeOnDestroy()
    }


    override fun getSubtitle(): String =
        stringResources.getString(R.string.sp_sc_check_in_title)
    override fun getIconRes(): Int =
        0
    override fun getStatusCode(): Int =
        R.raw.generic_success_animation

}
