/*
 * Lists the self-checkout states and turns a state name string into one of them without throwing.
 */
package dk.meldenia.coopplus.selfcheckout.data

import androidx.annotation.Keep

@Keep
enum class SelfCheckoutStateType {
    UNKNOWN,
    INITIATING,
    SCANNING,
    VERIFYING,
    AUTHORISING,
    PROCESSING,
    COMPLETED,
    CANCELED,
    ERROR,
    ;

    companion object {
        fun valueOrDefault(name: String, default: SelfCheckoutStateType = UNKNOWN): SelfCheckoutStateType {
            // valueOf needs an exact, case-sensitive match, so a lower-case or unmatched name
            // returns default, which is UNKNOWN unless the caller passes another.
            return try {
                SelfCheckoutStateType.valueOf(name)
            } catch (e: IllegalArgumentException) {
                default
            }
        }
    }
}
