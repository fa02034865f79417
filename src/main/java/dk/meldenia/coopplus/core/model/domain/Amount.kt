/*
 * Pairs a currency string with a Float value in the domain layer.
 */
package dk.meldenia.coopplus.core.model.domain

data class Amount(
    val currency: String,
    val value: Float
)
