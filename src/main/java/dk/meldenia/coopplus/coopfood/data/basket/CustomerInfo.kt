package dk.meldenia.coopplus.coopfood.data.basket

import com.google.gson.annotations.SerializedName

/**
 * Data class for handling Customer information
 */
data class CustomerInfo(
    @SerializedName("customerType") val customerType: Int = 1,
    @SerializedName("email") val email: String? = null
)
