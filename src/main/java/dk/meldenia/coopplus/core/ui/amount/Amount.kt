/*
 * Pairs a resolved Currency with a Float value for display code.
 */
package dk.meldenia.coopplus.core.ui.amount

import dk.meldenia.coopplus.core.money.Currency

data class Amount(
    val currency: Currency,
    val value: Float
)
