/*
 * Prime membership status mapped from JSON names by Gson; the database converter falls back to
 * UNKNOWN. hasPrime is true only for ACTIVE and SCHEDULED_CANCELATION, not PENDING.
 */
package dk.meldenia.coopplus.prime.data

import com.google.gson.annotations.SerializedName
import dk.meldenia.coopplus.core.database.converters.EnumConverter

enum class PrimeStatus {
    UNKNOWN,

    @SerializedName("NotFound")
    NOT_FOUND,

    @SerializedName("Active")
    ACTIVE,

    @SerializedName("Pending")
    PENDING,

    @SerializedName("ScheduledForCancellation")
    SCHEDULED_CANCELATION;

    fun hasPrime() = (this == ACTIVE || this == SCHEDULED_CANCELATION)

    class PrimeStatusConverter : EnumConverter<PrimeStatus>(PrimeStatus::class.java, UNKNOWN)
}
