/*
 * Holds one store choice as Gson reads it, mapping the JSON keys id, name and deliveryType onto
 * the properties of the same names.
 */
package dk.meldenia.coopplus.coopfood.timeslot

import com.google.gson.annotations.SerializedName
import dk.meldenia.coopplus.coopfood.data.timeslot.DeliveryType

data class StoreOption(
    @SerializedName("id")
    val id: String,
    @SerializedName("name")
    val name: String,
    @SerializedName("deliveryType")
    val deliveryType: DeliveryType
)
