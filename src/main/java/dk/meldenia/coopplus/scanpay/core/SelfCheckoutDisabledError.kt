/*
 * Supplies the dialog title and body string resources shown when self-checkout is disabled.
 */
package dk.meldenia.coopplus.scanpay.core

import dk.meldenia.coopplus.core.error.BaseResourceError
import dk.meldenia.coopplus.scanpay.R

object SelfCheckoutDisabledError : BaseResourceError(
    R.string.sp_self_checkout_disabled_error_title,
    R.string.sp_self_checkout_disabled_error_body
)
