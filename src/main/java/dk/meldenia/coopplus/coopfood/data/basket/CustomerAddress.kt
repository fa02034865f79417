/*
 * Carries the name, street address, city, postcode and phone of a basket customer as JSON. Every
 * field is nullable and defaults to null, so absent keys stay null; zipCode is numeric, unlike the
 * other text fields.
 */
package dk.meldenia.coopplus.coopfood.data.basket

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class CustomerAddress(
        @SerializedName("firstName")
        val firstName: String? = null,
        @SerializedName("lastName")
        val lastName: String? = null,
        @SerializedName("street")
        val street: String? = null,
        @SerializedName("number")
        val number: String? = null,
        @SerializedName("floor")
        val floor: String? = null,
        @SerializedName("zipCode")
        val zipCode: Int? = null,
        @SerializedName("city")
        val city: String? = null,
        @SerializedName("phone")
        val phone: String? = null
)
