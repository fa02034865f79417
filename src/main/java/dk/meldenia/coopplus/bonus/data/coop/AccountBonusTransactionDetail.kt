/*
 * Gson model of one bonus transaction. Every field except transactionId may come back null from
 * JSON, and the date is kept as a private LocalDateTime that getDate turns into an Instant.
 */
package dk.meldenia.coopplus.bonus.data.coop

import com.google.gson.annotations.SerializedName
import dk.meldenia.coopplus.core.model.money.Amount
import dk.meldenia.coopplus.core.services.getCopenhagenZone
import dk.meldenia.coopplus.core.utils.extensions.toInstant
import org.threeten.bp.Instant
import org.threeten.bp.LocalDateTime

/**
 * getDate applies !! to date, so if the JSON had no date it throws a NullPointerException instead
 * of returning null.
 */
data class AccountBonusTransactionDetail(
    @field:SerializedName("transactionId") val transactionId: Long,
    @field:SerializedName("from") val from: String?,
    @field:SerializedName("to") val to: String?,
    @field:SerializedName("amount") val amount: Amount?,
    @field:SerializedName("transactionType") val transactionType: BonusTransactionType?,
    @field:SerializedName("date") private val date: LocalDateTime?,
    @field:SerializedName("state") val state: BonusState?,
    @field:SerializedName("details") val details: String?,
    @field:SerializedName("receiptId") val receiptId: String?
) {
    /**
     * The raw date stays private. Callers get it through toInstant with the Copenhagen zone.
     */
    fun getDate(): Instant = date!!.toInstant(getCopenhagenZone())
}
