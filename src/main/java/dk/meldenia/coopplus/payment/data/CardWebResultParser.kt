/*
 * Turns a card web-flow redirect URL into a CardCallbackResult. A status query parameter of
 * "success" completes the flow. Any other value, including a missing one, is logged and becomes a
 * Failure carrying an AppError built from the status and status_code parameters.
 */
package dk.meldenia.coopplus.payment.data

import android.net.Uri
import dk.meldenia.coopplus.core.error.AppError
import dk.meldenia.coopplus.core.error.CodedApiError
import dk.meldenia.coopplus.core.error.CppApiError
import dk.meldenia.coopplus.core.error.GenericActionError
import dk.meldenia.coopplus.payment.data.card.web.CardCallbackResult
import dk.meldenia.coopplus.payment.data.card.web.CardRedirectParser
import timber.log.Timber

class CardWebResultParser : CardRedirectParser() {

  /**
   * Runs the numeric status code through CppApiError.FACTORY. A missing or non-numeric code falls
   * back to UNDEFINED's code. If the factory yields UNDEFINED, GenericActionError is returned
   * instead, so status_code=abc ends as GenericActionError whenever the factory maps that fallback
   * code to UNDEFINED.
   */
  private fun parseError(status: String?, statusCode: String?): AppError {
    val error = CppApiError.FACTORY.create(
      CodedApiError(
        statusCode?.toIntOrNull() ?: CppApiError.UNDEFINED.code,
        status,
        null
      )
    )
    return if (error == CppApiError.UNDEFINED) GenericActionError else error
  }

  override fun resolveRedirect(url: String): CardCallbackResult {
    val uri = Uri.parse(url)
    val status = uri.getQueryParameter("status")
    return when (status) {
      "success" -> CardCallbackResult.Completed
      else -> {
        Timber.w("Credit card '$status' error detected in: $url")
        val statusCode = uri.getQueryParameter("status_code")
        val error = parseError(status, statusCode)
        CardCallbackResult.Failure(error)
      }
    }
  }
}
