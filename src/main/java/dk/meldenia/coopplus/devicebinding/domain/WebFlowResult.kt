/*
 * Maps the lowercase outcome strings of a web flow to SUCCESS, FAILED or CANCELLED.
 */
package dk.meldenia.coopplus.devicebinding.domain

import androidx.annotation.Keep

@Keep
enum class WebFlowResult {
    SUCCESS,
    FAILED,
    CANCELLED;

    companion object {
        /**
         * Matching is exact and case-sensitive, so any other value, such as "Success", throws
         * IllegalArgumentException with no message.
         */
        fun fromValue(value: String): WebFlowResult = when (value) {
            "success" -> SUCCESS
            "failed" -> FAILED
            "cancelled" -> CANCELLED
            else -> throw IllegalArgumentException()
        }
    }
}
