/*
 * Signs outgoing requests that carry the signature header and reacts when replies reject the
 * signature. A request without the header passes through untouched. If the header is present, it
 * is removed when device binding is not eligible; otherwise its value is replaced by
 * encodeMetadata over the raw body bytes. Client-error replies are parsed as a coded error, then
 * as a named error, then as a bare error object. An identifier that matches
 * SignatureErrorIdentifier deletes the binding and throws ApiException instead of returning the
 * response.
 */
package dk.meldenia.coopplus.devicebinding.data.crypto

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken.getParameterized
import dk.meldenia.coopplus.core.error.ApiErrorResponse
import dk.meldenia.coopplus.core.error.CodedApiError
import dk.meldenia.coopplus.core.error.NamedApiError
import dk.meldenia.coopplus.core.error.exception.ApiException
import dk.meldenia.coopplus.core.persistence.interceptor.SignatureInterceptor
import dk.meldenia.coopplus.core.utils.extensions.peekBodyString
import dk.meldenia.coopplus.devicebinding.domain.SignatureError
import dk.meldenia.coopplus.devicebinding.domain.usecase.DeleteDeviceBindingUseCase
import dk.meldenia.coopplus.devicebinding.domain.usecase.DeviceBindingMetaEncoder
import dk.meldenia.coopplus.devicebinding.domain.usecase.IsDeviceBindingAvailableUseCase
import okio.Buffer
import okhttp3.Interceptor
import okhttp3.RequestBody
import okhttp3.Response
import timber.log.Timber

internal class SignatureHeaderInterceptor(
    private val signRequestUseCase: DeviceBindingMetaEncoder,
    private val deleteUserBindingUseCase: DeleteDeviceBindingUseCase,
    private val isDeviceBindingActiveUseCase: IsDeviceBindingAvailableUseCase,
    private val gson: Gson,
) : SignatureInterceptor {

    private fun checkSignatureError(response: Response) {
        // A null body string skips the check entirely.
        val responseBodyString = response.peekBodyString()
        if (responseBodyString != null) {
            val errorIdentifier = parseCodedError(responseBodyString)
                ?: parseNamedError(responseBodyString)
                ?: parseErrorMessage(responseBodyString)

            // A null identifier matches nothing. For example, a parsed code 165 matches
            // CODED_ERROR, deletes the binding and throws.
            SignatureErrorIdentifier.values()
                .firstOrNull { identfier ->
                    identfier.id.equals(errorIdentifier)
                }?.let {
                    deleteUserBindingUseCase.deleteBinding()
                    throw ApiException(
                        SignatureError.SIGNATURE_ERROR,
                        "Device-binding error -> invalid signature",
                        responseBodyString,
                        response,
                    )
                }
        }
    }

    private fun readRequestBody(body: RequestBody): ByteArray {
        // Copies the body's serialized bytes into a buffer, while the outgoing request keeps its
        // original body object.
        val bufferBody: Buffer = Buffer().apply { body.writeTo(this) }
        return bufferBody.readByteArray()
    }

    private fun parseCodedError(string: String): String? {
        // Any exception, such as malformed JSON or a failed cast, yields null so that the next
        // parser in the chain is tried.
        return runCatching {
            val codedErrorResponse = gson
                .fromJson<Any>(
                    string,
                    getParameterized(
                        ApiErrorResponse::class.java,
                        CodedApiError::class.java,
                    ).type,
                )
            codedErrorResponse as ApiErrorResponse<CodedApiError>
            codedErrorResponse.error.code.toString()
        }.getOrNull()
    }

    private fun parseNamedError(string: String): String? {
        return runCatching {
            val namedErrorResponse = gson
                .fromJson<Any>(
                    string,
                    getParameterized(
                        ApiErrorResponse::class.java,
                        NamedApiError::class.java,
                    ).type,
                )
            namedErrorResponse as ApiErrorResponse<NamedApiError>
            namedErrorResponse.error.name
        }.getOrNull()
    }

    /**
     * Fallback for bodies that are a bare named error object rather than one wrapped in an error
     * response.
     */
    private fun parseErrorMessage(string: String): String? {
        return runCatching {
            gson.fromJson(string, NamedApiError::class.java).name
        }.getOrNull()
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        // The header counts as present only when its value is non-empty. Its incoming value is
        // never signed or forwarded, because it is either removed or overwritten.
        val isAdded = request.header(signatureHeaderName()).isNullOrEmpty().not()

        if (!isAdded) {
            return chain.proceed(request)
        }

        val builder = request.newBuilder()

        // Without an active device binding the signature header is stripped instead of filled.
        val signedRequestBody = if (!isDeviceBindingActiveUseCase.isEligible()) {
            builder.removeHeader(signatureHeaderName())
        } else {
            request.body.let { requestBody ->
                // Take request body if exists, otherwise sign empty byte array.
                val body = requestBody?.let { readRequestBody(it) }
                    ?: "".toByteArray(Charsets.UTF_8)
                // The resulting string becomes the header value as it is, replacing whatever
                // marker value the caller set.
                val signature = signRequestUseCase.encodeMetadata(body)

                Timber.d("${signatureHeaderName()} created with value: $signature")
                builder.header(signatureHeaderName(), signature)
            }
        }

        // Only statuses 400 to 499 inclusive are inspected. A thrown ApiException replaces the
        // response for the caller, while all other statuses are returned unchanged.
        return chain.proceed(signedRequestBody.build()).also { response ->
            if (!response.isSuccessful && response.code in 400.rangeTo(499)) {
                checkSignatureError(response)
            }
        }
    }
}
