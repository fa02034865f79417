/*
 * Basket and recipe quantities, each with a delta field, all zero by default.
 */
package dk.meldenia.coopplus.coopfood.data.basket

import androidx.annotation.Keep

@Keep
data class QuantityState(
    val basketQuantity: Int = 0,
    val basketDeltaQ: Int = 0,
    val recipeQuantity: Int = 0,
    val recipeDeltaQ: Int = 0
)
