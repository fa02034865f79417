/*
 * Holds one web game campaign as Gson reads it from capitalised JSON keys, tied to a trigger
 * through triggerId.
 */
package dk.meldenia.coopplus.gifts.data.reward

import com.google.gson.annotations.SerializedName

data class WebGameCampaign(
    @SerializedName("Name") val name: String?,
    @SerializedName("Picture") val picture: String?,
    @SerializedName("InfoPicture") val infoPicture: String?,
    @SerializedName("ValidFrom") val validFrom: org.threeten.bp.Instant?,
    @SerializedName("ValidTo") val validTo: org.threeten.bp.Instant?,
    @SerializedName("TermsAndConditions") val termsAndConditions: String?,
    @SerializedName("Priority") val priority: Int,
    @SerializedName("TriggerId") val triggerId: Long,
    @SerializedName("GameUrl") val gameUrl: String?
)
