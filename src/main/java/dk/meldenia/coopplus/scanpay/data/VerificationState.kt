/*
 * Names verification progress states, which Gson reads from "Pending", "InProgress", "Passed" and
 * "TimedOut".
 */
package dk.meldenia.coopplus.scanpay.data

import com.google.gson.annotations.SerializedName

enum class VerificationState {
    @SerializedName("Pending")
    PENDING,

    @SerializedName("InProgress")
    IN_PROGRESS,

    @SerializedName("Passed")
    PASSED,

    @SerializedName("TimedOut")
    TIMED_OUT
}
