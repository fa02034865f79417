/*
 * Maps the JSON strings "0" and "1" to home and store delivery.
 */
package dk.meldenia.coopplus.coopfood.data.timeslot

import com.google.gson.annotations.SerializedName

enum class DeliveryType {
    @SerializedName("0")
    HomeDelivery,
    @SerializedName("1")
    StoreDelivery
}
