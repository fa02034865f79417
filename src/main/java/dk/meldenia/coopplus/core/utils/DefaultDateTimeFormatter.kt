package dk.meldenia.coopplus.core.utils

import org.threeten.bp.format.DateTimeFormatter

/**
 * The date and time format of transaction and statement rows, e.g. "3. feb. 2021 14:05"; it
 * carries the app zone, so it formats an Instant as well as a LocalDateTime.
 */
val DEFAULT_DATE_TIME_FORMATTER: DateTimeFormatter = DateFormats.shortDateTime
