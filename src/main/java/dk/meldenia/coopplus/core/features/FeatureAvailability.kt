package dk.meldenia.coopplus.core.features

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin also generates a no-arg constructor. Gson uses it, and
 * keys missing from the JSON keep these defaults.
 */
data class FeatureAvailability(
    @SerializedName("showStampsCampaign") val isStampsShown: Boolean = true,
    @SerializedName("selfScanningAllowed") val isSelfScanningAllowed: Boolean = false,
    @SerializedName("emoneyAllowNewAccounts") val isTopUpAllowed: Boolean = false,
    @SerializedName("allowPayment") val isPaymentAllowed: Boolean = false,
    @SerializedName("useMobilePayAllowed") val isMobilePayAllowed: Boolean = false,
    @SerializedName("allowFreemium") val isAnonymousToFreemiumConversionAllowed: Boolean = false,
    @SerializedName("allowNewFreemiumConversion") val isFreemiumToMemberConversionAllowed: Boolean = false,
    @SerializedName("allowScanBetalOfferActivation") val isScanBetalOfferActivationAllowed: Boolean = false,
    @SerializedName("allowSelfScanGeoCheckIn") val isScanBetalGeoCheckInAllowed: Boolean = false,
    @SerializedName("selfScanGeoCheckInStoreProximity") val selfScanGeoCheckInStoreProximity: Int = 200
)
