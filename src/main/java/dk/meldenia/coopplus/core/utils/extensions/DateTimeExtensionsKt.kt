/*
 * Converts between strings, instants and local dates or times using threeten types, and answers
 * calendar questions relative to the current clock. Parsing and formatting default to one shared
 * formatter from DateFormats, and formatting an Instant goes through UTC. The day comparisons and
 * the today and tomorrow checks convert instants to the device's default zone, while
 * toDanishDateTime uses DK_ZONE instead.
 */
package dk.meldenia.coopplus.core.utils.extensions

import dk.meldenia.coopplus.core.services.DK_ZONE
import dk.meldenia.coopplus.core.utils.DateFormats
import org.threeten.bp.Duration
import org.threeten.bp.Instant
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime
import org.threeten.bp.ZoneId
import org.threeten.bp.ZoneOffset
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.format.DateTimeFormatter

/**
 * The result is an Instant, so the formatter must supply a zone or offset for ZonedDateTime to
 * parse.
 */
fun String.parseInstant(formatter: DateTimeFormatter = DateFormats.isoDateTimeUtc) =
    ZonedDateTime.parse(this, formatter).toInstant()

fun String.parseLocalDate(formatter: DateTimeFormatter = DateFormats.isoDateTimeUtc) =
    LocalDate.parse(this, formatter)

fun String.parseLocalDateTime(formatter: DateTimeFormatter = DateFormats.isoDateTimeUtc) =
    LocalDateTime.parse(this, formatter)

fun Instant.formatInstant(formatter: DateTimeFormatter = DateFormats.isoDateTimeUtc) =
    ZonedDateTime.ofInstant(this, ZoneOffset.UTC).format(formatter)

/**
 * Converts to midnight first so that formatters with time fields can print a plain date.
 */
fun LocalDate.formatLocalDate(formatter: DateTimeFormatter = DateFormats.isoDateTimeUtc) =
    atStartOfDay().format(formatter)

fun LocalDateTime.formatLocalDateTime(formatter: DateTimeFormatter = DateFormats.isoDateTimeUtc) =
    format(formatter)

/**
 * A null instant gives an empty string instead of throwing.
 */
fun Instant?.formatOrEmpty(formatter: DateTimeFormatter) =
    this?.let { formatter.format(it) }.orEmpty()

fun Instant.isAfterNow(): Boolean = isAfter(Instant.now())
fun Instant.isBeforeNow(): Boolean = isBefore(Instant.now())

/**
 * Checks whether the current time lies between the start of [fromDate] and the end of [toDate].
 * A missing bound is treated as open.
 */
fun isNowBetween(fromDate: LocalDate?, toDate: LocalDate?): Boolean {
    val fromTime = fromDate?.atStartOfDay()
    // The end is the midnight after toDate, so all of toDate counts: a toDate of the 10th ends at
    // the 11th, 00:00.
    val toTime = toDate?.plusDays(1)?.atStartOfDay()
    val currentTime = LocalDateTime.now()

    return when {
        fromTime == null && toTime == null -> true
        fromTime == null -> toTime!! > currentTime
        // The comparisons are strict, so the exact midnight that starts fromDate is not yet inside
        // the range.
        toTime == null -> fromTime < currentTime
        fromTime != null && toTime != null -> fromTime < currentTime && toTime > currentTime
        else -> false
    }
}

/**
 * isNowBetween with the start date as receiver, the form the blob checks use.
 */
@JvmName("isNowBetweenFrom")
fun LocalDate?.isNowBetween(toDate: LocalDate?): Boolean = isNowBetween(this, toDate)

/**
 * Days are compared in the device zone, so two instants can share a UTC day yet differ here.
 */
fun Instant.isSameInstantDay(other: Instant): Boolean =
    toLocalDateTime().isSameLocalDateTimeDay(other.toLocalDateTime())

infix fun LocalDate.isSameLocalDate(date: LocalDate?): Boolean = when (date) {
    null -> false
    else -> isEqual(date)
}

infix fun LocalDateTime.isSameLocalDateTimeDay(other: LocalDateTime?): Boolean =
    other?.let { toLocalDate().isEqual(it.toLocalDate()) } ?: false

fun Instant.isToday(): Boolean = toLocalDateTime().isTodayLocal()
fun LocalDateTime.isTodayLocal(): Boolean = isSameLocalDateTimeDay(LocalDateTime.now())
/**
 * Shifts now by exactly 24 hours, then compares calendar days in the device zone.
 */
fun Instant.isTomorrow(): Boolean = Instant.now().plus(Duration.ofDays(1)).isSameInstantDay(this)
fun Instant.toDanishDateTime(): LocalDateTime = LocalDateTime.ofInstant(this, DK_ZONE)

fun LocalDateTime.toInstant(zoneId: ZoneId): Instant = atZone(zoneId).toInstant()
fun Instant.toLocalDate(): LocalDate = toLocalDateTime().toLocalDate()
fun Instant.toLocalDateTime(): LocalDateTime =
    LocalDateTime.ofInstant(this, ZoneId.systemDefault())
