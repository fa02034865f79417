/*
 * Gson-parsed stamp card offer holding an activation flag and a collected stamp count beside
 * nested card details.
 */
package dk.meldenia.coopplus.offers.data.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * The nested cardDetails object is parsed by StampCardDetailsModel's own SerializedName keys.
 */
@Keep
data class StampCardOfferModel(

    @SerializedName("isActive")
    val isActive: Boolean,

    @SerializedName("collectedStamps")
    val collectedStamps: Int,

    @SerializedName("cardDetails")
    val cardDetails: StampCardDetailsModel,
)
