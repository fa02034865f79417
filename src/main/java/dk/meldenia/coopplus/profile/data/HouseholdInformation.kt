/*
 * Holds household details parsed from JSON. Every parameter has a default, so Kotlin also
 * generates a no-argument constructor. The two nested enums map server strings to constants, and
 * only HousingType carries a display resource.
 */
package dk.meldenia.coopplus.profile.data

import androidx.annotation.StringRes
import com.google.gson.annotations.SerializedName
import dk.meldenia.coopplus.R

data class HouseholdInformation(
    @SerializedName("peopleInHouseHoldCount") val peopleInHousehold: Int = 0,
    @SerializedName("childrenUnder18Count") val childrenUnder18Count: Int = 0,
    @SerializedName("maritialStatus") val maritalStatus: MaritalStatus = MaritalStatus.UNDEFINED,
    @SerializedName("housingType") val housingType: HousingType = HousingType.UNDEFINED,
    @SerializedName("vacationHome") val hasVacationHome: Boolean = false,
    @SerializedName("hasCar") val hasCar: Boolean = false,
    @SerializedName("children") val children: List<Child>? = null
) {
    enum class MaritalStatus {
        @SerializedName("Undefined") UNDEFINED,
        @SerializedName("Single") SINGLE,
        /**
         * Each serialized name must match the server's text exactly, spelling included, or the
         * value will not map to a constant.
         */
        @SerializedName("MariedLivingTogether") MARRIED_LIVING_TOGETHER
    }

    enum class HousingType(@StringRes val resId: Int) {
        @SerializedName("Undefined") UNDEFINED(R.string.profile_housing_type_undefined),
        @SerializedName("House") HOUSE(R.string.profile_housing_type_house),
        @SerializedName("Apartment") APARTMENT(R.string.profile_housing_type_apartment)
    }
}
