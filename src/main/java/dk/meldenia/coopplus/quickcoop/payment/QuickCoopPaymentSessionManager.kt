/*
 * Runs one Quick Coop payment against PaymentWebService. startSession stores the payment id and
 * watches the session state. startPayment loads the payment into sessionInfo and paymentMethods.
 * submitPayment, verifyPin and completePayment confirm it and pass each returned PaymentStatus to
 * onPaymentStatusUpdated, which moves the shared state. Network calls run on io, and dialogs are
 * subscribed on the main thread. Errors left after retries show a dialog unless the retry was
 * rejected, then close the session or step back.
 */
package dk.meldenia.coopplus.quickcoop.payment

import androidx.core.net.toUri
import dk.meldenia.coopplus.core.arch.dialogs.DialogPresenter
import dk.meldenia.coopplus.core.auth.user.UserSession
import dk.meldenia.coopplus.core.error.CppApiError
import dk.meldenia.coopplus.core.error.exception.RetryRejectedException
import dk.meldenia.coopplus.core.error.isNetworkError
import dk.meldenia.coopplus.core.logging.RemoteLogger
import dk.meldenia.coopplus.core.store.Transformer
import dk.meldenia.coopplus.payment.data.BeginPaymentResponse
import dk.meldenia.coopplus.payment.data.PaymentMethod
import dk.meldenia.coopplus.payment.data.PaymentOptions
import dk.meldenia.coopplus.payment.data.PaymentState
import dk.meldenia.coopplus.payment.data.PaymentStatus
import dk.meldenia.coopplus.payment.data.core.PaymentWebService
import dk.meldenia.coopplus.payment.data.core.isUnrecoverablePaymentError
import dk.meldenia.coopplus.payment.data.logPaymentConfirmation
import dk.meldenia.coopplus.payment.data.managers.AbstractPaymentSessionManager
import dk.meldenia.coopplus.payment.data.managers.PaymentSessionController.SessionState
import dk.meldenia.coopplus.payment.data.managers.PaymentSessionInfo
import dk.meldenia.coopplus.payment.data.managers.PaymentSessionManager
import dk.meldenia.coopplus.payment.data.toPaymentMethods
import dk.meldenia.coopplus.scanpay.selfcheckout.DialogRetryErrorHandler
import dk.meldenia.coopplus.stores.factory.StoresRepository
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import timber.log.Timber
import java.util.concurrent.TimeUnit

