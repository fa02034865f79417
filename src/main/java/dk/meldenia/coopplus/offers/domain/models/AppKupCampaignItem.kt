/*
 * Campaign display data with start and end instants, from which formatDates builds a short
 * date-range label and isActive checks whether the current moment lies inside the campaign.
 */
package dk.meldenia.coopplus.offers.domain.models

import dk.meldenia.coopplus.core.services.CoreTimeZones
import dk.meldenia.coopplus.core.utils.extensions.isSameLocalDateTimeDay
import dk.meldenia.coopplus.core.utils.extensions.toLocalDateTime
import org.threeten.bp.Instant
import org.threeten.bp.format.TextStyle

data class AppKupCampaignItem internal constructor(
    val name: String,
    private val startDate: Instant,
    private val endDate: Instant,
    private val showDates: Boolean?,
    private val fallbackText: String,
    val blobBackgroundUrl: String?,
    val listBackgroundUrl: String?,
    val detailBackgroundUrl: String?,
    val listDecorationUrl: String?,
    val blobColor: Int?,
    val overlayColor: Int?,
) {
    // Returns null when the campaign dates are not to be shown.
    fun formatDates(): String? {
        // A null showDates still shows the dates; only an explicit false hides them.
        if (showDates == false) return null

        val start = startDate.toLocalDateTime()
        val end = endDate.toLocalDateTime()

        // Month names are abbreviated in the app locale, and the when below compares these names
        // rather than month numbers.
        val dayOfMonthStart = start.month.getDisplayName(TextStyle.SHORT, CoreTimeZones.localeProvider.appLocale)
        val dayOfMonthStop = end.month.getDisplayName(TextStyle.SHORT, CoreTimeZones.localeProvider.appLocale)

        val dayStart = start.dayOfMonth
        val dayEnd = end.dayOfMonth

        return when {
            // For example, days 3 to 9 in one month give "3.-9. <month>", a change of month names
            // both months, and a single day prints only the start.
            start.isSameLocalDateTimeDay(end) -> "$dayStart. $dayOfMonthStart"
            dayOfMonthStart == dayOfMonthStop -> "$dayStart.-$dayEnd. $dayOfMonthStart"
            else -> "$dayStart. $dayOfMonthStart-$dayEnd. $dayOfMonthStop"
        }
    }

    val isActive: Boolean get() {
        val today = Instant.now()
        // Both bounds are exclusive, and the value is recomputed on each read.
        return startDate.isBefore(today) && endDate.isAfter(today)
    }
}
