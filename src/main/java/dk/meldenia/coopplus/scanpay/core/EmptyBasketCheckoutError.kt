/*
 * Supplies the dialog title and body string resources for checking out with an empty basket.
 */
package dk.meldenia.coopplus.scanpay.core

import dk.meldenia.coopplus.core.error.BaseResourceError
import dk.meldenia.coopplus.scanpay.R

object EmptyBasketCheckoutError : BaseResourceError(
    R.string.sp_check_out_empty_basket_error_title,
    R.string.sp_check_out_empty_basket_error_body
)
