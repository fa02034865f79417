/*
 * Produces PKCE values: a random 64-character verifier, a 32-character state, and a challenge that
 * is the URL-safe, unpadded Base64 of the verifier's SHA-256 digest.
 */
package dk.meldenia.coopplus.core.auth

import com.google.android.gms.common.util.Base64Utils
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.security.SecureRandom

object PkceGenerator {
    private const val allowedChars = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789-._~"

    private fun encodeUrlSafeNoPadding(bytes: ByteArray): String {
        return Base64Utils.encodeUrlSafeNoPadding(bytes)
    }

    private fun sha256(text: String): ByteArray {
        return try {
            val digest = MessageDigest.getInstance("SHA-256")
            digest.digest(text.toByteArray(Charsets.UTF_8))
        } catch (ex: NoSuchAlgorithmException) {
            ByteArray(0)
        }
    }

    // Hashes the value shifted by a fixed offset
    fun deriveId(value: Long): String {
        // The same input always gives the same ID, since no randomness is involved.
        val s = (value + 7845686743).toString()
        return createCodeChallenge(s)
    }

    fun randomString(length: Int): String {
        val random = StringBuilder(length)
        // SecureRandom picks the indices, so each of the 66 allowed characters is equally likely.
        val rand = SecureRandom()
        repeat(length) {
            val index = rand.nextInt(allowedChars.length)
            random.append(allowedChars[index])
        }

        return random.toString()
    }

    fun createCodeVerifier(): String = randomString(64)

    fun createState(): String = randomString(32)

    fun createCodeChallenge(codeVerifier: String): String {
        // A 32-byte digest encodes to 43 characters without padding.
        val encodedText = encodeUrlSafeNoPadding(sha256(codeVerifier))
        return encodedText
    }
}
