/*
 * Status values that Gson parses from the listed JSON names. UNDEFINED has no serialized name, and
 * EMoneyStatusProvider throws on it.
 */
package dk.meldenia.coopplus.prime.topup.data

import com.google.gson.annotations.SerializedName

enum class EMoneyStatus {
    UNDEFINED,
    @SerializedName("Active") ACTIVE,
    @SerializedName("Inactive") INACTIVE,
    @SerializedName("Pending") PENDING,
    @SerializedName("RequiresManualCompletion") MANUAL_COMPLETION,
    @SerializedName("Declined") DECLINED,
    @SerializedName("Failed") FAILED,
    @SerializedName("NotFound") NOT_FOUND
}
