/*
 * Supplies the dialog title and body string resources shown when no payment methods are available.
 */
package dk.meldenia.coopplus.scanpay.core

import dk.meldenia.coopplus.core.error.BaseResourceError
import dk.meldenia.coopplus.scanpay.R

object MissingPaymentMethodsError : BaseResourceError(
    R.string.sp_missing_payment_methods_error_title,
    R.string.sp_missing_payment_methods_error_body
)
