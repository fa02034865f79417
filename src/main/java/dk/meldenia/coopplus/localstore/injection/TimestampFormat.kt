/*
 * Formats instants as second-precision UTC text ending in a literal Z.
 */
package dk.meldenia.coopplus.localstore.injection

import org.threeten.bp.ZoneOffset
import org.threeten.bp.format.DateTimeFormatter

val LOCAL_OFFER_TIME_STAMP_FORMATTER: DateTimeFormatter = DateTimeFormatter
    .ofPattern("yyyy-MM-dd'T'HH:mm:ss'Z'")
    .withZone(ZoneOffset.UTC)
