package dk.meldenia.coopplus.core.money

import dk.meldenia.coopplus.core.services.ZoneLocaleProvider
import java.text.NumberFormat

/**
 * Formats money values with two decimals in the app's locale, followed by the currency symbol when
 * one is given ("1.234,50 kr.").
 */
class NumberFormatter(private val zoneLocaleProvider: ZoneLocaleProvider) {

    fun format(value: Float, currencySymbol: String? = null): String {
        val number = NumberFormat.getNumberInstance(zoneLocaleProvider.getLocale()).apply {
            minimumFractionDigits = 2
            maximumFractionDigits = 2
        }.format(value)
        return if (currencySymbol.isNullOrEmpty()) number else "$number $currencySymbol"
    }
}

/**
 * The currency's symbol in capitals, the short form the blobs show ("KR.").
 */
fun shortFormUpperCase(currency: Currency): String = currency.symbol.uppercase()
