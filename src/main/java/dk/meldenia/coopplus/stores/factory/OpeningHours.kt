package dk.meldenia.coopplus.stores.factory

import org.threeten.bp.e_2

/**
 * text goes with the span from fromDate to toDate.
 */
data class OpeningHours(
    val text: String,
    val fromDate: e_2,
    val toDate: e_2
)
