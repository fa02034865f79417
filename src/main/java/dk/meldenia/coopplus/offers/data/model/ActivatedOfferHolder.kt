/*
 * Holds the activated-coupon payload for one membership number, which Gson fills field by field
 * from the matching JSON keys.
 */
package dk.meldenia.coopplus.offers.data.model

import com.google.gson.annotations.SerializedName

/**
 * The JSON key "coupons" fills listOfActivatedOffers; every other key matches its property name.
 */
data class ActivatedOfferHolder(
    @SerializedName("membershipNumber")
    val membershipNumber: String,
    @SerializedName("activatedMax")
    val activatedMax: Int,
    @SerializedName("activatedCount")
    val activatedCount: Int,
    @SerializedName("collectionType")
    val collectionType: String,
    @SerializedName("coupons")
    val listOfActivatedOffers: List<ActivatedOffer>,
    @SerializedName("count")
    val count: Int
)
