/*
 * Gson model of credit details: amount, repayment deadline, card, whether credit is allowed, and
 * the last dunning attempt. The deadline is read from the key repayDeadline or, alternately,
 * paybackDate.
 */
package dk.meldenia.coopplus.prime.topup.data

import com.google.gson.annotations.SerializedName
import dk.meldenia.coopplus.core.model.money.Amount
import dk.meldenia.coopplus.payment.data.card.CardType

data class CreditInfo(
    @SerializedName("amount") val amount: Amount?,
    @SerializedName(
        value = "repayDeadline",
        alternate = ["paybackDate"]
    )
    val deadline: org.threeten.bp.Instant?,
    @SerializedName("cardPan") val cardPan: String?,
    @SerializedName("cardType") val cardType: CardType,
    @SerializedName("isAllowed") val isAllowed: Boolean,
    @SerializedName("lastExecutedDunningAttempt") val lastAttempt: CreditInfoAttempt?
)
