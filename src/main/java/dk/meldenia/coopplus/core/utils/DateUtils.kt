package dk.meldenia.coopplus.core.utils

import org.threeten.bp.format.DateTimeFormatter

/**
 * The formatters of [DateFormats] under the names their callers use.
 */
object DateUtils {
    val MONTH_AND_YEAR_FORMATTER: DateTimeFormatter get() = DateFormats.monthYearLong
    val OPENING_HOURS_FORMATTER: DateTimeFormatter get() = DateFormats.weekdayDayMonth
    val UTC_FORMATTER: DateTimeFormatter get() = DateFormats.isoDateTimeUtc
    val longDateTime: DateTimeFormatter get() = DateFormats.longDateTime
}
