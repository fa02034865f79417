/*
 * Central date and time formatters and display-name helpers for the app's locale and zone. Every
 * pattern formatter is built through buildFormatter, which reads the locale and zone from
 * CoreTimeZones.localeProvider once, when this object is first touched, so later changes to the
 * provider do not reach these fields. The three display-name functions read the locale again on
 * every call. The UTC ISO formatter is built by hand with a fixed UTC zone.
 */
package dk.meldenia.coopplus.core.utils

import dk.meldenia.coopplus.core.services.CoreTimeZones
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime
import org.threeten.bp.ZoneOffset
import org.threeten.bp.chrono.IsoChronology
import org.threeten.bp.format.DateTimeFormatter
import org.threeten.bp.format.DateTimeFormatterBuilder
import org.threeten.bp.format.TextStyle

object DateFormats {
    /**
     * Because a zone is attached, values that carry an instant are converted to the app zone
     * before they are printed.
     */
    fun buildFormatter(pattern: String): DateTimeFormatter {
        return DateTimeFormatterBuilder().appendPattern(pattern)
            .toFormatter(CoreTimeZones.localeProvider.appLocale)
            .withZone(CoreTimeZones.localeProvider.appZoneId)
    }

    fun formatDayOfWeek(ldt: LocalDateTime): String {
        return ldt.dayOfWeek.getDisplayName(TextStyle.FULL, CoreTimeZones.localeProvider.appLocale)
    }

    fun formatMonthShort(localDate: LocalDate): String {
        return localDate.month.getDisplayName(TextStyle.SHORT, CoreTimeZones.localeProvider.appLocale)
    }

    fun formatMonthShortFromDateTime(localDateTime: LocalDateTime): String {
        return localDateTime.month.getDisplayName(TextStyle.SHORT, CoreTimeZones.localeProvider.appLocale)
    }

    val weekdayShort = buildFormatter("EEE")
    val weekdayFull = buildFormatter("EEEE")
    val weekdayTime = buildFormatter("EEEE HH.mm")

    val shortDayMonth = buildFormatter("d. MMM")
    val longDayMonth = buildFormatter("d. MMMM")

    val timeDayMonth = buildFormatter("HH:mm d. MMM")
    val monthYearLong = buildFormatter("MMMM yyyy")
    val time = buildFormatter("HH:mm")

    /**
     * ISO date and time joined by 'T', with an optional trailing 'Z' that toFormatter closes on
     * its own. Letters match in any case, and parsed values are read in UTC.
     */
    val isoDateTimeUtc: DateTimeFormatter = DateTimeFormatterBuilder()
        .parseCaseInsensitive()
        .append(DateTimeFormatter.ISO_LOCAL_DATE)
        .appendLiteral('T')
        .append(DateTimeFormatter.ISO_LOCAL_TIME)
        .optionalStart()
        .appendLiteral('Z')
        .toFormatter()
        .withChronology(IsoChronology.INSTANCE)
        .withZone(ZoneOffset.UTC)

    /**
     * The brackets make the time and the milliseconds optional, so "yyyy-MM-dd" alone also parses.
     */
    val isoDateTimeSeconds = buildFormatter("yyyy-MM-dd[ HH:mm:ss[.SSS]]")

    @JvmField
    val longDate = buildFormatter("d. MMMM yyyy")
    @JvmField
    val shortDate = buildFormatter("d. MMM yyyy")
    @JvmField
    val longDateTime = buildFormatter("d. MMMM yyyy HH:mm")
    val shortDateTime = buildFormatter("d. MMM yyyy HH:mm")
    val weekdayDayMonth = buildFormatter("EEEE 'd.' d/M")
    var isoDate = buildFormatter("yyyy-MM-dd")
        private set
}
