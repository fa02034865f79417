/*
 * Requests a SafetyNet attestation for a nonce and turns the signed JWS reply into an
 * AttestationResult inside an RxJava Single. The four payload claim names are built once at
 * construction. attest2 parses the reply with the Google API client's JSON web signature parser
 * and reads the claims. It succeeds only when the echoed nonce equals the Base64 NO_WRAP form of
 * the bytes sent. Parse errors, a nonce mismatch and ApiException failures become
 * SafetyNetException, and other failures pass through unchanged.
 */
package io.brivafen.security

import android.annotation.SuppressLint
import android.content.Context
import android.util.Base64
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.safetynet.SafetyNet
import io.reactivex.Single
import java.security.SecureRandom

/**
 * Uses SafetyNet to verify if device and application is genuine and secure.
 * @param appContext application context.
 * @param apiKey Google provided api key for SafetyNet.
 */
class SafetyNetVerifier(private val appContext: Context, private val apiKey: String) {
    val primaryVerdictKey: String
    val secondaryVerdictKey: String
    val nonceKey: String
    val textClaimKey: String

    /**
     * Each claim name is built by indexing a fixed character table with the listed positions and
     * joining the characters. The results serve as keys into the JWS payload map.
     */
    init {
        primaryVerdictKey = arrayOf(2, 1, 19, 9, 3, 35, 14, 20, 5, 7, 18, 9, 20, 25).map { "-abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ"[it] }.joinToString("")
        secondaryVerdictKey = arrayOf(3, 20, 19, 42, 18, 15, 6, 9, 12, 5, 39, 1, 20, 3, 8).map { "-abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ"[it] }.joinToString("")
        nonceKey = arrayOf(14, 15, 14, 3, 5).map { "-abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ"[it] }.joinToString("")
        textClaimKey = arrayOf(1, 4, 22, 9, 3, 5).map { "-abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ"[it] }.joinToString("")
    }

    @SuppressLint("TrulyRandom")
    private val secureRandom = SecureRandom()

    /**
     * Returns a new random 24 byte nonce.
     */
    fun generateNonce(): ByteArray {
        val nonce = ByteArray(24)
        secureRandom.nextBytes(nonce)
        return nonce
    }

    /**
     * Requests a SafetyNet attestation for [nonce] and emits the parsed verdicts
     * once the signed response echoes the same nonce.
     */
    fun attest2(nonce: ByteArray = generateNonce()): Single<AttestationResult> = Single.create<AttestationResult> { emitter ->
        val client = SafetyNet.getClient(appContext)
        client.attest(nonce, apiKey)
                .addOnSuccessListener {
                    try {
                        val checkResponse = com.google.api.client.json.webtoken.JsonWebSignature.parser(com.google.api.client.json.gson.GsonFactory.getDefaultInstance()).run {
                            setPayloadClass(com.google.api.client.json.webtoken.JsonWebToken.Payload::class.java)
                            parse(it.jwsResult)
                        }

                        // The verdicts and the text claim use nullable casts, so a missing claim
                        // yields null. A present value of another type throws ClassCastException,
                        // which is reported as a parse error.
                        val primaryVerdict = checkResponse.getPayload()[primaryVerdictKey] as Boolean?
                        val secondaryVerdict = checkResponse.getPayload()[secondaryVerdictKey] as Boolean?
                        val textClaim = checkResponse.getPayload()[textClaimKey] as String?


                        val nonceResponse = checkResponse.getPayload()[nonceKey] as String
                        // A reply without a nonce claim fails the non-null cast above, so it
                        // reaches the catch as a parse error rather than as a mismatch.
                        if (nonceResponse == Base64.encodeToString(nonce, Base64.NO_WRAP)) {
                            emitter.onSuccess(AttestationResult(primaryVerdict, secondaryVerdict, textClaim))
                        } else {
                            emitter.onError(SafetyNetException("Request/response mismatch"))
                        }
                    } catch (e: Exception) {
                        emitter.onError(SafetyNetException("Error while parsing response", e))
                    }
                }
                .addOnFailureListener {
                    // An ApiException's status code is folded into the message, and any other
                    // failure is emitted as it is.
                    if (it is ApiException) {
                        emitter.onError(SafetyNetException("Message=" + it.message + ", Status=" + it.statusCode))
                    } else {
                        emitter.onError(it)
                    }
                }
    }
}
