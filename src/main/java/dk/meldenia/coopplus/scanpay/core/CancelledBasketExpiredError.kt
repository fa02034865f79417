/*
 * Supplies the dialog title and body string resources for a cancelled basket that has expired.
 */
package dk.meldenia.coopplus.scanpay.core

import dk.meldenia.coopplus.core.error.BaseResourceError
import dk.meldenia.coopplus.scanpay.R

object CancelledBasketExpiredError : BaseResourceError(
    R.string.sp_cancelled_basket_expiration_title,
    R.string.sp_cancelled_basket_expiration_body
)
