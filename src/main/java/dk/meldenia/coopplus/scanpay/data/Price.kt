/*
 * Holds an amount and its tax; discount is nullable and defaults to zero.
 */
package dk.meldenia.coopplus.scanpay.data

import androidx.annotation.Keep
import java.math.BigDecimal

@Keep
data class Price(
    val amount: BigDecimal,
    val tax: BigDecimal,
    val discount: BigDecimal? = BigDecimal.ZERO,
)
