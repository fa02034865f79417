/*
 * Holds a brief member profile that Gson fills from JSON using the serialized names. First and
 * last names default to empty strings, and the contact and address fields default to null.
 */
package dk.meldenia.coopplus.profile.data

import com.google.gson.annotations.SerializedName

data class ShortProfile(
		@SerializedName("firstName") val firstName: String = "",
		@SerializedName("lastName") val lastName: String = "",
		@SerializedName("email") val email: String? = null,
		@SerializedName("phoneNumber") val phoneNumber: String? = null,
		@SerializedName("mobilePhoneNumber") val mobilePhoneNumber: String? = null,
		@SerializedName("address") val address: Address? = null
)
