/*
 * Describes one benefit as mapped by Gson, plus helpers for display text, removability and the
 * minimum amount, all derived from its fields.
 */
package dk.meldenia.coopplus.prime.data

import com.google.gson.annotations.SerializedName

data class PrimeBenefit @JvmOverloads constructor(
    @SerializedName("id") val id: String,
    @SerializedName("title") val title: String,
    @SerializedName("name") val name: String,
    @SerializedName("shortTitle") val shortTitle: String,
    @SerializedName("description") val description: String,
    @SerializedName("iconUrl") val iconUrl: String,
    @SerializedName("headerUrl") val headerUrl: String,
    @SerializedName("expiresAt") val expiresAt: org.threeten.bp.Instant?,
    @SerializedName("sortOrder") val sortOrder: Int,
    @SerializedName("backgroundColor") val backgroundColor: String?,
    @SerializedName("moreInfoUrl") val moreInfoUrl: MoreInfoUrl?,
    @SerializedName("benefitDetails") val benefitDetails: ArrayList<BenefitDetail>?,
    @SerializedName("points") val points: Int?,
    @SerializedName("minAllowedAmount") val minAllowedAmount: Float?,
    @SerializedName("isPreview") val isPreview: Boolean,
    val categoryId: String,
    val processingAction: ProcessingAction? = null
) {
    /**
     * Joins hyphen-broken lines first, then turns the remaining newlines into spaces, so
     * "Ekstra-\nrabat\nnu" becomes "Ekstrarabat nu".
     */
    val formattedShortTitle: String
        get() = shortTitle.replace("-\n", "").replace("\n", " ")

    /**
     * A null action or any other value gives false.
     */
    val isRemovable: Boolean
        get() = processingAction == ProcessingAction.REMOVE || processingAction == ProcessingAction.KEEP

    /**
     * A missing minimum becomes Float.MAX_VALUE, so only an amount of Float.MAX_VALUE passes; with
     * a minimum of 50, 49.5 fails and 50 passes.
     */
    fun isAmountAllowed(amount: Float) = (minAllowedAmount ?: Float.MAX_VALUE) <= amount
}
