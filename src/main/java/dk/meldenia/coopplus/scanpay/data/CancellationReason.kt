/*
 * Maps Gson JSON names to cancellation reasons.
 */
package dk.meldenia.coopplus.scanpay.data

import com.google.gson.annotations.SerializedName

enum class CancellationReason {
    @SerializedName("AppUser")
    APP_USER,

    @SerializedName("ScannerUser")
    SCANNER_USER,

    @SerializedName("FailedRescan")
    FAILED_RESCAN,

    @SerializedName("FailedAgeVerification")
    FAILED_AGE_VERIFICATION,

    @SerializedName("Expiration")
    EXPIRATION,

    /**
     * No serialized name here, so JSON must spell it exactly as UNDEFINED.
     */
    UNDEFINED
}
