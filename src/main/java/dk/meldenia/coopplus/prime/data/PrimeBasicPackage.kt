/*
 * Holds one basic package as mapped by Gson from its JSON keys, and can turn it into a
 * PrimeBenefit so the package can be listed or priced like a single benefit.
 */
package dk.meldenia.coopplus.prime.data

import com.google.gson.annotations.SerializedName

data class PrimeBasicPackage @JvmOverloads constructor(
    @SerializedName("id") override val id: String,
    @SerializedName("title") override val title: String,
    @SerializedName("shortTitle") val shortTitle: String,
    @SerializedName("iconUrl") val iconUrl: String,
    @SerializedName("headerUrl") val headerUrl: String,
    @SerializedName("subTitle") override val subTitle: String,
    @SerializedName("description") val description: String,
    @SerializedName("benefitListTitle") val benefitListTitle: String,
    @SerializedName("points") val points: Int?,
    @SerializedName("minAllowedAmount") val minAllowedAmount: Float?,
    @SerializedName("benefitNote") val benefitNote: String?,
    @SerializedName("benefits") override val benefits: List<PrimeBenefit> = listOf()
) : PrimePackage {
    /**
     * Only id, title, shortTitle, iconUrl, points and minAllowedAmount are carried over; the other
     * fields get empty strings, null, zero or false, and processingAction keeps its null default,
     * so the result's isRemovable is false.
     */
    fun toBenefit() = PrimeBenefit(
        id = id,
        title = title,
        name = "",
        shortTitle = shortTitle,
        description = "",
        iconUrl = iconUrl,
        headerUrl = "",
        expiresAt = null,
        sortOrder = 0,
        backgroundColor = null,
        moreInfoUrl = null,
        benefitDetails = null,
        points = points,
        minAllowedAmount = minAllowedAmount,
        isPreview = false,
        categoryId = ""
    )
}
