package dk.meldenia.coopplus.payment.data.card

import dk.meldenia.coopplus.core.resources.StringResolver
import dk.meldenia.coopplus.payment.data.R

/**
 * Formats a card number for display purposes.
 * The representation shows only the first and last 4 digits.
 */
fun maskCardNumber(
    number: String?,
    stringResources: StringResolver
): String =
    if (number == null || number.length < 12) {
        // Null or fewer than 12 characters shows the unknown-number text; only the length is
        // checked, not the digits.
        stringResources.getString(R.string.payment_card_number_unknown)
    } else {
        val firstFour = number.substring(0, 4)
        // For "1234567890123456" this gives "1234" and "3456".
        val lastFour = number.substring(number.length - 4)
        stringResources.getStringFormatted(
            R.string.payment_card_number_hidden,
            firstFour,
            lastFour
        )
    }
