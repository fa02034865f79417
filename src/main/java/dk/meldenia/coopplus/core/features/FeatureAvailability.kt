/*
 * Holds the feature flags read from the backend JSON. The serialized names map server keys onto
 * differently named properties, for example "emoneyAllowNewAccounts" onto topUpAllowed. By default
 * stamps are shown, the proximity is 200 and every other flag is off.
 */
package dk.meldenia.coopplus.core.features

import com.google.gson.annotations.SerializedName

data class FeatureAvailability(
    @SerializedName("showStampsCampaign") val stampsShown: Boolean = true,
    @SerializedName("selfScanningAllowed") val selfScanningAllowed: Boolean = false,
    @SerializedName("emoneyAllowNewAccounts") val topUpAllowed: Boolean = false,
    @SerializedName("allowPayment") val paymentAllowed: Boolean = false,
    @SerializedName("useMobilePayAllowed") val mobilePayAllowed: Boolean = false,
    @SerializedName("allowFreemium") val anonymousToFreemiumAllowed: Boolean = false,
    @SerializedName("allowNewFreemiumConversion") val freemiumToMemberAllowed: Boolean = false,
    @SerializedName("allowScanBetalOfferActivation") val scanBetalOfferActivationAllowed: Boolean = false,
    @SerializedName("allowSelfScanGeoCheckIn") val scanBetalGeoCheckInAllowed: Boolean = false,
    @SerializedName("selfScanGeoCheckInStoreProximity") val selfScanGeoCheckInStoreProximity: Int = 200
)
