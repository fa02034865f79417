/*
 * Supplies the dialog title and body string resources shown when cancelling a payment fails.
 */
package dk.meldenia.coopplus.scanpay.core

import dk.meldenia.coopplus.core.error.BaseResourceError
import dk.meldenia.coopplus.scanpay.R

object CancelPaymentError : BaseResourceError(R.string.sp_cancel_payment_error_title, R.string.sp_cancel_payment_error_body)
