/*
 * Shows a conversion confirmation web page and turns its result into a payment outcome for the
 * freemium navigator. The page address is built from the three lateinit ids, so they must be set
 * before pageUrl is read. When the page navigates to the callback scheme, handleCallback reads its
 * query and reports timeout, success or cancellation. A load error shows an error dialog first and
 * reports the error when the dialog completes. Every path ends by popping the back stack.
 */
package dk.meldenia.coopplus.freemium.payment

import android.net.Uri
import android.webkit.HttpAuthHandler
import dk.meldenia.coopplus.core.arch.web.BaseWebViewModel
import dk.meldenia.coopplus.core.arch.web.WebHost
import dk.meldenia.coopplus.core.arch.web.basicAuthMock
import dk.meldenia.coopplus.core.arch.dialogs.DialogPresenter
import dk.meldenia.coopplus.core.error.BaseResourceError
import dk.meldenia.coopplus.core.error.GenericActionError
import dk.meldenia.coopplus.core.services.AppInfo
import dk.meldenia.coopplus.freemium.R
import dk.meldenia.coopplus.freemium.flow.FreemiumNavigator
import io.reactivex.functions.Action
import timber.log.Timber

class PaymentViewModel(
  private val dialogManager: DialogPresenter,
  private val navigator: FreemiumNavigator
) : BaseWebViewModel<WebHost>() {

  lateinit var guid: String
  lateinit var receiptId: String
  lateinit var transactionId: String

  /**
   * Each base address already carries a query string, which is why pageUrl appends its ids with
   * "&" rather than "?".
   */
  private fun buildConversionUrl(): String = when (AppInfo.instance.isTesting()) {
    true  -> "https://signup.shop.example/freemium-conversion/bekraeftelse?key=PROD_CONVERSION_KEY"
    false -> "https://dev-signup.shop.example/freemium-conversion/bekraeftelse?key=DEV_CONVERSION_KEY"
  }

  private val callbackUrl = "shopauth://callback"


  // ======================================================
  //    OVERRIDE FUNCTIONS
  // ======================================================

  override fun shouldOverrideUrlLoading(url: String): Boolean {
    // The check uses contains, so the callback can match anywhere in the URL, including inside its
    // query.
    if (callbackUrl.isNotEmpty() && url.contains(callbackUrl)) {
      Timber.d("[WebView] Callback found for %s", url)
      handleCallback(url)

      // Returning true reports the URL as handled, so the custom scheme is not loaded as a page.
      return true
    }

    return false
  }

  override val pageUrl: String get() = buildConversionUrl() + "&orderGuid=" + guid + "&transactionId=" + transactionId + "&receiptId=" + receiptId

  override fun onHttpAuthRequest(
    handler: HttpAuthHandler,
    host: String,
    realm: String
  ) {
    handler.basicAuthMock()

    super.onHttpAuthRequest(handler, host, realm)
  }

  override fun onReceivedError(
    url: String,
    statusCode: Int,
    method: String,
    message: String
  ) {
    Timber.d("handleError: $url statusCode: $statusCode message: $message")
    val error = GenericActionError
    // The result and the pop happen only when the dialog's Completable completes, so the screen
    // stays up while the error is shown.
    val disposable = dialogManager.showError(error).subscribe(Action {
      navigator.setPaymentResult(error = error)
      navigator.shouldPopBackStack()
    })

    // The subscription is tied to the inactive lifecycle, so a dialog still open at that point no
    // longer triggers the navigator.
    disposeOnInactive(disposable)
  }

  private fun handleCallback(url: String) {
    val uri = Uri.parse(url)
    // A missing parameter gives null, which is not "0", so a callback without conversioncomplete
    // counts as complete; only an explicit "0" does not.
    val isConversionComplete = uri.getQueryParameter("conversioncomplete") != "0"
    val isPaymentTimeout = uri.getQueryParameter("payment") == "1"

    // Timeout is tested first, so "payment=1" reports the timeout error even when
    // conversioncomplete is also set.
    when {
      isPaymentTimeout -> navigator.setPaymentResult(
        error = BaseResourceError(
          R.string.error_generic_action_title,
          R.string.error_payment_timeout_body
        )
      )
      isConversionComplete -> navigator.setPaymentResult(
        success = true
      )
      else -> navigator.setPaymentResult(
        cancelled = true
      )
    }

    navigator.shouldPopBackStack()
  }
}
