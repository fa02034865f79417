/*
 * Singleton resource error with the title and body strings for an email missing in the basket.
 */
package dk.meldenia.coopplus.coopfood.data

import dk.meldenia.coopplus.coopfood.R
import dk.meldenia.coopplus.core.error.BaseResourceError

object EmailMissingInBasketError : BaseResourceError(
    R.string.cf_email_missing_in_basket_title,
    R.string.cf_email_missing_in_basket_body
)
