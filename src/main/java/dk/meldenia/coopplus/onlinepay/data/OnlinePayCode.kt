/*
 * Parses and builds online-pay links that carry a required payment ID and an optional callback
 * URL. fromUri accepts a link whose last path segment or authority is "online-pay".
 */
package dk.meldenia.coopplus.onlinepay.data

import android.net.Uri
import dk.meldenia.coopplus.core.scan.ScanPayCode

data class OnlinePayCode(
  val paymentId: String,
  val callbackUrl: String?
) : ScanPayCode {
  companion object {
    fun fromUri(uri: Uri): OnlinePayCode? {
      return if (uri.lastPathSegment == "online-pay" || uri.authority == "online-pay") {
        // A matching link without paymentId yields null rather than a code.
        val paymentId = uri.getQueryParameter("paymentId") ?: return null
        val callbackUrl = uri.getQueryParameter("callback")

        OnlinePayCode(paymentId = paymentId, callbackUrl = callbackUrl)
      } else {
        null
      }
    }

    fun toUri(paymentId: String, callbackUrl: String?): String = Uri.Builder()
        .scheme("https")
        .authority("whatever")
        .appendPath("online-pay")
        .appendQueryParameter("paymentId", paymentId)
        .apply {
          // When callbackUrl is null the parameter is left out, so fromUri reads it back as null.
          if (callbackUrl != null) {
            appendQueryParameter("callback", callbackUrl)
          }
        }.build()
        .toString()
  }
}
