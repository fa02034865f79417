/*
 * Top-level helpers: clamping a count, week bounds and week numbers in the app's zone and locale
 * from localeProvider, date range text, and sized image URLs.
 */
package dk.meldenia.coopplus.recipes

import android.net.Uri
import dk.meldenia.coopplus.core.services.CoreTimeZones.localeProvider
import dk.meldenia.coopplus.core.utils.DateFormats
import dk.meldenia.coopplus.core.utils.extensions.toInstant
import org.threeten.bp.DayOfWeek
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime
import org.threeten.bp.Instant
import org.threeten.bp.temporal.ChronoUnit
import org.threeten.bp.temporal.TemporalAdjusters
import org.threeten.bp.temporal.WeekFields
import kotlin.math.max

fun atLeastOne(value: Int): Int = max(1, value)

/**
 * Moves the current date-time to this Sunday or the next one, keeping the time of day, then
 * truncates the instant to a UTC day boundary.
 */
fun endOfWeek(): Instant {
    return LocalDateTime.now(localeProvider.appZoneId)
        .with(TemporalAdjusters.nextOrSame(DayOfWeek.SUNDAY))
        .toInstant(localeProvider.appZoneId)
        .truncatedTo(ChronoUnit.DAYS)
}

fun formatDateRange(from: Instant, to: Instant): String {
    val dayFormat = DateFormats.longDayMonth
    return dayFormat.format(from) + " - " + dayFormat.format(to)
}

/**
 * Works like endOfWeek but moves back to Monday; truncation acts on the UTC instant, not on the
 * app-zone date.
 */
fun startOfWeek(): Instant {
    return LocalDateTime.now(localeProvider.appZoneId)
        .with(TemporalAdjusters.previousOrSame(DayOfWeek.MONDAY))
        .toInstant(localeProvider.appZoneId)
        .truncatedTo(ChronoUnit.DAYS)
}

/**
 * Week field of today's date, using the week rules of the app's locale.
 */
fun currentWeekNumber(): Int {
    val today = LocalDate.now(localeProvider.appZoneId)
    val weekFields = WeekFields.of(localeProvider.appLocale)
    return today.get(weekFields.weekOfWeekBasedYear())
}

/**
 * Appends to any existing query parameters; for example, 540 by 360 adds
 * width=540&height=360&quality=50&format=jpeg&mode=crop.
 */
fun buildImageUrl(uri: Uri, width: Int, height: Int): String =
    uri.buildUpon()
        .appendQueryParameter("width", width.toString())
        .appendQueryParameter("height", height.toString())
        .appendQueryParameter("quality", "50")
        .appendQueryParameter("format", "jpeg")
        .appendQueryParameter("mode", "crop")
        .build().toString()
