/*
 * Runs an online payment for a basket as a session, built on the base session manager's state and
 * dialog handling. beginOnlinePayment initiates payment through the basket service, takes the
 * payment id from the returned URL and begins the payment, keeping the store details and methods.
 * submitPayment confirms with the chosen options and moves to PIN entry when a PIN is required;
 * verifyPin resubmits them with the PIN. authorize completes the basket by order code and marks
 * the payment CONFIRMED. The lateinit fields make this order required: a successful begin before
 * submitPayment or authorize, and a completed submitPayment before a successful authorize.
 */
package dk.meldenia.coopplus.coopfood.data.basketcompletion

import android.net.Uri
import dk.meldenia.coopplus.coopfood.ShopTracking
import dk.meldenia.coopplus.coopfood.TrackingEvents
import dk.meldenia.coopplus.coopfood.data.basket.Basket
import dk.meldenia.coopplus.coopfood.data.basket.BasketWebService
import dk.meldenia.coopplus.coopfood.navigation.FeatureCallbacks
import dk.meldenia.coopplus.coopfood.utils.retryWithBackoff
import dk.meldenia.coopplus.core.arch.dialogs.DialogPresenter
import dk.meldenia.coopplus.core.auth.user.UserSession
import dk.meldenia.coopplus.core.error.ButtonLabels
import dk.meldenia.coopplus.core.error.CppApiError
import dk.meldenia.coopplus.core.error.GenericApiError
import dk.meldenia.coopplus.core.error.exception.RetryRejectedException
import dk.meldenia.coopplus.core.error.isNetworkError
import dk.meldenia.coopplus.core.logging.RemoteLogger
import dk.meldenia.coopplus.core.navigation.ExtendedNavDirections
import dk.meldenia.coopplus.core.resources.ResourceLookup
import dk.meldenia.coopplus.core.store.RetailGroup
import dk.meldenia.coopplus.core.store.Transformer
import dk.meldenia.coopplus.core.utils.extensions.getResourceUri
import dk.meldenia.coopplus.onlinepay.data.OnlinePayCode
import dk.meldenia.coopplus.payment.data.Alert
import dk.meldenia.coopplus.payment.data.BeginPaymentResponse
import dk.meldenia.coopplus.payment.data.CoopPaymentMethod
import dk.meldenia.coopplus.payment.data.Payment
import dk.meldenia.coopplus.payment.data.PaymentMethod
import dk.meldenia.coopplus.payment.data.PaymentOptions
import dk.meldenia.coopplus.payment.data.PaymentState
import dk.meldenia.coopplus.payment.data.PaymentStatus
import dk.meldenia.coopplus.payment.data.PaymentStoreInfo
import dk.meldenia.coopplus.payment.data.core.PaymentWebService
import dk.meldenia.coopplus.payment.data.core.isUnrecoverablePaymentError
import dk.meldenia.coopplus.payment.data.logPaymentConfirmation
import dk.meldenia.coopplus.payment.data.managers.AbstractPaymentSessionManager
import dk.meldenia.coopplus.payment.data.managers.PaymentSessionController.SessionState
import dk.meldenia.coopplus.payment.data.managers.PaymentSessionInfo
import dk.meldenia.coopplus.payment.data.managers.PaymentSessionManager
import dk.meldenia.coopplus.payment.data.toPaymentMethods
import dk.meldenia.coopplus.scanpay.selfcheckout.DialogRetryErrorHandler
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import timber.log.Timber

