/*
 * Runs one Scan Pay checkout payment for a basket, from choosing a payment method through basket
 * confirmation, cancellation and timeout. startSession must run first, because it fills the
 * lateinit payment info and timer that every other method reads. Payment web service replies pass
 * through onPaymentStatusUpdated, which moves the shared session state. A state observer reacts to
 * that state: WaitingForCapture confirms the basket, and Completed tracks and closes. Each network
 * call pauses the timeout timer while it runs and resumes it on recoverable failures. Timer expiry
 * shows an error and cancels the session.
 */
package dk.meldenia.coopplus.scanpay.core.payment

import dk.meldenia.coopplus.core.arch.dialogs.DialogPresenter
import dk.meldenia.coopplus.core.auth.user.UserSession
import dk.meldenia.coopplus.core.error.CppApiError
import dk.meldenia.coopplus.core.error.asSpecificOr
import dk.meldenia.coopplus.core.error.exception.RetryRejectedException
import dk.meldenia.coopplus.core.error.exception.UnknownStateException
import dk.meldenia.coopplus.core.error.isNetworkError
import dk.meldenia.coopplus.core.logging.RemoteLogger
import dk.meldenia.coopplus.core.model.money.Amount
import dk.meldenia.coopplus.core.resources.ResourceLookup
import dk.meldenia.coopplus.core.store.RetailGroup
import dk.meldenia.coopplus.core.store.Transformer
import dk.meldenia.coopplus.core.tracking.TrackingManager
import dk.meldenia.coopplus.core.utils.extensions.getResourceUri
import dk.meldenia.coopplus.payment.data.CoopPaymentMethod
import dk.meldenia.coopplus.payment.data.PaymentMethod
import dk.meldenia.coopplus.payment.data.PaymentOptions
import dk.meldenia.coopplus.payment.data.PaymentState
import dk.meldenia.coopplus.payment.data.PaymentStatus
import dk.meldenia.coopplus.payment.data.SelfScanningPaymentInfo
import dk.meldenia.coopplus.payment.data.core.PaymentWebService
import dk.meldenia.coopplus.payment.data.core.isUnrecoverablePaymentError
import dk.meldenia.coopplus.payment.data.logPaymentCancellation
import dk.meldenia.coopplus.payment.data.logPaymentConfirmation
import dk.meldenia.coopplus.payment.data.managers.AbstractPaymentSessionManager
import dk.meldenia.coopplus.payment.data.managers.PaymentSessionController.SessionState
import dk.meldenia.coopplus.payment.data.managers.PaymentSessionInfo
import dk.meldenia.coopplus.payment.data.managers.PaymentSessionManager
import dk.meldenia.coopplus.payment.data.toPaymentMethods
import dk.meldenia.coopplus.scanpay.reconnectTimeoutSeconds
import dk.meldenia.coopplus.scanpay.core.CancelPaymentError
import dk.meldenia.coopplus.scanpay.core.PaymentExpiredError
import dk.meldenia.coopplus.scanpay.core.toScanPayError
import dk.meldenia.coopplus.scanpay.core.ScanPayController
import dk.meldenia.coopplus.scanpay.data.Basket
import dk.meldenia.coopplus.scanpay.data.BasketManager
import dk.meldenia.coopplus.scanpay.data.BasketState
import dk.meldenia.coopplus.scanpay.logPaymentStateMismatch
import dk.meldenia.coopplus.scanpay.trackPaymentCompleted
import dk.meldenia.coopplus.utils.PausableTimer

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Function
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.schedulers.Schedulers

import org.reactivestreams.Publisher

import timber.log.Timber

import java.util.concurrent.TimeUnit

