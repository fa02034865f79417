/*
 * Maps each member card scanner failure to a fixed pair of title and body string resources for the
 * shared resource-based error handling.
 */
package dk.meldenia.coopplus.membercard.scanner

import androidx.annotation.StringRes
import dk.meldenia.coopplus.core.error.BaseResourceError
import dk.meldenia.coopplus.membercard.R

sealed class MemberCardError(@StringRes titleRes: Int, @StringRes bodyRes: Int) :
        BaseResourceError(titleRes, bodyRes) {
    object UnknownCodeError : MemberCardError(
            R.string.sp_unknown_code_error_title,
            R.string.sp_unknown_code_error_body
    )

    object BarcodeError : MemberCardError(
            R.string.sp_barcode_error_title,
            R.string.sp_barcode_error_body
    )

    /**
     * Raised for invalid or unfetchable member cards, and its body text is the inactive-card
     * message.
     */
    object MemberBarcodeError : MemberCardError(
            R.string.error_membercard_title,
            R.string.error_membercard_inactive
    )
}
