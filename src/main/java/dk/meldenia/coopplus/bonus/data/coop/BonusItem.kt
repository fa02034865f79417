/*
 * Gson model of one bonus entry. It holds a float amount and a private creation time that is
 * converted to an Instant on request, and it builds a composite key from three fields.
 */
package dk.meldenia.coopplus.bonus.data.coop

import com.google.gson.annotations.SerializedName
import dk.meldenia.coopplus.core.services.getCopenhagenZone
import dk.meldenia.coopplus.core.utils.extensions.toInstant
import org.threeten.bp.Instant
import org.threeten.bp.LocalDateTime

/**
 * getCreatedAt applies !! to createdAt, so it throws a NullPointerException when the JSON had no
 * createdAt.
 */
data class BonusItem(
    @field:SerializedName("id") val id: Long,
    @field:SerializedName("orderCode") val orderCode: String?,
    @field:SerializedName("createdAt") private val createdAt: LocalDateTime?,
    @field:SerializedName("amount") val amount: Float,
    @field:SerializedName("transactionType") val transactionType: BonusTransactionType?,
    @field:SerializedName("bonusType") val bonusType: BonusType?,
    @field:SerializedName("entryId") val entryId: Long,
    @field:SerializedName("title") val title: String?
) {
    /**
     * Converts through toInstant with the Copenhagen zone, as AccountBonusTransactionDetail does.
     */
    fun getCreatedAt(): Instant = createdAt!!.toInstant(getCopenhagenZone())
    
    /**
     * Joins the three fields with hyphens: id 7, entryId 3 and orderCode "A1" give "7-3-A1". A
     * null orderCode appears as the text null.
     */
    fun getUniqueKey(): String = "$id-$entryId-$orderCode"
}
