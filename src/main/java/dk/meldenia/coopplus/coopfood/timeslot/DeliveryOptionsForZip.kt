/*
 * Holds a Gson-parsed JSON answer for one zip code: matching stores, an optional city name, and
 * two availability flags.
 */
package dk.meldenia.coopplus.coopfood.timeslot

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class DeliveryOptionsForZip(
    @SerializedName("stores")
    val stores: List<StoreOption>,
    @SerializedName("city")
    val city: String?,
    @SerializedName("isValidZipCode")
    val isValidZipCode: Boolean,
    @SerializedName("isDeliveryForZipCodeAvailable")
    val isDeliveryForZipAvailable: Boolean
)
