/*
 * Supplies the title and body for a store without this feature, plus the shared check-in button.
 */
package dk.meldenia.coopplus.scanpay.core

import dk.meldenia.coopplus.core.error.BaseResourceError
import dk.meldenia.coopplus.scanpay.R

object NotAvailableInStoreError : BaseResourceError(
    R.string.sp_not_available_in_store_error_title,
    R.string.sp_not_available_in_store_error_body,
    R.string.sp_generic_checkin_error_button
)
