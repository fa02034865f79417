/*
 * Holds fixed Copenhagen and CET zones and a locale provider from the core component's service
 * factory; the top-level accessors and the object return these same values.
 */
package dk.meldenia.coopplus.core.services

import dk.meldenia.coopplus.core.CoreComponent
import org.threeten.bp.ZoneId

private val copenhagenZone: ZoneId = ZoneId.of("Europe/Copenhagen")

val CET: ZoneId = ZoneId.of("CET")

/**
 * Resolved on first use, so the core component must already exist when any accessor is first read.
 */
private val lazyLocaleProvider by lazy { CoreComponent.getComponent().serviceFactory }

fun getCopenhagenZone() = copenhagenZone
fun getLocaleProvider() = lazyLocaleProvider

val DK_ZONE: ZoneId get() = copenhagenZone

@get:JvmName("localeProvider")
val localeProvider: ZoneLocaleProvider get() = lazyLocaleProvider

/**
 * The same zone and locale provider, for callers that reach it as CoreTimeZones.localeProvider.
 */
object CoreTimeZones {
    val localeProvider: ZoneLocaleProvider get() = lazyLocaleProvider
}
