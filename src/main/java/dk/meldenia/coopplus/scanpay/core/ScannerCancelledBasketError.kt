/*
 * Supplies the title and body string resources for a basket that was cancelled at the scanner.
 */
package dk.meldenia.coopplus.scanpay.core

import dk.meldenia.coopplus.core.error.BaseResourceError
import dk.meldenia.coopplus.scanpay.R

object ScannerCancelledBasketError : BaseResourceError(
    R.string.sp_cancelled_basket_scanner_user_title,
    R.string.sp_cancelled_basket_scanner_user_body
)
