package dk.meldenia.coopplus.core.error

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import dk.meldenia.coopplus.core.error.exception.ApiException
import dk.meldenia.coopplus.core.persistence.ErrorDetector
import dk.meldenia.coopplus.core.utils.extensions.peekBodyString
import okhttp3.Response
import timber.log.Timber

/**
 * An [ErrorDetector] that knows how to handle some of the generic errors from the backend when the
 * data is not received successfully.
 *
 * Client errors (4xx) are parsed as a [NamedApiError] and mapped to an [AppError] by the error factory.
 */
class HttpErrorHandler(
    private val errorFactory: AppError.ErrorFactory<in NamedApiError>
) : ErrorDetector {

    override fun checkResponse(response: Response, gson: Gson) {
        if (response.code in 400..499) {
            // Read once, so the same text serves both parsing and the fallback log.
            val content = response.peekBodyString()
            val apiException = try {
                // Builds ApiErrorResponse<NamedApiError> at runtime, because a plain class literal
                // cannot carry the generic argument Gson needs.
                val typeToken = TypeToken.getParameterized(ApiErrorResponse::class.java, NamedApiError::class.java)
                val error = gson.fromJson<ApiErrorResponse<NamedApiError>>(content, typeToken.type).error
                ApiException(
                    errorFactory.create(error),
                    "${error.name} - ${error.description}",
                    error,
                    response
                )
            } catch (e: Exception) {
                // Any failure here, such as malformed JSON or a missing error object, falls back
                // to a generic error that keeps the raw body.
                Timber.e("Unable to extract API error: %s, code=%d, body=%s", e.message, response.code, content)
                ApiException(GenericApiError("HTTP ${response.code}"), content, null, response)
            }
            // Any 4xx response ends in a throw, whether or not its body parsed.
            throw apiException
        }
    }

}
