/*
 * Names the two kinds of unwrap, reward and voucher, kept from code shrinking.
 */
package dk.meldenia.coopplus.gifts.unwrap

import androidx.annotation.Keep

@Keep
enum class UnwrapType {
    REWARD,
    VOUCHER
}
