/*
 * Throws an ApiException for every 4xx or 5xx response without parsing the body as JSON. The error
 * is a GenericApiError naming the status, and the body text becomes the exception message.
 */
package dk.meldenia.coopplus.core.error

import com.google.gson.Gson
import dk.meldenia.coopplus.core.error.exception.ApiException
import dk.meldenia.coopplus.core.persistence.ErrorDetector
import dk.meldenia.coopplus.core.utils.extensions.peekBodyString
import okhttp3.Response

// Extracts error details from HTTP Status
object HttpStatusErrorHandler : ErrorDetector {

    override fun checkResponse(response: Response, gson: Gson) {
        val statusCode = response.code

        // This range is wider than the 400..499 of the JSON handlers, so server errors also fail
        // here.
        if (statusCode in 400..599) {

            val body = response.peekBodyString()
            val error = GenericApiError("HTTP ${response.code}")
            val apiException = ApiException(error, body, null, response)

            throw apiException
        }
    }
}
