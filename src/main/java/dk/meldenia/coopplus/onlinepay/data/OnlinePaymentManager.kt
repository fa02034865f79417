/*
 * Drives one online payment started from an OnlinePayCode on top of the base session state
 * machine. beginOnlinePayment loads the payment from PaymentWebService, stores the store info and
 * payment methods, and feeds the first status into onPaymentStatusUpdated. submitPayment and
 * verifyPin then confirm the payment, switching to InsertingPin when the server requires a PIN.
 * Each outcome is posted to the shared OnlinePaySession as PaymentCompleted, Cancelled or Failed,
 * and close() is called. Network errors and HTTP 500 errors go through RetryHandler, which asks
 * the user to retry or cancel; beginOnlinePayment must run first because it sets pendingCode.
 */
package dk.meldenia.coopplus.onlinepay.data

import dk.meldenia.coopplus.core.arch.dialogs.DialogPresenter
import dk.meldenia.coopplus.core.arch.retry.RetryErrors
import dk.meldenia.coopplus.core.auth.user.UserSession
import dk.meldenia.coopplus.core.error.AppError
import dk.meldenia.coopplus.core.error.ButtonLabels
import dk.meldenia.coopplus.core.error.CodedApiError
import dk.meldenia.coopplus.core.error.CppApiError
import dk.meldenia.coopplus.core.error.GenericApiError
import dk.meldenia.coopplus.core.error.exception.ApiException
import dk.meldenia.coopplus.core.error.exception.RetryRejectedException
import dk.meldenia.coopplus.core.error.exception.UnknownStateException
import dk.meldenia.coopplus.core.error.isNetworkError
import dk.meldenia.coopplus.core.error.toAppError
import dk.meldenia.coopplus.core.logging.RemoteLogger
import dk.meldenia.coopplus.core.resources.ResourceLookup
import dk.meldenia.coopplus.core.resources.StringResolver
import dk.meldenia.coopplus.core.store.RetailGroup
import dk.meldenia.coopplus.core.store.Transformer
import dk.meldenia.coopplus.core.utils.extensions.getResourceUri
import dk.meldenia.coopplus.payment.data.Alert
import dk.meldenia.coopplus.payment.data.BeginPaymentResponse
import dk.meldenia.coopplus.payment.data.CoopPaymentMethod
import dk.meldenia.coopplus.payment.data.Payment
import dk.meldenia.coopplus.payment.data.PaymentMethod
import dk.meldenia.coopplus.payment.data.toPaymentMethods
import dk.meldenia.coopplus.payment.data.PaymentOptions
import dk.meldenia.coopplus.payment.data.PaymentState
import dk.meldenia.coopplus.payment.data.PaymentStatus
import dk.meldenia.coopplus.payment.data.PaymentStoreInfo
import dk.meldenia.coopplus.payment.data.core.PaymentWebService
import dk.meldenia.coopplus.payment.data.core.isUnrecoverablePaymentError
import dk.meldenia.coopplus.payment.data.logPaymentConfirmation
import dk.meldenia.coopplus.payment.data.managers.AbstractPaymentSessionManager
import dk.meldenia.coopplus.payment.data.managers.PaymentSessionController.SessionState.Cancelled
import dk.meldenia.coopplus.payment.data.managers.PaymentSessionController.SessionState.Completed
import dk.meldenia.coopplus.payment.data.managers.PaymentSessionController.SessionState.Initializing
import dk.meldenia.coopplus.payment.data.managers.PaymentSessionController.SessionState.InsertingPin
import dk.meldenia.coopplus.payment.data.managers.PaymentSessionController.SessionState.Ready
import dk.meldenia.coopplus.payment.data.managers.PaymentSessionInfo
import dk.meldenia.coopplus.payment.data.managers.PaymentSessionManager
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Function
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.schedulers.Schedulers
import org.reactivestreams.Publisher
import timber.log.Timber

