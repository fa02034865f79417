/*
 * Immutable name-and-price pair; its data-class equality compares both private fields.
 */
package dk.meldenia.coopplus.scanpay.data

import java.math.BigDecimal

data class SimpleScannedItem(
  private val name: String,
  private val price: BigDecimal
)
