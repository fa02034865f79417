/*
 * For 4xx responses, parses the body directly as a NamedApiError, hands it to the injected factory
 * and throws the resulting ApiException. Other codes pass through without effect. Unlike the coded
 * handler, the JSON has no wrapping error key and there is no default factory.
 */
package dk.meldenia.coopplus.core.error

import com.google.gson.Gson
import dk.meldenia.coopplus.core.error.exception.ApiException
import dk.meldenia.coopplus.core.persistence.ErrorDetector
import dk.meldenia.coopplus.core.utils.extensions.peekBodyString
import okhttp3.Response
import timber.log.Timber

// Parses error details from JSON response data
class NamedApiErrorHandler(
    private val errorFactory: AppError.ErrorFactory<in NamedApiError>
) : ErrorDetector {

    override fun checkResponse(response: Response, gson: Gson) {
        val code = response.code

        if (code in 400..499) {
            val body = response.peekBodyString()

            val apiException = try {
                // Alternate names let Gson fill name from "name" or "error", and description from
                // "description", "message" or "error_description".
                val error = gson.fromJson(body, NamedApiError::class.java)
                // The message reads "name - description", and a missing field shows as "null".
                ApiException(errorFactory.create(error), "${error.name} - ${error.description}", error, response)
            } catch (e: Exception) {
                // Malformed JSON, an empty body or a failing factory ends here, and the raw body
                // becomes the exception message.
                Timber.e("Unable to extract API error: %s, code=%d, body=%s", e.message, response.code, body)
                ApiException(GenericApiError("HTTP ${response.code}"), body, null, response)
            }

            throw apiException
        }
    }
}
