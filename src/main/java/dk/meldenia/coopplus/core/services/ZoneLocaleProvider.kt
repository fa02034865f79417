package dk.meldenia.coopplus.core.services

import org.threeten.bp.ZoneId
import java.util.Locale

interface ZoneLocaleProvider {
    fun getZone(): ZoneId
    fun getLocale(): Locale
}
