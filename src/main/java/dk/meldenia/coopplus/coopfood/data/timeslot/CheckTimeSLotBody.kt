/*
 * Request body sent through Gson that pairs a numeric slot id with a numeric zip code and a store
 * id.
 */
package dk.meldenia.coopplus.coopfood.data.timeslot

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class CheckTimeSLotBody(
    @SerializedName("id")
    val id: Int,
    @SerializedName("zipCode")
    val zipCode: Int,
    @SerializedName("storeId")
    val storeId: String
)