class OnlinePaymentManager constructor(
    private val paymentWebService: PaymentWebService,
    private val onlinePaySession: OnlinePaySession,
    private val stringResources: StringResolver,
    private val storeNameFormatter: Transformer,
    private val metaResources: ResourceLookup,
    private val userRepository: UserSession,
    dialogManager: DialogPresenter,
    remoteLogger: RemoteLogger
) : AbstractPaymentSessionManager(dialogManager, remoteLogger) {

    /**
     * Starts as EMPTY and is filled only by handleBeginPaymentResult, so getPaymentFlow returns
     * EMPTY until the begin response arrives.
     */
    private var paymentInfo: PaymentSessionInfo = PaymentSessionInfo.EMPTY
    /**
     * Set from the begin response; until then getPaymentMethods converts an empty list.
     */
    private var paymentMethods: List<CoopPaymentMethod> = emptyList()
    /**
     * Null before beginOnlinePayment; in that case submitPayment sends an empty payment id and
     * completion posts a null callback URL.
     */
    private var pendingCode: OnlinePayCode? = null

    fun beginOnlinePayment(code: OnlinePayCode) {
        pendingCode = code
        // The state stays Ready while the begin request runs; the response status then moves it on
        // through onPaymentStatusUpdated.
        setState(Ready)

        // retryWhen sits before observeOn, so a confirmed retry resubscribes the request on the io
        // scheduler.
        disposables += paymentWebService.beginPayment2(code.paymentId, userRepository.getUserId())
            .subscribeOn(Schedulers.io())
            .retryWhen(createRetryHandler())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                ::handleBeginPaymentResult,
                ::handleBeginPaymentError
            )

        // Only Completed and Cancelled trigger work here; Ready, InsertingPin and other states are
        // handled elsewhere.
        disposables += state()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { state ->
                when (state) {
                    is Completed -> handlePaymentCompleted()
                    is Cancelled -> handleAlreadyCancelled()
                    else -> {}
                }
            }
    }

    override fun onPaymentStatusUpdated(paymentStatus: PaymentStatus) {
        when (paymentStatus.state) {
            // For online pay, WAITING_FOR_CAPTURE already counts as completion; every other state
            // falls back to the base class handling.
            PaymentState.WAITING_FOR_CAPTURE -> setState(Completed(paymentStatus))
            else -> super.onPaymentStatusUpdated(paymentStatus)
        }
    }

    private fun handleBeginPaymentResult(result: BeginPaymentResponse) {
        // The logo resource is chosen from the retail group together with the line number, then
        // turned into a URI through metaResources.
        val imageUri = RetailGroup.from(result.shop.retailGroup, result.shop.lineNumber)
            .logoResId
            .let { getResourceUri(it, metaResources) }

        // copy keeps any other fields of paymentInfo and replaces only store name, amount and
        // logo.
        paymentInfo = paymentInfo.copy(
            storeName = storeNameFormatter.transform(result.shop.lineNumber),
            amount = result.amountToPay,
            storeLogoUri = imageUri
        )
        paymentMethods = result.availablePaymentMethods

        // The status is applied after info and methods are stored, so an observer reacting to the
        // new state already sees the store data.
        onPaymentStatusUpdated(PaymentStatus(result.paymentStatus))

        // show optional alert dialog
        result.alert?.let { showPaymentDialog(it) }
    }

    private fun handlePaymentCompleted() {
        // The callback URL comes from the code passed to beginOnlinePayment.
        onlinePaySession.postState(OnlinePaySessionState.PaymentCompleted(pendingCode?.callbackUrl))
        close()
    }

    /**
     * Reached when the state becomes Cancelled: Cancelled is posted first, then the error dialog
     * is shown and close() runs once the dialog completes.
     */
    private fun handleAlreadyCancelled() {
        val error = CppApiError.PAYMENT_ALREADY_CANCELLED
        onlinePaySession.postState(OnlinePaySessionState.Cancelled)
        dialogManager.showError(error)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { close() }
    }

    private fun handleBeginPaymentError(error: Throwable) {
        Timber.e(error, "Error while beginOnlinePayment")
        // Failed is posted for every begin error, including the retry-rejected case that closes
        // without a dialog.
        onlinePaySession.postState(OnlinePaySessionState.Failed)

        if (error is RetryRejectedException) {
            close()
            return
        }
        // The wrong-user check runs before the generic mapping; an ApiException whose
        // CodedApiError code equals WRONG_USER_CODE shows WrongUserState instead of the mapped
        // error.
        val errm = if (error.isWrongUserError()) {
            WrongUserState
        } else {
            error.toPaymentError()
        }
        dialogManager.showError(errm)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { close() }
    }

    override fun completePayment(): Completable {
        // Completing a payment here always shows a "Not ready yet" error; the Completable finishes
        // when the dialog does.
        return dialogManager.showError(GenericApiError("Not ready yet"))
            .observeOn(AndroidSchedulers.mainThread())
    }

    override fun getPaymentFlow(): PaymentSessionInfo = paymentInfo

    /**
     * No separate authorization step exists for online pay, so this completes at once.
     */
    override fun authorize(): Completable = Completable.complete()

    override fun submitPayment(options: PaymentOptions): Completable {
        return paymentWebService.confirmPayment2(
            Payment(pendingCode?.paymentId ?: "",
                    PaymentStoreInfo(RetailGroup.UNKNOWN, getPaymentFlow().storeName, 0)),
            options,
            userRepository.getUserId()
        )
            .subscribeOn(Schedulers.io())
            .doOnSuccess { paymentStatus -> onPaymentStatusUpdated(paymentStatus) }
            .ignoreElement()
            .onErrorComplete { error ->
                val paymentError = error.toPaymentError()
                // PIN_REQUIRED is swallowed: the state moves to InsertingPin with these options
                // and the Completable completes, so the caller sees success and verifyPin later
                // resubmits.
                when (paymentError) {
                    CppApiError.PIN_REQUIRED -> {
                        setState(InsertingPin(options))
                        true
                    }
                    else -> false
                }
            }
            .retryWhen(createRetryHandler())
            .onErrorResumeNext { error ->
                when {
                    // A rejected retry cancels with ERROR, which posts Failed and closes.
                    error is RetryRejectedException -> {
                        cancelSession(PaymentSessionManager.CancellationReason.ERROR)
                    }
                    else -> {
                        // The error is replaced by the dialog Completable, so the caller's
                        // Completable completes once the dialog completes instead of failing.
                        val showError = dialogManager.showError(error.toPaymentError())
                            .subscribeOn(AndroidSchedulers.mainThread())
                        when {
                            // Unrecoverable errors cancel the session after the dialog, posting
                            // Failed.
                            error.isUnrecoverablePaymentError() -> {
                                Timber.i("Permanent payment error encountered. Cancelling flow...")
                                showError.andThen(cancelSession(PaymentSessionManager.CancellationReason.ERROR))
                            }
                            else -> showError.doFinally {
                                // During PIN entry, a non-network error other than INVALID_PIN
                                // resets to Initializing; INVALID_PIN keeps InsertingPin so the
                                // user can re-enter the PIN, and network errors leave the state
                                // unchanged.
                                if (state is InsertingPin && !error.isNetworkError() &&
                                    error.toPaymentError() != CppApiError.INVALID_PIN
                                ) {
                                    setState(Initializing)
                                }
                            }
                        }
                    }
                }
            }
            .doOnSubscribe {
                // Placed after retryWhen, so a retry resubscribes upstream without logging the
                // confirmation again.
                remoteLogger.logPaymentConfirmation(options)
            }
    }

    override fun verifyPin(pinCode: String): Completable {
        // The state check runs when verifyPin is called, so a wrong state throws
        // IllegalStateException directly instead of returning a failed Completable; otherwise the
        // confirmed options are resubmitted with the entered PIN.
        return ((state as? InsertingPin)
            ?: throw IllegalStateException("Invalid payment flow state")
                )
            .let { insertPin ->
                insertPin.confirmedOptions.copy(pin = pinCode)
            }.let { options ->
                submitPayment(options)
            }
    }

    override fun cancelSession(reason: PaymentSessionManager.CancellationReason): Completable {
        // Deferred: nothing is posted or closed until the Completable is subscribed; ERROR maps to
        // Failed and every other reason to Cancelled.
        return Completable.fromAction {
            when (reason) {
                PaymentSessionManager.CancellationReason.ERROR ->
                    onlinePaySession.postState(OnlinePaySessionState.Failed)
                else ->
                    onlinePaySession.postState(OnlinePaySessionState.Cancelled)
            }
            close()
        }
    }

    /**
     * Single.just reads paymentMethods when this method is called, so a call before the begin
     * response emits an empty list.
     */
    override fun getPaymentMethods(): Single<List<PaymentMethod>> {
        // Return the payment methods from the server
        return Single.just(paymentMethods.toPaymentMethods())
    }

    /**
     * Only an ApiException with status exactly 500 qualifies; other 5xx codes do not.
     */
    private fun Throwable.isServerError() = (this as? ApiException)?.statusCode == 500

    private fun Throwable.isWrongUserError(): Boolean =
        ((this as? ApiException)?.details as? CodedApiError)?.code == OnlinePayConstants.WRONG_USER_CODE

    /**
     * An UnknownStateException is mapped through its cause; a 500 becomes InternalServerError, and
     * everything else uses toAppError.
     */
    override fun Throwable.toPaymentError(): AppError {
        return when (this) {
            is UnknownStateException -> cause.toPaymentError()
            else -> when {
                this.isServerError() -> InternalServerError
                else -> this.toAppError()
            }
        }
    }

    /**
     * A new handler is built for each chain, with the button labels resolved at that moment.
     */
    private fun createRetryHandler() = RetryHandler(
        dialogManager,
        stringResources.getString(R.string.button_retry),
        stringResources.getString(R.string.payment_button_cancel),
        { it.toPaymentError() },
        this
    )

    /**
     * Offers a retry dialog for network and server errors; any other error is passed on.
     */
    private class RetryHandler(
        private val dialogManager: DialogPresenter,
        private val retryText: String,
        private val cancelText: String,
        private val errorMapper: (Throwable) -> AppError,
        private val manager: OnlinePaymentManager
    ) : Function<Flowable<Throwable>, Publisher<Any>> {
        // Each failed attempt either opens a retry dialog or re-emits the error, and re-emitting
        // it ends retryWhen with that error.
        override fun apply(errors: Flowable<Throwable>): Publisher<Any> {
            return errors.flatMap { error ->
                when {
                    // with(manager) is needed because isServerError is a private extension member
                    // of OnlinePaymentManager.
                    error.isNetworkError() ||
                            with(manager) { error.isServerError() } -> RetryErrors.confirmRetryWithButtons(
                        dialogManager = dialogManager,
                        t = error,
                        retryLabel = retryText,
                        cancelLabel = cancelText,
                        errorExtractor = errorMapper
                    )
                    else -> Flowable.error<Any>(error)
                }
            }
        }
    }

    private fun showPaymentDialog(dialog: Alert) {
        // A null title or message is shown as an empty string; the dialog result is not awaited.
        dialogManager.showMessage(dialog.title.orEmpty(), dialog.message.orEmpty(), ButtonLabels.okLabel)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe()
    }
}
