/*
 * Lists the two session kinds; parse returns null instead of throwing for any name that is not
 * exactly one of them.
 */
package dk.meldenia.coopplus.scanpay.core

enum class SessionType {
    SELF_SCAN, SELF_CHECKOUT;

    companion object {
        fun parse(name: String): SessionType? = try {
            SessionType.valueOf(name)
        } catch (e: IllegalArgumentException) {
            null
        }
    }
}
