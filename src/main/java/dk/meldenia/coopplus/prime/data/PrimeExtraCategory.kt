/*
 * Describes one category of extra benefits, read from JSON by Gson and exposed through
 * PrimePackage; PrimeData.findExtraBenefit flattens the benefits of every category into one list.
 */
package dk.meldenia.coopplus.prime.data

import com.google.gson.annotations.SerializedName

data class PrimeExtraCategory (
    @SerializedName("id")
    override val id: String,
    @SerializedName("title")
    override val title: String,
    @SerializedName("subTitle")
    override val subTitle: String,
    @SerializedName("benefitNote")
    val benefitNote: String?,
    @SerializedName("sortOrder")
    val sortOrder: Int,
    @SerializedName("benefits")
    override val benefits: List<PrimeBenefit>
) : PrimePackage {
    /**
     * Creates a category that has no benefits.
     */
    constructor(
        id: String,
        title: String,
        subTitle: String,
        benefitNote: String?,
        sortOrder: Int
    ) : this(id, title, subTitle, benefitNote, sortOrder, emptyList())
}
