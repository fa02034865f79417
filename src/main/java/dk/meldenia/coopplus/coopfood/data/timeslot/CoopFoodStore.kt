package dk.meldenia.coopplus.coopfood.data.timeslot

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Represents a store available for CoopFood
 */
@Keep
data class CoopFoodStore(
    @SerializedName("id")
    val id: String,
    @SerializedName("name")
    val name: String,
    @SerializedName("imageUrl")
    val imageUrl: String,
    @SerializedName("supportsStoreDelivery")
    val supportsStoreDelivery: Boolean,
    @SerializedName("supportsHomeDelivery")
    val supportsHomeDelivery: Boolean
)
