/*
 * Supplies the app's zone and locale; the default properties forward to getZone or getLocale.
 */
package dk.meldenia.coopplus.core.services

import org.threeten.bp.ZoneId
import java.util.Locale

interface ZoneLocaleProvider {
    fun getZone(): ZoneId
    fun getLocale(): Locale

    val appLocale: Locale get() = getLocale()

    val appZoneId: ZoneId get() = getZone()

    val copenhagenZone: ZoneId get() = getZone()
}