class QuickCoopPaymentSessionManager(
  private val paymentWebService: PaymentWebService,
  private val storesRepository: StoresRepository,
  private val userRepository: UserSession,
  private val storeNameFormatter: Transformer,
  remoteLogger: RemoteLogger,
  dialogManager: DialogPresenter
) : AbstractPaymentSessionManager(dialogManager, remoteLogger) {

  /**
   * Assigned whenever submitPayment completes, including when PIN_REQUIRED was swallowed or
   * onErrorResumeNext recovered an error.
   */
  private var paymentOptions: PaymentOptions? = null
  private var sessionCompleted = false

  private var paymentMethods = listOf<PaymentMethod>()
  /**
   * Starts as PaymentSessionInfo.EMPTY and is rebuilt with copy: first the payment id in
   * startSession, then store name, amount and logo in beginPayment.
   */
  var sessionInfo: PaymentSessionInfo = PaymentSessionInfo.EMPTY
    private set

  override fun getPaymentFlow() = sessionInfo

  /**
   * Fetches the payment, shows any server alert, then loads the store chain. Its success callback
   * fills sessionInfo and paymentMethods, drops MobilePay methods and pushes the initial status.
   */
  private fun beginPayment(paymentId: String): Completable {
    // Set inside flatMap and read in doOnSuccess, because after flatMap the stream carries the
    // chain instead of the response.
    lateinit var beginPaymentResponse: BeginPaymentResponse

    val updateSessionStateCompletable = paymentWebService.beginPayment2(paymentId, userRepository.userId)
      .flatMap {
        beginPaymentResponse = it

        // The alert is subscribed on the main thread and observed back on io, so the chain lookup
        // stays off the main thread. With no alert, the chain is requested at once.
        val alertCompletable = it.alert?.let { alert ->
          dialogManager.showMessage(alert.title!!, alert.message!!)
            .subscribeOn(AndroidSchedulers.mainThread())
            .observeOn(Schedulers.io())
        } ?: Completable.complete()

        alertCompletable
          .andThen(storesRepository.getChain(it.shop.chainId))
      }
      .doOnSuccess { chain ->
        val formattedStoreName = storeNameFormatter.transform(beginPaymentResponse.shop.name)
        val logoUri = (chain.logoUrl ?: "").toUri()

        sessionInfo = sessionInfo.copy(
          storeName = formattedStoreName,
          amount = beginPaymentResponse.amountToPay,
          storeLogoUri = logoUri
        )

        paymentMethods = beginPaymentResponse.availablePaymentMethods
          .toPaymentMethods()
          .filter {
            it.type != PaymentMethod.Type.MOBILE_PAY
          }

        // Runs after sessionInfo is updated. A WAITING_FOR_CAPTURE status therefore already moves
        // the session to Completed here.
        onPaymentStatusUpdated(
          PaymentStatus(
            state = beginPaymentResponse.paymentStatus,
            amount = beginPaymentResponse.amountToPay
          )
        )
      }
      .ignoreElement()

    return updateSessionStateCompletable
  }

  private fun onPaymentCancelled() {
    Timber.i("Payment has been cancelled. Clearing session...")
    close()
  }

  private fun onPaymentCompleted() {
    Timber.i("Payment has been completed. Clearing session in a few seconds...")

    // Waits 2500 ms on the main thread, then sets sessionCompleted before close, so
    // isSessionCompleted is already true when close runs.
    Completable
      .timer(2500, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
      .subscribe {
        sessionCompleted = true
        close()
      }
      .disposeOnClear()
  }

  val isSessionCompleted
    get() = sessionCompleted

  /**
   * Must run before startPayment and the later calls, since they read sessionInfo.paymentId.
   * Cancelled closes at once, Completed closes after a delay, and all other states are ignored.
   */
  fun startSession(paymentId: String) {
    setState(SessionState.Ready)
    sessionInfo = sessionInfo.copy(paymentId = paymentId)

    state()
      .subscribe {
        when (it) {
          is SessionState.Cancelled -> onPaymentCancelled()
          is SessionState.Completed -> onPaymentCompleted()
          else -> {}
        }
      }
      .disposeOnClear()
  }

  /**
   * The reason is not used. close runs when the returned Completable is subscribed, not when this
   * method is called.
   */
  override fun cancelSession(reason: PaymentSessionManager.CancellationReason): Completable =
    Completable.fromAction {
      Timber.i("Payment has been cancelled by app. Clearing session...")
      close()
    }

  /**
   * Errors from beginPayment go to DialogRetryErrorHandler through retryWhen. Anything still
   * failing after that ends the session.
   */
  override fun startPayment(): Completable {
    return beginPayment(sessionInfo.paymentId)
      .subscribeOn(Schedulers.io())
      .retryWhen(
        DialogRetryErrorHandler<Any, Any>(
          dialogManager = dialogManager,
          errorMapper = ThrowableToErrorMapper
        )
      )
      .onErrorResumeNext { throwable ->
        val followUp = if (throwable is RetryRejectedException) {
          Completable.complete()
        } else {
          dialogManager.showError(throwable.toPaymentError())
            .subscribeOn(AndroidSchedulers.mainThread())
        }

        // Every remaining error is treated as permanent. The dialog, if any, completes first, then
        // cancelSession closes the session.
        Timber.i("Permanent payment error encountered. Cancelling flow...")
        followUp.andThen(cancelSession(PaymentSessionManager.CancellationReason.ERROR))
      }
  }

  /**
   * Confirms the MobilePay step. A status that leaves the state at WaitingForMobilePayPayment
   * fails the check inside doOnSuccess, so the attempt errors.
   * perseveringRetryWithServerSideStateCheck then runs the lambda, which re-fetches the status and
   * applies the same check.
   */
  override fun completePayment(): Completable =
    paymentWebService.confirmMobilePayStep(sessionInfo.paymentId, userRepository.userId)
      .subscribeOn(Schedulers.io())
      .doOnSuccess {
        onPaymentStatusUpdated(it)
        val currentState = state
        check(currentState !is SessionState.WaitingForMobilePayPayment) { "Check failed." }
      }
      .ignoreElement()
      .perseveringRetryWithServerSideStateCheck(
        action = "confirm mobile pay",
        skipUnknownStateRetry = true,
      ) {
        paymentWebService.getPaymentStatusById(sessionInfo.paymentId, userRepository.userId)
          .doOnSuccess {
            onPaymentStatusUpdated(it)
            val currentState = state
            check(currentState !is SessionState.WaitingForMobilePayPayment) { "Check failed." }
          }
          .ignoreElement()
      }
      .onErrorResumeNext { throwable ->
        val followUp = if (throwable is RetryRejectedException) {
          Completable.complete()
        } else {
          dialogManager.showError(throwable.toPaymentError())
            .subscribeOn(AndroidSchedulers.mainThread())
        }

        // Unrecoverable errors cancel after the dialog. Other errors reset the state to
        // Initializing, and the result completes without error.
        if (throwable.isUnrecoverablePaymentError()) {
          Timber.i("Permanent payment error encountered. Cancelling flow...")
          followUp.andThen(cancelSession(PaymentSessionManager.CancellationReason.ERROR))
        } else {
          followUp.doOnComplete {
            setState(SessionState.Initializing)
          }
        }
      }

  /**
   * Single.just captures the list at call time, so a call made before beginPayment succeeds gets
   * an empty list.
   */
  override fun getPaymentMethods() = Single.just(paymentMethods)

  /**
   * Thrown when authorize is called, not emitted through the Completable.
   */
  override fun authorize(): Completable =
    throw UnsupportedOperationException("No need to poll for payment completion")

  /**
   * A PIN_REQUIRED error becomes success after switching to InsertingPin, so verifyPin is expected
   * next. The server-side check accepts WaitingForCapture, WaitingForMobilePayPayment or
   * Completed. Each subscribe logs the confirmation.
   */
  override fun submitPayment(options: PaymentOptions): Completable {
    Timber.i("Processing payment confirmation for payment #%s", sessionInfo.paymentId)
    return paymentWebService.confirmPaymentById(sessionInfo.paymentId, options, userRepository.userId)
      .subscribeOn(Schedulers.io())
      .doOnSuccess {
        onPaymentStatusUpdated(it)
      }
      .ignoreElement()
      .onErrorComplete {
        if (it.toPaymentError() == CppApiError.PIN_REQUIRED) {
          setState(SessionState.InsertingPin(options))
          return@onErrorComplete true
        }
        false
      }
      .perseveringRetryWithServerSideStateCheck(
        action = "confirm payment",
        skipUnknownStateRetry = true,
      ) {
        paymentWebService.getPaymentStatusById(sessionInfo.paymentId, userRepository.userId)
          .doOnSuccess {
            onPaymentStatusUpdated(it)
            val currentState = state
            // The fetched status must have moved the session to a waiting or completed state;
            // otherwise the check fails and this attempt errors.
            check(
              currentState is SessionState.WaitingForCapture ||
                currentState is SessionState.WaitingForMobilePayPayment ||
                currentState is SessionState.Completed
            ) {
              "Check failed."
            }
          }
          .ignoreElement()
      }
      .onErrorResumeNext { throwable ->
        val followUp = if (throwable is RetryRejectedException) {
          Completable.complete()
        } else {
          dialogManager.showError(throwable.toPaymentError())
            .subscribeOn(AndroidSchedulers.mainThread())
        }

        // Unrecoverable errors cancel the session. Other errors keep it open, possibly still in
        // InsertingPin so the PIN can be entered again.
        if (throwable.isUnrecoverablePaymentError()) {
          Timber.i("Permanent payment error encountered. Cancelling flow...")
          return@onErrorResumeNext followUp.andThen(cancelSession(PaymentSessionManager.CancellationReason.ERROR))
        } else {
          return@onErrorResumeNext followUp.doOnComplete {
            // Leave PIN entry only for errors that are neither network errors nor an invalid PIN
            if (state is SessionState.InsertingPin &&
              !throwable.isNetworkError() && throwable.toPaymentError() != CppApiError.INVALID_PIN
            ) {
              setState(SessionState.Initializing)
            }
          }
        }
      }
      .doOnSubscribe { remoteLogger.logPaymentConfirmation(options) }
      .doOnComplete { paymentOptions = options }
  }

  /**
   * Requires the InsertingPin state set by submitPayment; otherwise error throws
   * IllegalStateException at call time. The stored options are resubmitted with the PIN, so
   * INVALID_PIN keeps InsertingPin.
   */
  override fun verifyPin(pinCode: String): Completable {
    val insertPinState = state as? SessionState.InsertingPin
      ?: error("Invalid payment state")

    val newPaymentOptions = insertPinState.confirmedOptions.copy(pin = pinCode)
    return submitPayment(newPaymentOptions)
  }

  /**
   * WAITING_FOR_CAPTURE counts as Completed here and carries the status. The superclass handles
   * every other state.
   */
  override fun onPaymentStatusUpdated(paymentStatus: PaymentStatus) {
    when (paymentStatus.state) {
      PaymentState.WAITING_FOR_CAPTURE -> setState(SessionState.Completed(paymentStatus))
      else -> super.onPaymentStatusUpdated(paymentStatus)
    }
  }

  override fun toString(): String {
    return "QuickCoopPaymentSessionManager(sessionInfo=$sessionInfo)"
  }
}
