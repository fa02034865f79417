/*
 * Carries the boolean read from the JSON key "new_offer".
 */
package dk.meldenia.coopplus.offers.data.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class NewLocalOffers(
    @SerializedName("new_offer")
    val newLocalOffers: Boolean)
