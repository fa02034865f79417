/*
 * Holds the API error code that marks a wrong-user payment failure.
 */
package dk.meldenia.coopplus.onlinepay.data

object OnlinePayConstants {
    const val WRONG_USER_CODE: Int = 0xa3
}
