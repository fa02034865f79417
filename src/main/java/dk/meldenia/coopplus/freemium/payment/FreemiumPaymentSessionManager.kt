/*
 * Drives a freemium-membership payment session as a state machine built on
 * AbstractPaymentSessionManager. startSession must come first: it stores the receipt info, sets
 * Ready and subscribes to state changes, so Cancelled closes the session at once and Completed
 * closes it after 2.5 seconds. startPayment loads the freemium payment methods and moves to
 * Initializing. submitPayment sends the conversion request and ends in Completed on success, or in
 * InsertingPin when the backend asks for a PIN, after which verifyPin resends the same options
 * with the PIN. Errors are shown through the dialog presenter, and unrecoverable ones cancel the
 * session.
 */
package dk.meldenia.coopplus.freemium.payment

import dk.meldenia.coopplus.core.arch.dialogs.DialogPresenter
import dk.meldenia.coopplus.core.arch.retry.RetryErrors
import dk.meldenia.coopplus.core.error.CppApiError
import dk.meldenia.coopplus.core.error.exception.RetryRejectedException
import dk.meldenia.coopplus.core.error.isNetworkError
import dk.meldenia.coopplus.core.error.toAppError
import dk.meldenia.coopplus.core.logging.RemoteLogger
import dk.meldenia.coopplus.core.store.Transformer
import dk.meldenia.coopplus.freemium.flow.FreemiumNavigator
import dk.meldenia.coopplus.payment.data.FreemiumConversionPaymentRequest
import dk.meldenia.coopplus.payment.data.FreemiumPaymentInfo
import dk.meldenia.coopplus.payment.data.PaymentMethod
import dk.meldenia.coopplus.payment.data.PaymentOptions
import dk.meldenia.coopplus.payment.data.PaymentState
import dk.meldenia.coopplus.payment.data.PaymentStatus
import dk.meldenia.coopplus.payment.data.core.PaymentRepository
import dk.meldenia.coopplus.payment.data.core.isUnrecoverablePaymentError
import dk.meldenia.coopplus.payment.data.logPaymentConfirmation
import dk.meldenia.coopplus.payment.data.managers.AbstractPaymentSessionManager
import dk.meldenia.coopplus.payment.data.managers.PaymentSessionController.SessionState
import dk.meldenia.coopplus.payment.data.managers.PaymentSessionInfo
import dk.meldenia.coopplus.payment.data.managers.PaymentSessionManager.CancellationReason
import dk.meldenia.coopplus.payment.data.toPaymentMethods
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import timber.log.Timber
import java.util.concurrent.TimeUnit

