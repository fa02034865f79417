package dk.meldenia.coopplus.utils.extensions

import dk.meldenia.coopplus.core.utils.extensions.formatWithDigits
import dk.meldenia.coopplus.core.utils.extensions.fractionalPart

/**
 * Splits a price, formatted with two decimals in the app locale, into its whole and its decimal
 * part. With zeroText given, a zero value shows zeroText instead.
 */
object PriceFormatter {

    fun formatInteger(value: Number, zeroText: String? = null): String =
        if (zeroText != null && value.toDouble() == 0.0) zeroText
        else value.formatWithDigits(2).dropLast(3)

    fun formatFractional(value: Number, zeroText: String? = null): String =
        if (zeroText != null && value.toDouble() == 0.0) zeroText
        else value.fractionalPart()
}
