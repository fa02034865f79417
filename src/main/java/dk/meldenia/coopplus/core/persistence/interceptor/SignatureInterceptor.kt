/*
 * An interceptor contract whose default signature header name, X-Request-Signature,
 * implementations may override.
 */
package dk.meldenia.coopplus.core.persistence.interceptor

import okhttp3.Interceptor

interface SignatureInterceptor : Interceptor {
  fun signatureHeaderName(): String = SIGNATURE_HEADER_NAME

  companion object SignatureHeader {
    private const val SIGNATURE_HEADER_NAME = "X-Request-Signature"
  }
}
