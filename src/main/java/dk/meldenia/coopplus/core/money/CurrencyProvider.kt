package dk.meldenia.coopplus.core.money

import java.util.Locale

/**
 * Resolves the currency codes of the backend's amounts ("DKK") to the [Currency] shown in the app,
 * with the symbol a Danish user reads ("kr.").
 */
class CurrencyProvider {

    fun forCode(code: String): Currency {
        val symbol = try {
            java.util.Currency.getInstance(code).getSymbol(DANISH)
        } catch (e: IllegalArgumentException) {
            code
        }
        return Currency(code, symbol)
    }

    private companion object {
        val DANISH = Locale("da", "DK")
    }
}
