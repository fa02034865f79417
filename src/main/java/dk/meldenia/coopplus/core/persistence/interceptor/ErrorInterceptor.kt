/*
 * An OkHttp interceptor that turns failed calls into typed exceptions. Redirects pass through
 * untouched. Every other response first goes to the ErrorDetector. A non-2xx status then becomes
 * an ApiException carrying a resource error and the peeked body. Transport IOExceptions become
 * NetworkException, and everything is logged on the way out.
 */
package dk.meldenia.coopplus.core.persistence.interceptor

import android.annotation.SuppressLint
import com.google.gson.Gson
import dk.meldenia.coopplus.core.error.BaseResourceError
import dk.meldenia.coopplus.core.error.GenericApiError
import dk.meldenia.coopplus.core.error.ServerUnavailableError
import dk.meldenia.coopplus.core.error.exception.ApiException
import dk.meldenia.coopplus.core.error.exception.NetworkException
import dk.meldenia.coopplus.core.persistence.ErrorDetector
import dk.meldenia.coopplus.core.utils.extensions.peekBodyString
import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Response
import timber.log.Timber

class ErrorInterceptor(
  private val gson: Gson,
  private val errorDetector: ErrorDetector
) : Interceptor {

  @SuppressLint("ThrowableNotAtBeginning")
  override fun intercept(chain: Interceptor.Chain): Response {
    val request = chain.request()

    try {
      val response = chain.proceed(request)

      // Redirects return before any error checks, so a 3xx status is never treated as a failure.
      if (response.isRedirect) return response

      errorDetector.checkResponse(response, gson)

      if (!response.isSuccessful) {
        // Only 503 maps to ServerUnavailableError; a 404, for example, becomes
        // GenericApiError("HTTP 404").
        val error: BaseResourceError = if (response.code == 503) {
          ServerUnavailableError
        } else {
          GenericApiError("HTTP ${response.code}")
        }
        throw ApiException(error, response.peekBodyString(), null, response)
      }

      return response
    } catch (e: ApiException) {
      Timber.e(e)
      throw e
    } catch (e: IOException) {
      Timber.w("Network failure on %s %s: %s", request.method, request.url, e)
      // The request is passed along so the NetworkException keeps its method and URL.
      throw NetworkException(request, e)
    } catch (e: Exception) {
      Timber.w("Unknown failure on %s %s: %s", request.method, request.url, e)
      throw e
    }
  }
}
