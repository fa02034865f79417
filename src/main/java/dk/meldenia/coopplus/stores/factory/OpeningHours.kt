/*
 * Pairs the display text for one opening period with its start and end date-times.
 */
package dk.meldenia.coopplus.stores.factory

import org.threeten.bp.LocalDateTime

data class OpeningHours(
    val text: String,
    val fromDate: LocalDateTime,
    val toDate: LocalDateTime
)
