/*
 * Gson model of the last dunning attempt nested in CreditInfo. All properties are private, so no
 * outside code reads the fields directly.
 */
package dk.meldenia.coopplus.prime.topup.data

import com.google.gson.annotations.SerializedName
import dk.meldenia.coopplus.payment.data.card.CardType

data class CreditInfoAttempt(
    @SerializedName("executionDate") private val executionDate: org.threeten.bp.Instant?,
    @SerializedName("status") private val status: String?,
    @SerializedName("cardPan") private val cardPan: String?,
    @SerializedName("cardType") private val cardType: CardType?
)
