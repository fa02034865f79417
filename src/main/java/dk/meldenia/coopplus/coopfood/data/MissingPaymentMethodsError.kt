/*
 * Singleton resource error with the title and body strings shown when payment methods are missing.
 */
package dk.meldenia.coopplus.coopfood.data

import dk.meldenia.coopplus.coopfood.R
import dk.meldenia.coopplus.core.error.BaseResourceError

object MissingPaymentMethodsError : BaseResourceError(
    R.string.cf_missing_payment_methods_error_title,
    R.string.cf_missing_payment_methods_error_body
)
