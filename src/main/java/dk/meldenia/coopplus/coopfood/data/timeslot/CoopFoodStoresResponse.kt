package dk.meldenia.coopplus.coopfood.data.timeslot

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Contains the collection of the [stores] available for [city] at [zipCode]
 *
 * @param [stores] collection of stores see [CoopFoodStore] for more details
 * @param [city] city name
 * @param [zipCode] zip code
 * @param [isValidZipCode] indicates if the zipCode provided is valid
 * @param [isDeliveryForZipAvailable] indicates if there is an available delivery for the zipCode
 */
@Keep
data class CoopFoodStoresResponse(
    @SerializedName("stores")
    val stores: List<CoopFoodStore>,
    @SerializedName("city")
    val city: String?,
    @SerializedName("zipCode")
    val zipCode: Int,
    @SerializedName("isValidZipCode")
    val isValidZipCode: Boolean,
    @SerializedName("isDeliveryForZipCodeAvailable")
    val isDeliveryForZipAvailable: Boolean
)
