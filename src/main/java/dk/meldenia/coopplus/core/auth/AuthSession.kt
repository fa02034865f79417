/*
 * Wraps an access token and optional ID token with a security level, decoding each token's JWT
 * payload once at construction into TokenData. The getters read membership number, loyalty scheme,
 * nonce and expiry from that decoded data. createSession builds a session from a possibly null
 * AuthToken and passes empty strings for missing tokens, which parseTokenData turns into null
 * data.
 */
package dk.meldenia.coopplus.core.auth

import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import dk.meldenia.coopplus.core.auth.user.UserScheme
import org.threeten.bp.Instant
import timber.log.Timber
import java.io.IOException

class AuthSession(
    val securityLevel: SecurityLevel,
    val accessToken: String,
    val idToken: String?
    ) {
    private val accessTokenData = parseTokenData(accessToken)
    private val idTokenData = parseTokenData(idToken)

    /**
     * Throws when the access token was empty, because the decoded data is then null.
     */
    val membershipNumber
        get() = accessTokenData!!.membershipNumberAsLong

    fun getIdTokenNonce() = idTokenData?.nonce

    /**
     * Unknown codes and a missing token both fall back to DANISH_MEMBER.
     */
    val userScheme
        get() = when (accessTokenData?.loyaltyScheme) {
            "KNB" -> UserScheme.GREENLAND_MEMBER
            "FRE" -> UserScheme.FREEMIUM
            "CPL" -> UserScheme.DANISH_MEMBER
            "FK" -> UserScheme.FAROE_MEMBER
            else -> UserScheme.DANISH_MEMBER
        }

    val bearerToken: String
        get() = "Bearer $accessToken"

    /**
     * Missing data gives epoch second 0, so isExpired then reports true.
     */
    val expiryDate: Instant
        get() = Instant.ofEpochSecond(accessTokenData?.expireDate ?: 0)

    fun isExpired() = expiryDate.isBefore(Instant.now())

    companion object {
        private val gson = Gson()

        fun createSession(token: AuthToken?, securityLevel: SecurityLevel) : AuthSession =
            AuthSession(securityLevel, token?.accessToken ?: "", token?.idToken ?: "")

        fun parseTokenData(token: String?): TokenData? {
            Timber.d("Trying to extract TokenData from bearer")

            if (token.isNullOrEmpty()) return null

            val bearerString: String =
                try {
                    // Decodes the payload into a generic map and re-serializes it as JSON text for
                    // Gson.
                    val parser = com.google.api.client.json.webtoken.JsonWebSignature.parser(com.google.api.client.json.gson.GsonFactory.getDefaultInstance())
                    parser.setPayloadClass(com.google.api.client.json.webtoken.JsonWebToken.Payload::class.java)
                    val jws = parser.parse(token)
                    val tokenBytes = jws.getPayload()
                    tokenBytes.toPrettyString()
                }
                catch (e: IOException) {
                    Timber.e(e, "Unable to obtain token data:")
                    ""
                }

            Timber.d("Trying to extract TokenData from bearer decoded: %s", bearerString)

            val tokenData: TokenData? = try {
                gson.fromJson(bearerString, TokenData::class.java)
            } catch (e: JsonSyntaxException) {
                Timber.e(e, "Unable to obtain token data:")
                // Malformed JSON yields a placeholder with expiry 0 and membership number "0", so
                // such a session reads as an expired member 0.
                TokenData("0", "0", "", 0, "0", "Failed", emptySet(), "")
            }

            return tokenData
        }
    }
}
