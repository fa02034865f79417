/*
 * Holds a member's profile parsed from server JSON. Every field has a default, so a missing key
 * gives zero, empty text, null or an UNDEFINED or UNKNOWN constant. The nested address, household,
 * store and consent objects are optional.
 */
package dk.meldenia.coopplus.profile.data

import com.google.gson.annotations.SerializedName
import org.threeten.bp.LocalDate

data class Profile(
    @SerializedName("hostId") val hostId: Double = 0.0,
    @SerializedName("membershipNumber") val membershipId: Long = 0,
    @SerializedName("customerId") val customerId: Long = 0,
    @SerializedName("firstName") val firstName: String = "",
    @SerializedName("lastName") val lastName: String = "",
    @SerializedName("email") val email: String? = null,
    @SerializedName("phoneNumber") val phoneNumber: String? = null,
    @SerializedName("mobilePhoneNumber") val mobilePhoneNumber: String? = null,
    @SerializedName("address") val address: Address? = null,
    @SerializedName("householdInformation") val householdInfo: HouseholdInformation? = null,
    @SerializedName("associatedStore") val associatedStore: AssociatedStore? = null,
    @SerializedName("consent") val consent: ConsentInfo? = null,
    @SerializedName("birthDate") val birthDate: LocalDate? = null,
    @SerializedName("gender") val gender: Gender = Gender.UNDEFINED,
    @SerializedName("memberSince") val memberSince: org.threeten.bp.Instant? = null,
    @SerializedName("isEmployee") val employeeState: String? = null,
    @SerializedName("status") val status: Status = Status.UNKNOWN,
    @SerializedName("activeChains") val subscribedChains: List<Any>? = null
) {
    // True when the server sent a non-blank employee state
    val hasEmployeeState: Boolean
        get() = !employeeState.isNullOrBlank()

    enum class Status {
        // UNKNOWN is also the default when the status key is missing.
        @SerializedName("Unknown") UNKNOWN,
        @SerializedName("Active") ACTIVE,
        @SerializedName("Inactive") INACTIVE,
        @SerializedName("Dead") DEAD,
        @SerializedName("Deregistered") DEREGISTERED,
        @SerializedName("Closed") CLOSED
    }
}
