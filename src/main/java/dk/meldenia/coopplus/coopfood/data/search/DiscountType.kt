/*
 * Maps the offer discount codes "0" to "5" in JSON to named kinds through Gson SerializedName.
 * Other codes have no constant.
 */
package dk.meldenia.coopplus.coopfood.data.search

import com.google.gson.annotations.SerializedName

enum class DiscountType {
    @SerializedName("0")
    None,

    @SerializedName("1")
    MemberDiscount,

    @SerializedName("2")
    BuyXForYSaveZDiscount,

    @SerializedName("3")
    SaveAmountDkr,

    @SerializedName(value = "4")
    SavePercentage,

    @SerializedName(value = "5")
    PackageOfferDiscount
}
