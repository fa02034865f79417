package dk.meldenia.coopplus.core.services

import dk.meldenia.coopplus.core.CoreComponent
import org.threeten.bp.ZoneId

private val copenhagenZone: ZoneId = ZoneId.of("Europe/Copenhagen")

val CET: ZoneId = ZoneId.of("CET")

private val lazyLocaleProvider by lazy { CoreComponent.getComponent().serviceFactory }

fun getCopenhagenZone() = copenhagenZone
fun getLocaleProvider() = lazyLocaleProvider
