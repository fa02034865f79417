/*
 * Number.toResolvedString formats a number with 2, 1 or 0 decimals, chosen from its fractional
 * digits. Int.toResolvedString treats the Int as a string resource id and resolves it through the
 * core navigator, passing the format arguments along.
 */
package dk.meldenia.coopplus.coopfood.products.details.enummaps

import dk.meldenia.coopplus.core.CoreComponent
import dk.meldenia.coopplus.core.utils.extensions.formatWithDigits
import dk.meldenia.coopplus.core.utils.extensions.fractionalPart

fun Number.toResolvedString(): String =
    formatDecimal()

fun Int.toResolvedString(vararg args: String): String =
    resolveStringResource(*args)

// Picks 2, 1 or 0 decimals depending on which fractional digits are non-zero.
private fun Number.formatDecimal(): String =
    formatWithDigits(
        fractionalPart()
            .let {
                when {
                    it[1] != '0' -> 2
                    // This branch is reached only when the second fractional digit is '0'. The
                    // first digit then decides between 0 and 1 decimals.
                    fractionalPart().first() == '0' -> 0
                    else -> 1
                }
            }
    )

private fun Int.resolveStringResource(vararg args: String): String =
    CoreComponent.get().navigator.getStringFormatted(this, *args)
