package dk.meldenia.coopplus.core.utils.extensions

/**
 * A payment amount as the amount screens show it: two decimals in the app's locale ("1.234,50").
 */
fun formatAmount(amount: Float): String = amount.formatToCash()
