/*
 * Maps the numeric strings Gson reads for a product splash to named kinds; a string with no
 * matching constant deserializes to null.
 */
package dk.meldenia.coopplus.coopfood.data.search

import com.google.gson.annotations.SerializedName

enum class ProductSplashType {
    @SerializedName("0")
    FixedLowPrice,
    @SerializedName("1")
    Offer,
    @SerializedName("2")
    LatestDeliveryOffer,
    @SerializedName("3")
    PackageOffer,
    @SerializedName("4")
    MemberOffer,
    @SerializedName("5")
    MemberBonus,
    @SerializedName("6")
    NewProduct,
    @SerializedName("7")
    MonthlyCoup,
    @SerializedName("8")
    MixOffer
}
