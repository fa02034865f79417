/*
 * Models a membership card parsed from JSON, with fields that can be reassigned after parsing.
 * isValid reads status and barcode together.
 */
package dk.meldenia.coopplus.profile.data

import com.google.gson.annotations.SerializedName

data class MemberCard(
    @SerializedName("memberNumber") var memberNumber: Int,
    @SerializedName("barcode") var barcode: String?,
    @SerializedName("statusCode") var status: Status?
) {
    // An active card with a 13-character barcode
    val isValid: Boolean
        get() = status == Status.ACTIVE && barcode?.length == 13

    enum class Status {
        @SerializedName("UnknownStatus") UNKNOWN,
        /**
         * ACTIVE is the only constant that passes isValid; a null status or a null barcode fails
         * it.
         */
        @SerializedName("AKT") ACTIVE,
        @SerializedName("Inactive") INACTIVE,
        @SerializedName("Ordered") ORDERED,
        @SerializedName("Blocked") BLOCKED
    }
}
