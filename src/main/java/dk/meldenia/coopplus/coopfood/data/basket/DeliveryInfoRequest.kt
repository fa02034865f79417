package dk.meldenia.coopplus.coopfood.data.basket

import com.google.gson.annotations.SerializedName

/**
 * Data class for request information relative to Delivery
 */
data class DeliveryInfoRequest(
    @SerializedName("address") val address: CustomerAddress? = null,
    @SerializedName("message") val message: String,
    @SerializedName("allowSubstituteOfGoods") val allowSubstituteOfGoods: Boolean,
    @SerializedName("allowOrderTextMessages") val allowOrderTextMessages: Boolean,
    @SerializedName("acceptDeliveryMode") val acceptDeliveryMode: Boolean? = null,
    @SerializedName("acceptedAgeVerification") val acceptedAgeVerification: Boolean? = null,
    @SerializedName("selectedDay") val selectedDay: Int? = null,
    @SerializedName("selectedMonth") val selectedMonth: String? = null,
    @SerializedName("selectedYear") val selectedYear: Int? = null,
    @SerializedName("pickUpPhoneNumber") val pickUpPhoneNumber: String? = null
)
