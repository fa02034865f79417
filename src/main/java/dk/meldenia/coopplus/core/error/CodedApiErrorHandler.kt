/*
 * For 4xx responses, parses a body shaped as {"error": CodedApiError} with Gson, maps the payload
 * through the injected factory (CodedErrorFactory by default) and throws the resulting
 * ApiException. Other statuses return without effect. If parsing or mapping fails, a
 * GenericApiError naming the HTTP status is thrown instead, so every 4xx ends in an exception.
 */
package dk.meldenia.coopplus.core.error

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import dk.meldenia.coopplus.core.error.exception.ApiException
import dk.meldenia.coopplus.core.persistence.ErrorDetector
import dk.meldenia.coopplus.core.utils.extensions.peekBodyString
import okhttp3.Response
import timber.log.Timber

// Parses error details from JSON response data
class CodedApiErrorHandler(
    private val errorFactory: AppError.ErrorFactory<in CodedApiError> = CodedErrorFactory
) : ErrorDetector {

    override fun checkResponse(response: Response, gson: Gson) {
        val code = response.code

        // 5xx and all other codes fall through untouched.
        if (code in 400..499) {
            val body = response.peekBodyString()

            val apiException: ApiException = try {
                // ApiErrorResponse is generic, so a parameterized TypeToken is needed for Gson to
                // build a CodedApiError instead of a map.
                val errorResponseType = TypeToken.getParameterized(ApiErrorResponse::class.java, CodedApiError::class.java)
                val commonErrorResponse: ApiErrorResponse<CodedApiError> = gson.fromJson(body, errorResponseType.type)
                val error = commonErrorResponse.error
                val appError = errorFactory.create(error)
                ApiException(appError, "${error.code} ${error.message}", error, response)
            } catch (e: Exception) {
                // Malformed JSON, an empty body or a missing error object all end here, and the
                // raw body becomes the exception message.
                Timber.e("Unable to extract API error: %s, code=%d, body=%s", e.message, response.code, body)
                ApiException(GenericApiError("HTTP ${response.code}"), body, null, response)
            }

            throw apiException
        }
    }
}
