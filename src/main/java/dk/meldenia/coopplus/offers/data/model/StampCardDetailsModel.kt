/*
 * Gson reads a stamp card campaign from JSON into this model, taking the id from campaignId,
 * counts from cardsActivatedCount and activationLimit, and dates as LocalDateTime.
 */
package dk.meldenia.coopplus.offers.data.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import org.threeten.bp.LocalDateTime

@Keep
data class StampCardDetailsModel(

    @SerializedName("campaignId")
    val id: String,

    @SerializedName("name")
    val name: String,

    @SerializedName("details")
    val details: String,

    @SerializedName("image")
    val image: String,

    @SerializedName("termsAndConditions")
    val termsAndConditions: String,

    @SerializedName("chains")
    val chains: List<String>?,

    @SerializedName("requiredStamps")
    val requiredStamps: Int,

    @SerializedName("cardsActivatedCount")
    val cardActivatedCount: Int,

    @SerializedName("activationLimit")
    val cardActivationLimit: Int,

    @SerializedName("startDate")
    val startDate: LocalDateTime,

    @SerializedName("endDate")
    val endDate: LocalDateTime
)
