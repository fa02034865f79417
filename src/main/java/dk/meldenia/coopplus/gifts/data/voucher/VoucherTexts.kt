/*
 * Builds one line of text describing a voucher's minimum purchase and bonus cap, using format
 * resources chosen by the caller.
 */
package dk.meldenia.coopplus.gifts.data.voucher

import dk.meldenia.coopplus.core.resources.StringResolver
import dk.meldenia.coopplus.core.utils.extensions.formatWithDigits

fun formatBonusRange(
    voucher: Voucher?,
    stringResources: StringResolver,
    minPurchaseResId: Int,
    maxBonusResId: Int
): String? {
    val minPurchaseText = voucher?.minPurchaseAmount?.let {
        stringResources.getStringFormatted(minPurchaseResId, it.formatWithDigits())
    }
    val maxBonusText = voucher?.maxBonusAmount?.let {
        stringResources.getStringFormatted(maxBonusResId, it.formatWithDigits())
    }
    // Both amounts present gives "min max" joined by one space; one present gives that text alone;
    // neither, or a null voucher, gives null.
    return when {
        maxBonusText == null -> minPurchaseText
        minPurchaseText == null -> maxBonusText
        else -> minPurchaseText.plus(" ").plus(maxBonusText)
    }
}