class ScanPayPaymentSessionManager(
  private val scanPayManager: ScanPayController,
  private val basketManager: BasketManager,
  private val paymentWebService: PaymentWebService,
  private val tracker: TrackingManager,
  private val storeNameFormatter: Transformer,
  private val metaResources: ResourceLookup,
  private val userRepository: UserSession,
  remoteLogger: RemoteLogger,
  dialogManager: DialogPresenter
) : AbstractPaymentSessionManager(dialogManager, remoteLogger) {

  /**
   * Created in startSession, so touching it earlier throws UninitializedPropertyAccessException.
   */
  private lateinit var paymentTimer: PausableTimer
  /**
   * Built from the basket in startSession and read by every later call, including toString through
   * getPaymentFlow.
   */
  private lateinit var paymentInfo: SelfScanningPaymentInfo
  /**
   * Assigned when submitPayment completes and read when the Completed state is tracked.
   */
  private lateinit var confirmedPaymentOptions: PaymentOptions

  /**
   * Turns the raw method list from fetchPaymentMethods2 into PaymentMethod values.
   */
  private object PaymentMethodMapper : Function<List<CoopPaymentMethod>, List<PaymentMethod>> {
    override fun apply(it: List<CoopPaymentMethod>) = it.toPaymentMethods()
  }

  // Retries after a 2 second delay on each failure
  private object RetryWithDelay : Function<Flowable<Throwable>, Publisher<*>> {
    /**
     * Each upstream error becomes a 2 second timer on the io scheduler, and its tick makes
     * retryWhen resubscribe; there is no attempt limit.
     */
    override fun apply(it: Flowable<Throwable>) = it.flatMap(RetryDelay)

    object RetryDelay : Function<Throwable, Publisher<out Long>> {
      override fun apply(it: Throwable) = Flowable.timer(2, TimeUnit.SECONDS, Schedulers.io())
    }
  }

  // Retries after a 2 second delay on each failure
  private object RetryPollWithDelay : Function<Flowable<Throwable>, Publisher<*>> {
    /**
     * Same unbounded 2 second scheme; authorize applies it to the payment status poll.
     */
    override fun apply(it: Flowable<Throwable>) = it.flatMap(RetryPollDelay)

    object RetryPollDelay : Function<Throwable, Publisher<out Long>> {
      override fun apply(it: Throwable) = Flowable.timer(2, TimeUnit.SECONDS, Schedulers.io())
    }
  }

  /**
   * Runs when the state becomes WaitingForCapture. When the outcome is unclear, the server-side
   * check counts as success only if the refetched basket is PURCHASED, since the check throws
   * otherwise.
   */
  private fun confirmBasketPayment() {
    disposables += basketManager.confirmBasket()
      .subscribeOn(Schedulers.io())
      .let {
        it.perseveringRetryWithServerSideStateCheck(
          action = "confirm basket payment",
          skipUnknownStateRetry = false,
          checkServerSideResult = { basketManager.fetchBasketStatus().doOnComplete { check(basketManager.basket.state == BasketState.PURCHASED) } }
        )
      }
      .onErrorResumeNext {
        // With skipUnknownStateRetry false the retry helper is expected to resolve unknown state;
        // if one still arrives, check throws and the subscription ends in error.
        check(it !is UnknownStateException) { "State must be known after confirming payment" }
        when (it) {
          is RetryRejectedException -> {
            Timber.i("User rejected retry of confirm basket payment. Restarting flow...")
            // Balances the pause in doOnSubscribe before restarting from Initializing.
            paymentTimer.resume()
            Completable.fromAction { setState(SessionState.Initializing) }
          }
          else -> {
            // Unrecoverable errors leave the timer paused because they lead to cancelSession,
            // which pauses it again anyway.
            if (!it.isUnrecoverablePaymentError()) paymentTimer.resume()

            // The branch is deferred so that it is chosen only after the error dialog completes.
            dialogManager.showError(it.toPaymentError())
              .subscribeOn(AndroidSchedulers.mainThread())
              .andThen(Completable.defer {
                when {
                  it.isUnrecoverablePaymentError() -> {
                    Timber.i("Permanent payment error encountered. Cancelling flow...")
                    cancelSession(PaymentSessionManager.CancellationReason.ERROR)
                  }
                  else -> {
                    Timber.i("Recoverable payment error encountered. Restarting flow...")
                    Completable.fromAction { setState(SessionState.Initializing) }
                  }
                }
              })
          }
        }
      }
      .doOnSubscribe {
        paymentTimer.pause()
      }
      .subscribe()
  }

  /**
   * Asks Scan Pay to cancel and, when the result is unclear, accepts only a basket that is back in
   * OPEN. The timer is resumed on every failure path.
   */
  override fun cancelSession(reason: PaymentSessionManager.CancellationReason): Completable {
    return scanPayManager.cancelPayment()
      .let {
        it.perseveringRetryWithServerSideStateCheck(
          action = "cancel payment",
          skipUnknownStateRetry = false,
          checkServerSideResult = { basketManager.fetchBasketStatus().doOnComplete { check(basketManager.basket.state == BasketState.OPEN) } }
        )
      }
      .onErrorResumeNext {
        check(it !is UnknownStateException) { "State must be known after cancelling payment" }
        paymentTimer.resume()
        when (it) {
          is RetryRejectedException -> {
            Timber.i("User rejected retry of cancel payment. Restarting flow...")
            Completable.fromAction { setState(SessionState.Initializing) }
          }
          else -> {
            Timber.w("Failed to cancel payment. Going back to options screen: %s", it.toString())
            // Falls back to CancelPaymentError when the mapped error is not more specific.
            dialogManager.showError(it.toPaymentError().asSpecificOr(CancelPaymentError))
              .andThen(Completable.fromAction { setState(SessionState.Initializing) })
              .subscribeOn(AndroidSchedulers.mainThread())
          }
        }
      }
      .doOnSubscribe {
        paymentTimer.pause()
        // Sits outside the retry wrapper, so the reason is logged once per subscription, not once
        // per internal retry.
        remoteLogger.logPaymentCancellation(reason)
      }
  }

  fun startSession(basket: Basket) {
    // A basket without a payment reference throws IllegalStateException here, before any state is
    // set. The total is narrowed to Float.
    paymentInfo = SelfScanningPaymentInfo(
      basket.id,
      false,
      basket.paymentReference
        ?: error("Missing payment reference"),
      basket.total.amount.toFloat(),
      "8888",
      basket.store.id.toLong(),
      basket.store.name,
      basket.store.retailGroup
    )

    // The state is set before the observers below subscribe, so the state observer starts from
    // Initializing.
    setState(SessionState.Initializing)

    // skip(1) drops the first emission, so only later session changes can close this payment
    // session.
    disposables += scanPayManager.sessions()
      .skip(1)
      .subscribe {
        when {
          // An inactive session or a basket reopened to OPEN closes the session; every other
          // update is ignored.
          !it.isActive() -> {
            Timber.d("Detected Scan Pay session clearing. Clearing payment session...")

            close()
          }
          it.basket?.state == BasketState.OPEN -> {
            Timber.d("Detected open Scan Pay basket. Clearing payment session...")

            close()
          }
        }
      }

    // The handler reads the current state field rather than the emitted value.
    disposables += state()
      .subscribe {
        when (state) {
          is SessionState.WaitingForCapture -> confirmBasketPayment()
          is SessionState.Completed -> {
            // Uses confirmedPaymentOptions, so Completed is expected only after submitPayment has
            // completed.
            tracker.trackPaymentCompleted(
              sessionInfo = getPaymentFlow(),
              paymentOptions = confirmedPaymentOptions,
              session = scanPayManager.session
            )
            close()
          }
          else -> {}
        }
      }

    // The timer is created after the observers; at that point the state is still Initializing, so
    // confirmBasketPayment cannot yet reach it.
    paymentTimer = PausableTimer(reconnectTimeoutSeconds)

    // At expiry the expired dialog is shown on the main thread and then the session is cancelled
    // with EXPIRATION. Both steps are deferred, so they are built only when the timer fires.
    disposables += paymentTimer.awaitTimeout()
      .observeOn(AndroidSchedulers.mainThread())
      .andThen(Completable.defer {
        dialogManager.showError(PaymentExpiredError)
      })
      .andThen(Completable.defer {
        Timber.d("Payment timer expired. Cancelling payment...")
        cancelSession(PaymentSessionManager.CancellationReason.EXPIRATION)
      })
      .subscribe()
  }

  override fun submitPayment(options: PaymentOptions): Completable {
    Timber.i("Processing payment confirmation for receipt #%s with: %s", paymentInfo.receiptId, options)
    return paymentWebService.createVirtualPosPayment2(paymentInfo, options, userRepository.userId)
      .subscribeOn(Schedulers.io())
      .doOnSuccess { onPaymentStatusUpdated(it) }
      .ignoreElement()
      .onErrorComplete {
        (it.toPaymentError() == CppApiError.PIN_REQUIRED)
            .also {
              // PIN_REQUIRED is swallowed as completion and moves the state to InsertingPin with
              // these options, which verifyPin later resends with the PIN.
              if (it) setState(SessionState.InsertingPin(options))
            }
      }
      .let {
        // The server-side check accepts only WaitingForCapture or WaitingForMobilePayPayment after
        // the refreshed status has been applied.
        it.perseveringRetryWithServerSideStateCheck(
          action = "confirm payment",
          skipUnknownStateRetry = true,
          checkServerSideResult = {
            paymentWebService.getVirtualPosPaymentStatus2(
              receiptId = paymentInfo.receiptId,
              memberId = userRepository.userId
            )
              .doOnSuccess { onPaymentStatusUpdated(it) }
              .ignoreElement()
              .doOnComplete { check(state is SessionState.WaitingForCapture || state is SessionState.WaitingForMobilePayPayment) }
          }
        )
      }
      .onErrorResumeNext { throwable ->
        (if (throwable is RetryRejectedException) Completable.complete() else dialogManager.showError(throwable.toPaymentError())
          .subscribeOn(AndroidSchedulers.mainThread()))
          .let {
            // A rejected retry skips the dialog but still passes through the same
            // cancel-or-recover decision below.
            if (throwable.isUnrecoverablePaymentError()) {
              Timber.i("Permanent payment error encountered. Cancelling flow...")
              it.andThen(cancelSession(PaymentSessionManager.CancellationReason.ERROR))
            } else {
              // On a recoverable error the flow falls back to Initializing only from InsertingPin,
              // and only when the error is neither a network error nor INVALID_PIN. Otherwise the
              // user stays on PIN entry and can try again.
              paymentTimer.resume()
              it.doOnComplete {
                if (state is SessionState.InsertingPin && !throwable.isNetworkError() &&
                  throwable.toPaymentError() != CppApiError.INVALID_PIN) setState(SessionState.Initializing)
              }
            }
          }
      }
      .doOnSubscribe {
        // Pauses the timer for the whole call, including retries.
        paymentTimer.pause()
        remoteLogger.logPaymentConfirmation(options)
      }
      .doOnComplete {
        // The timer resumes only when the user must act again, for example after PIN_REQUIRED has
        // set InsertingPin. The options are stored even after a handled error, because
        // onErrorResumeNext completes.
        if (state is SessionState.Initializing || state is SessionState.InsertingPin) paymentTimer.resume()
        confirmedPaymentOptions = options
      }
  }

  /**
   * Only InsertingPin is accepted; in any other state this throws synchronously, before any
   * Completable is returned.
   */
  override fun verifyPin(pinCode: String) = when (val currentState = state) {
    is SessionState.InsertingPin -> {
      submitPayment(currentState.confirmedOptions.copy(pin = pinCode))
    }
    else -> throw IllegalStateException("Invalid payment flow state")
  }

  /**
   * Uses the receipt id as the payment id. The timer resumes once the methods arrive, so the
   * countdown runs while the user chooses a method.
   */
  override fun getPaymentMethods(): Single<List<PaymentMethod>> =
    paymentWebService.fetchPaymentMethods2(paymentId = getPaymentFlow().paymentId, memberId = userRepository.userId)
      .map(PaymentMethodMapper)
      .doOnSuccess {
        paymentTimer.resume()
      }

  /**
   * The amount is always labelled DKK, and the logo is looked up through the store's retail group
   * and name.
   */
  override fun getPaymentFlow(): PaymentSessionInfo =
    PaymentSessionInfo(
      paymentId = paymentInfo.receiptId,
      storeName = storeNameFormatter.transform(paymentInfo.storeName),
      amount = Amount("DKK", paymentInfo.amount),
      storeLogoUri = getResourceUri(RetailGroup.fromName(paymentInfo.storeRetailGroup.canonicalName, paymentInfo.storeName).logoResId, metaResources)
    )

  /**
   * Confirms the MobilePay step. A status still in WaitingForMobilePayPayment fails the check, so
   * that reply counts as a failure for the retry wrapper.
   */
  override fun completePayment() = paymentWebService.confirmVirtualPosPaymentStep(paymentInfo, memberId = userRepository.userId)
    .subscribeOn(Schedulers.io())
    .doOnSuccess {
      onPaymentStatusUpdated(it)
      check(state !is SessionState.WaitingForMobilePayPayment)
    }
    .ignoreElement()
    .let {
      it.perseveringRetryWithServerSideStateCheck(
        action = "confirm mobile pay",
        skipUnknownStateRetry = true,
        checkServerSideResult = {
          paymentWebService.getVirtualPosPaymentStatus2(paymentInfo.receiptId, memberId = userRepository.userId)
            .doOnSuccess {
              onPaymentStatusUpdated(it)
              check(state !is SessionState.WaitingForMobilePayPayment)
            }
            .ignoreElement()
        }
      )
    }
    .onErrorResumeNext { throwable ->
      (if (throwable is RetryRejectedException) Completable.complete() else dialogManager.showError(throwable.toPaymentError())
        .subscribeOn(AndroidSchedulers.mainThread()))
        .let {
          if (throwable.isUnrecoverablePaymentError()) {
            Timber.i("Permanent payment error encountered. Cancelling flow...")
            it.andThen(cancelSession(PaymentSessionManager.CancellationReason.ERROR))
          } else {
            paymentTimer.resume()
            it.doOnComplete {
              // Unlike submitPayment, every recoverable failure here returns the flow to
              // Initializing.
              setState(SessionState.Initializing)
            }
          }
        }
    }
    .doOnSubscribe {
      paymentTimer.pause()
    }

  /**
   * Polls the basket every 2 seconds until it is no longer PENDING_PURCHASE, then reads the
   * payment status with retries. The mismatch error is raised after retryWhen, so it is not
   * retried, and onErrorComplete makes authorize complete on any error.
   */
  override fun authorize(): Completable {
    return basketManager.fetchBasketStatus()
      .doOnComplete {
        check(basketManager.basket.state != BasketState.PENDING_PURCHASE)
      }
      .retryWhen(RetryWithDelay)
      .andThen(
        paymentWebService.getVirtualPosPaymentStatus2(paymentInfo.receiptId, memberId = userRepository.userId)
          .retryWhen(RetryPollWithDelay)
          .doOnSuccess {
            onPaymentStatusUpdated(it)
            // Only CONFIRMED and CANCELLED fit a basket that has left PENDING_PURCHASE; any other
            // state is logged remotely before erroring.
            if (it.state != PaymentState.CONFIRMED && it.state != PaymentState.CANCELLED) {
              remoteLogger.logPaymentStateMismatch(it)
              error("Payment status doesn't match basket state: $it")
            }
          }
          .subscribeOn(Schedulers.io())
      )
      .ignoreElement()
      .onErrorComplete()
  }

  /**
   * CANCELLED restarts from Initializing and resumes the timer; every other state is handled by
   * the base class.
   */
  override fun onPaymentStatusUpdated(paymentStatus: PaymentStatus) {
    when (paymentStatus.state) {
      PaymentState.CANCELLED -> {
        setState(SessionState.Initializing)
        paymentTimer.resume()
      }
      else -> super.onPaymentStatusUpdated(paymentStatus)
    }
  }

  /**
   * Calls getPaymentFlow, so it also requires startSession to have run.
   */
  override fun toString() = "ScanPayPaymentSessionManager(sessionInfo=${getPaymentFlow()})"

  /**
   * Errors are mapped through toScanPayError for the dialogs and error checks above.
   */
  override fun Throwable.toPaymentError() = toScanPayError()
}
