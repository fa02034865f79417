/*
 * Voucher holds one voucher as Gson maps it from JSON, plus helpers that turn its bonus, title and
 * dates into display text through a StringResolver. A few values are derived rather than stored:
 * the activated flag from status, a campaign type that falls back to BASIC, and the title split
 * into at most two display lines. Equality and hashing are written by hand over the same set of
 * fields, so they stay consistent with each other. A companion comparator puts ASSIGNED vouchers
 * first.
 */
package dk.meldenia.coopplus.gifts.data.voucher

import android.graphics.drawable.Drawable
import com.google.gson.annotations.SerializedName
import dk.meldenia.coopplus.core.resources.StringResolver
import dk.meldenia.coopplus.core.utils.DateFormats
import dk.meldenia.coopplus.core.utils.extensions.splitText
import dk.meldenia.coopplus.gifts.data.R
import org.threeten.bp.Instant
import java.util.Comparator

data class Voucher(
    @SerializedName("id") val id: Long,
    @SerializedName("title") val title: String?,
    @SerializedName("receivedFor") val retrievalReason: String?,
    @SerializedName("activationDescription") val activationDescription: String?,
    @SerializedName("termsAndConditions") val termsAndConditions: String?,
    @SerializedName("campaignType") private val _campaignType: CampaignType?,
    @SerializedName("bonusType") val bonusType: VoucherType,
    @SerializedName("bonusValue") val bonusValue: Float,
    @SerializedName("maxBonusAmount") val maxBonusAmount: Float?,
    @SerializedName("minPurchaseAmount") val minPurchaseAmount: Float?,
    @SerializedName("startDate") val startDate: Instant,
    @SerializedName("endDate") val endDate: Instant,
    @SerializedName("status") val status: VoucherStatus,
    @SerializedName("giftImageUrl") val giftImageUrl: String?,
    val giftImage: Drawable?,
    @SerializedName("stores") val stores: List<VoucherStore>,
    @SerializedName("chains") val chains: List<VoucherChain>
) {
    /**
     * Evaluated once when the object is constructed; status is a val, so the two cannot drift
     * apart afterwards.
     */
    val activated: Boolean = status == VoucherStatus.ACTIVATED

    /**
     * Ranks a voucher with status ASSIGNED ahead of one that is not ASSIGNED, in either argument order.
     * Every other pair compares as 0.
     */
    private object StatusComparator : Comparator<Voucher> {
        override fun compare(first: Voucher?, second: Voucher?): Int {
            // Without this check two ASSIGNED vouchers would give -1 both ways round, breaking the
            // symmetry a Comparator must keep.
            if (first?.status == VoucherStatus.ASSIGNED && second?.status == VoucherStatus.ASSIGNED) {
                return 0
            }
            // Example: ASSIGNED against ACTIVATED gives -1, ACTIVATED against ASSIGNED gives 1.
            return if (first?.status == VoucherStatus.ASSIGNED) {
                -1
            } else if (second?.status == VoucherStatus.ASSIGNED) {
                1
            } else {
                0
            }
        }
    }

    companion object {
        /**
         * Kotlin's sortedWith is stable, so vouchers keep their earlier relative order inside the
         * ASSIGNED group and inside the rest.
         */
        val comparator: Comparator<Voucher> = StatusComparator
    }

    /**
     * Split once on first access, passing 30 to splitText; a null title gives an empty list, so
     * both line getters below return null.
     */
    private val termsLines by lazy {
        title?.splitText(30) ?: emptyList()
    }

    /**
     * getOrNull returns null when the split produced fewer lines than asked for.
     */
    val firstTermsLine get() = termsLines.getOrNull(0)

    val secondTermsLine get() = termsLines.getOrNull(1)

    /**
     * A voucher whose JSON has no campaignType is treated as BASIC.
     */
    val campaignTypeOrDefault: CampaignType
        get() = _campaignType ?: CampaignType.BASIC

    /**
     * Builds "<bonus> <voucher_bonus text> <title>" and passes it as the only argument to the
     * format string whose resource id is separator.
     */
    fun formatTitle(stringResources: StringResolver, separator: Int): String {
        val bonusTitle = formatBonusValue(stringResources) + " " +
            stringResources.getString(R.string.voucher_bonus) + " " + title
        return stringResources.getStringFormatted(separator, bonusTitle)
    }

    fun formatBonusValue(stringResources: StringResolver): String {
        val bonusValue = bonusValue
        val bonusValueLong = bonusValue.toLong()
        // A whole number is passed as a Long so the format shows no decimals: 10.0f becomes 10 and
        // matches, giving 10; 12.5f truncates to 12, does not match, and the Float 12.5 is passed
        // instead.
        return if (bonusValue == bonusValueLong.toFloat()) {
            stringResources.getStringFormatted(bonusType.bonusText, bonusValueLong)
        } else {
            stringResources.getStringFormatted(bonusType.bonusText, bonusValue)
        }
    }

    fun formatValidity(stringResources: StringResolver): String {
        // Both dates go through the same short day-month format, then fill the validity string in
        // start, end order.
        val startDateText = DateFormats.shortDayMonth.format(startDate)
        val endDateText = DateFormats.shortDayMonth.format(endDate)
        return stringResources.getStringFormatted(
            R.string.voucher_validity_text,
            startDateText,
            endDateText
        )
    }

    // activationDescription and giftImage take no part in equality
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as Voucher

        if (id != other.id) return false
        if (title != other.title) return false
        if (retrievalReason != other.retrievalReason) return false
        if (termsAndConditions != other.termsAndConditions) return false
        if (_campaignType != other._campaignType) return false
        if (bonusType != other.bonusType) return false
        if (bonusValue != other.bonusValue) return false
        if (maxBonusAmount != other.maxBonusAmount) return false
        if (minPurchaseAmount != other.minPurchaseAmount) return false
        if (startDate != other.startDate) return false
        if (endDate != other.endDate) return false
        if (status != other.status) return false
        if (giftImageUrl != other.giftImageUrl) return false
        if (stores != other.stores) return false
        if (chains != other.chains) return false

        return true
    }

    /**
     * Uses exactly the fields equals compares, so equal vouchers always hash equally; each null
     * field contributes 0 before the next multiply by 31.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + (title?.hashCode() ?: 0)
        result = 31 * result + (retrievalReason?.hashCode() ?: 0)
        result = 31 * result + (termsAndConditions?.hashCode() ?: 0)
        result = 31 * result + (_campaignType?.hashCode() ?: 0)
        result = 31 * result + bonusType.hashCode()
        result = 31 * result + bonusValue.hashCode()
        result = 31 * result + (maxBonusAmount?.hashCode() ?: 0)
        result = 31 * result + (minPurchaseAmount?.hashCode() ?: 0)
        result = 31 * result + startDate.hashCode()
        result = 31 * result + endDate.hashCode()
        result = 31 * result + status.hashCode()
        result = 31 * result + (giftImageUrl?.hashCode() ?: 0)
        result = 31 * result + stores.hashCode()
        result = 31 * result + chains.hashCode()
        return result
    }
}