class BasketPaymentManager(
  private val paymentWebService: PaymentWebService,
  private val basketWebService: BasketWebService,
  private val featureCallbacks: FeatureCallbacks,
  private val tracker: ShopTracking,
  private val storeNameFormatter: Transformer,
  private val metaResources: ResourceLookup,
  private val userRepository: UserSession,
  dialogManager: DialogPresenter,
  remoteLogger: RemoteLogger
) : AbstractPaymentSessionManager(dialogManager, remoteLogger) {
  /**
   * Read by authorize for order-complete tracking, so a successful authorize before any completed
   * submitPayment throws UninitializedPropertyAccessException.
   */
  private lateinit var confirmedPaymentOptions: PaymentOptions

  /**
   * Stays null until the session reaches Completed.
   */
  private var navController: ExtendedNavDirections? = null
  /**
   * Starts EMPTY; handleBeginPaymentResult fills in store name, amount and logo.
   */
  private var paymentFlow: PaymentSessionInfo = PaymentSessionInfo.EMPTY
  private var paymentMethods: List<CoopPaymentMethod> = emptyList()

  /**
   * Both are set inside the begin chain: submitPayment uses paymentId and authorize uses
   * orderCode.
   */
  private lateinit var paymentId: String
  private lateinit var orderCode: String

  fun beginOnlinePayment(basket: Basket) {
    setState(SessionState.Ready)

    // Only the initiate call is wrapped in retryWithBackoff(3); a failure in beginPayment2 goes
    // straight to showErrorDialog.
    disposables += basketWebService.initiatePayment2()
      .retryWhen(retryWithBackoff(3))
      .flatMap { result ->
        orderCode = result.orderCode
        val paymentUrl = Uri.parse(result.paymentUrl)
        // A URL that yields no payment code throws here, which ends in showErrorDialog and closes
        // the session.
        paymentId = OnlinePayCode.fromUri(paymentUrl)?.paymentId
          ?: throw IllegalStateException("Failed parsing url from initPayment response")
        paymentWebService.beginPayment2(paymentId, userRepository.getUserId())
      }
      .subscribeOn(Schedulers.io())
      .subscribe(::handleBeginPaymentResult, ::showErrorDialog)

    disposables += state()
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe { state ->
        when (state) {
          is SessionState.Cancelled -> showAlreadyCancelledError()
          is SessionState.Completed -> {
            this.navController = featureCallbacks.navigator
            // The session is closed three seconds after completion.
            clearSessionAfterDelay()
          }
          else -> {}
        }
      }
  }

  /**
   * The reason is ignored; every cancellation just closes.
   */
  override fun cancelSession(reason: PaymentSessionManager.CancellationReason): Completable {
    return Completable.fromAction { close() }
  }

  /**
   * Always answers with a "Not ready yet" error dialog.
   */
  override fun completePayment(): Completable {
    return dialogManager.showErrorDialog(GenericApiError("Not ready yet"))
      .observeOn(AndroidSchedulers.mainThread())
  }

  override fun getPaymentMethods(): Single<List<PaymentMethod>> {
    return Single.just(paymentMethods.toPaymentMethods())
  }

  override fun getNavController(): ExtendedNavDirections? {
    return navController
  }

  override fun getPaymentFlow(): PaymentSessionInfo {
    return paymentFlow
  }

  /**
   * Completes the basket with the stored orderCode.
   */
  override fun authorize(): Completable {
    return basketWebService.completeBasket2(orderCode)
      .retryWhen(retryWithBackoff(3))
      .observeOn(AndroidSchedulers.mainThread())
      .doOnSuccess {
        if (it.success) {
          tracker.trackEvent(TrackingEvents.orderCompleteEvent(), tracker.orderCompleteParameters(it.orderNumber.toString(), confirmedPaymentOptions))
          onPaymentStatusUpdated(PaymentStatus(state = PaymentState.CONFIRMED))
        } else {
          // Throwing inside doOnSuccess turns a non-success reply into an error for the handler
          // below.
          throw Exception("Payment failed")
        }
      }
      .ignoreElement()
      .onErrorResumeNext { error ->
        Timber.e(error, "Failed completing basket")
        // The error is swallowed: the returned Completable finishes normally once the dialog is
        // dismissed, and the session is closed.
        dialogManager.showErrorDialog(error.toPaymentError()).doOnComplete {
          close()
        }
      }
  }

  /**
   * Options are stored whenever the chain completes, including the PIN-required and handled-error
   * paths.
   */
  override fun submitPayment(options: PaymentOptions): Completable {
    return paymentWebService.confirmPayment2(Payment(paymentId, PaymentStoreInfo(RetailGroup.UNKNOWN, getPaymentFlow().storeName, 0)), options, userRepository.getUserId())
      .subscribeOn(Schedulers.io())
      .doOnSuccess(::onPaymentStatusUpdated)
      .ignoreElement()
      .onErrorComplete { error ->
        if (error.toPaymentError() == CppApiError.PIN_REQUIRED) {
          // update state to inserting pin
          setState(SessionState.InsertingPin(options))
          // Completing here ends the call without error; the new InsertingPin state carries the
          // options that verifyPin later reuses.
          true
        } else {
          false
        }
      }
      .retryWhen(DialogRetryErrorHandler<Any, Any>(dialogManager, errorMapper = { it.toPaymentError() }))
      .onErrorResumeNext { throwable ->
        val showErrorMessage = when (throwable) {
          is RetryRejectedException -> Completable.complete()
          else -> dialogManager.showErrorDialog(throwable.toPaymentError())
            .observeOn(AndroidSchedulers.mainThread())
        }
        when {
          // Reached after a rejected retry (RetryRejectedException, so no second dialog) or any
          // other error; unrecoverable ones close the session after the dialog.
          throwable.isUnrecoverablePaymentError() -> {
            Timber.i("Permanent payment error encountered. Cancelling flow...")
            showErrorMessage
              .andThen(cancelSession(PaymentSessionManager.CancellationReason.ERROR))
          }
          else -> {
            showErrorMessage.doOnComplete {
              // State is read when the dialog is dismissed: network errors leave it alone,
              // INVALID_PIN keeps PIN entry for another try, any other error returns to
              // Initializing.
              if (state is SessionState.InsertingPin) {
                if (throwable.isNetworkError()) {
                  // do nothing on network errors
                } else if (throwable.toPaymentError() != CppApiError.INVALID_PIN) {
                  // leave PIN entry unless the PIN itself was wrong
                  setState(SessionState.Initializing)
                }
              }
            }
          }
        }
      }
      .doOnSubscribe { remoteLogger.logPaymentConfirmation(options) }
      .doOnComplete { confirmedPaymentOptions = options }
  }

  override fun verifyPin(pinCode: String): Completable {
    // Throws at call time, not inside the Completable, if the session is not waiting for a PIN.
    val options = state
      .let { it as? SessionState.InsertingPin }
      ?.confirmedOptions
      ?: throw IllegalStateException("Invalid payment flow state")
    // E.g. options saved at PIN_REQUIRED are resent with pin set to the entered code.
    val confirmedOptions = options.copy(pin = pinCode)
    return submitPayment(confirmedOptions)
  }

  /**
   * Runs on the io scheduler, as the begin chain has no observeOn.
   */
  private fun handleBeginPaymentResult(result: BeginPaymentResponse) {
    // The logo is looked up from the UNKNOWN group's canonical name together with the formatted
    // shop name.
    val logoResId = RetailGroup.fromName(RetailGroup.UNKNOWN.canonicalName, storeNameFormatter.transform(result.shop.name)).logoResId
    val bitmapUri = getResourceUri(logoResId, metaResources)
    paymentFlow = paymentFlow.copy(
      storeName = storeNameFormatter.transform(result.shop.name),
      amount = result.amountToPay,
      storeLogoUri = bitmapUri
    )
    paymentMethods = result.availablePaymentMethods
    onPaymentStatusUpdated(PaymentStatus(state = result.paymentStatus))
    // An optional server alert is shown as a plain message with an OK button.
    result.alert?.let { notifyPaymentAction(it) }
  }

  private fun showAlreadyCancelledError() {
    dialogManager.showErrorDialog(CppApiError.PAYMENT_ALREADY_CANCELLED)
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe {
        // The session closes only after the user dismisses the dialog.
        close()
      }
  }

  /**
   * Handles any failure of the begin chain, including URL parsing.
   */
  private fun showErrorDialog(error: Throwable) {
    Timber.e(error, "Error while beginOnlinePayment")
    dialogManager.showErrorDialog(error.toPaymentError())
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe {
        close()
      }
  }

  private fun notifyPaymentAction(alert: Alert) {
    // Missing title or message become empty strings; the subscription is not added to disposables.
    dialogManager.showMessage(alert.title.orEmpty(), alert.message.orEmpty(), ButtonLabels.okLabel)
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe()
  }

  private fun clearSessionAfterDelay() {
    disposables += Completable.timer(3, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
      .subscribe {
        close()
      }
  }
}
