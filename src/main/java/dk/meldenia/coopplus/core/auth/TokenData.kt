/*
 * Gson model of decoded JWT payload claims.
 */
package dk.meldenia.coopplus.core.auth

import com.google.gson.annotations.SerializedName

data class TokenData(
    @SerializedName("client_id")      val clientId: String,
    @SerializedName("loyaltyscheme")  val loyaltyScheme: String,
    @SerializedName("name")           val name: String,
    @SerializedName("exp")            val expireDate: Long,
    @SerializedName("membershipnr")   val membershipNumber: String?,
    @SerializedName("sub")            val memberId: String,
    @SerializedName("scope")          val scope: Set<String>,
    @SerializedName("nonce")          val nonce: String?
) {
    /**
     * Uses the membershipnr claim when it parses as a number and otherwise the sub claim; for
     * example, null or "abc" falls back to sub, and a non-numeric sub throws.
     */
    val membershipNumberAsLong: Long
        get() = membershipNumber?.toLongOrNull() ?: memberId.toLong()
}
