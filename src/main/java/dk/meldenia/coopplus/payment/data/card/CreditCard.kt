/*
 * One card in the card list JSON; "expired" fills isExpired, and Kotlin construction defaults the
 * expiry values to false and 0.
 */
package dk.meldenia.coopplus.payment.data.card

import com.google.gson.annotations.SerializedName

data class CreditCard(
    @SerializedName("id") val id: Long,
    @SerializedName("cardNumber") val cardNumber: String,
    @SerializedName("cardType") val cardType: CardType,
    @SerializedName("expired") val isExpired: Boolean = false,
    @SerializedName("expiryMonth") val expiryMonth: Int = 0,
    @SerializedName("expiryYear") val expiryYear: Int = 0,
)
