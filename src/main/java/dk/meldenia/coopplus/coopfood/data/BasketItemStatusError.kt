/*
 * Singleton resource error holding the basket item status title and body strings.
 */
package dk.meldenia.coopplus.coopfood.data

import dk.meldenia.coopplus.coopfood.R
import dk.meldenia.coopplus.core.error.BaseResourceError

object BasketItemStatusError : BaseResourceError(
    R.string.cf_basket_item_status_error_title,
    R.string.cf_basket_item_status_error_body
)
