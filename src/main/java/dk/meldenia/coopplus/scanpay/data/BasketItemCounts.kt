/*
 * Holds a sale count, and @Keep stops code shrinking from removing or renaming it.
 */
package dk.meldenia.coopplus.scanpay.data

import androidx.annotation.Keep

@Keep
data class BasketItemCounts(val sale: Int)