class FreemiumPaymentSessionManager constructor(
        navigator: FreemiumNavigator,
        paymentRepository: PaymentRepository,
        private val storeNameFormatter: Transformer,
        remoteLogger: RemoteLogger,
        dialogManager: DialogPresenter
) : AbstractPaymentSessionManager(dialogManager, remoteLogger) {

    /**
     * Becomes true only when the post-completion timer in clearSessionAfterCompletion fires, just
     * before close, not when the Completed state is first set.
     */
    val isCompleted: Boolean
        get() = completed

    /**
     * Set by startSession and read by submitPayment for the receiptId, so submitting before
     * startSession throws UninitializedPropertyAccessException.
     */
    private lateinit var paymentSessionInfo: FreemiumPaymentInfo

    private val paymentRepository: PaymentRepository = paymentRepository
    /**
     * Filled by beginPayment and stays empty until startPayment has succeeded.
     */
    private var paymentMethods: List<PaymentMethod> = emptyList()
    private var sessionInfo = PaymentSessionInfo.EMPTY
    private var paymentOptions: PaymentOptions? = null
    private var completed = false
    /**
     * Set from the purchase response on success, and null when the response carries no value.
     */
    var transactionId: String? = null

    fun startSession(paymentInfo: FreemiumPaymentInfo) {
        paymentSessionInfo = paymentInfo
        setState(SessionState.Ready)
        sessionInfo = sessionInfo.copy(
                storeName = storeNameFormatter.transform(paymentInfo.storeName),
                amount = paymentInfo.amount)

        // Both Cancelled and Completed lead to close. The subscription is disposed on
        // clear.
        state().subscribe {
            when (it) {
                is SessionState.Cancelled -> {
                    clearSessionAfterCancel()
                }
                is SessionState.Completed -> {
                    clearSessionAfterCompletion()
                }
                else -> {
                }
            }
        }.disposeOnClear()
    }

    /**
     * The reason is not used, and the Completable is lazy, so close runs only when it is
     * subscribed, as the error paths do with andThen.
     */
    override fun cancelSession(reason: CancellationReason): Completable {
        return Completable.fromAction {
            Timber.i("Payment has been cancelled by app. Clearing session...")
            close()
        }
    }

    override fun startPayment() = beginPayment()
            .subscribeOn(Schedulers.io())
            .retryWhen {
                // A network error asks the user through a retry dialog: a confirm resubscribes to
                // beginPayment, and a refusal arrives downstream as RetryRejectedException. Any
                // other error passes straight on.
                it.flatMap { throwable ->
                    if (throwable.isNetworkError())
                        RetryErrors.confirmRetryWithButtons(dialogManager, throwable, null, null) { error -> error.toAppError() }
                    else
                        Flowable.error<Any>(throwable)
                }
            }
            .onErrorResumeNext { throwable ->
                (if (throwable is RetryRejectedException)
                    Completable.complete()
                else {
                    // A refused retry ends without a dialog, and any other error is shown as a
                    // payment error; in both cases the flow is then cancelled with reason ERROR.
                    throwable.toPaymentError().let { error ->
                        dialogManager.showError(error).subscribeOn(AndroidSchedulers.mainThread())
                    }
                }).apply {
                    // Runs when the error is handled, so it is also logged after a refused retry.
                    Timber.i("Permanent payment error encountered. Cancelling flow...")
                }.andThen(cancelSession(CancellationReason.ERROR))
            }

    override fun completePayment(): Completable {
        return Completable.complete()
    }

    override fun getPaymentMethods(): Single<List<PaymentMethod>> {
        // Single.just captures the list at call time, so a caller that runs before beginPayment
        // succeeds gets an empty list.
        return Single.just(paymentMethods)
    }

    override fun getPaymentFlow(): PaymentSessionInfo {
        return sessionInfo
    }

    override fun verifyPin(pinCode: String): Completable {
        // The state check and the throw happen at call time, not on subscription; calling this
        // during Initializing throws before any Completable exists.
        return state.let {
            when (it) {
                is SessionState.InsertingPin -> {
                    submitPayment(it.confirmedOptions.copy(pin = pinCode))
                }
                else -> throw IllegalStateException("Invalid payment state")
            }
        }
    }

    override fun authorize(): Completable {
        // Completion comes from the purchase response or from status updates, so polling is
        // refused outright.
        throw UnsupportedOperationException("No need to poll for payment completion")
    }

    override fun onPaymentStatusUpdated(paymentStatus: PaymentStatus) {
        when (paymentStatus.state) {
            // Waiting for capture counts as finished here, which starts the delayed close; every
            // other state goes to the base handling.
            PaymentState.WAITING_FOR_CAPTURE -> {
                setState(SessionState.Completed(paymentStatus))
            }
            else -> super.onPaymentStatusUpdated(paymentStatus)
        }
    }

    override fun submitPayment(options: PaymentOptions): Completable {
        Timber.i("Processing confirmed payment %s with options: %s", paymentSessionInfo.receiptId, options)
        // The request carries the session's receiptId, the chosen method ids and the PIN, if any.
        return paymentRepository.buyFreemiumMembership(FreemiumConversionPaymentRequest(paymentSessionInfo.receiptId,
                options.paymentMethodIds, options.pin))
                .doOnSuccess {
                    setState(SessionState.Completed(PaymentStatus(PaymentState.CONFIRMED)))
                    transactionId = it.orNull()
                }
                .ignoreElement()
                .onErrorComplete {
                    // PIN_REQUIRED is swallowed and moves the session to InsertingPin with the
                    // same options, so verifyPin can resend them with a PIN; other errors continue
                    // downstream.
                    it.toPaymentError().run {
                        if (this == CppApiError.PIN_REQUIRED) {
                            setState(SessionState.InsertingPin(options))
                            true
                        } else
                            false
                    }
                }
                .onErrorResumeNext { throwable ->
                    (if (throwable is RetryRejectedException)
                        Completable.complete()
                    else {
                        throwable.toPaymentError().let { error ->
                            dialogManager.showError(error).subscribeOn(AndroidSchedulers.mainThread())
                        }
                    }).run {
                        // After the dialog, an unrecoverable error cancels the session, while a
                        // recoverable one leaves it open.
                        if (throwable.isUnrecoverablePaymentError()) {
                            Timber.i("Permanent payment error encountered. Cancelling flow...")
                            this.andThen(cancelSession(CancellationReason.ERROR))
                        } else this.doOnComplete {
                            // During PIN entry, a network error or INVALID_PIN keeps the PIN state
                            // for another try, and any other recoverable error returns the session
                            // to Initializing.
                            state.let {
                                if (it is SessionState.InsertingPin) {
                                    if (!throwable.isNetworkError() && throwable.toPaymentError() != CppApiError.INVALID_PIN)
                                        setState(SessionState.Initializing)
                                }
                            }
                        }
                    }
                }
                .doOnSubscribe { remoteLogger.logPaymentConfirmation(options) }
                .doOnComplete { paymentOptions = options }

    }

    private fun clearSessionAfterCancel() {
        Timber.i("Payment has been cancelled. Clearing session...")
        close()
    }

    private fun clearSessionAfterCompletion() {
        Timber.i("Payment has been completed. Clearing session in a few seconds...")
        // The timer runs on the main thread, and disposeOnClear drops it if the manager is cleared
        // before the 2.5 seconds pass, so completed is then never set.
        Completable.timer(2500, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                .subscribe {
                    completed = true
                    close()
                }.disposeOnClear()
    }

    private fun beginPayment() = paymentRepository.fetchFreemiumPayments()
            .doOnSuccess { availablePaymentMethods ->
                paymentMethods = availablePaymentMethods
                        .toPaymentMethods()
                        .filter { it.type != PaymentMethod.Type.MOBILE_PAY }
                // Initializing is set only after the filtered list, without MobilePay, is stored,
                // so observers reacting to the state change already see the methods.
                setState(SessionState.Initializing)
            }.ignoreElement()


    override fun toString() = "FreemiumPaymentSessionManager(sessionInfo=$sessionInfo)"
}
