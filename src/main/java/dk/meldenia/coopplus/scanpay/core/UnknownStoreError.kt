/*
 * Supplies the title and body for an unknown store, plus the shared check-in error button text.
 */
package dk.meldenia.coopplus.scanpay.core

import dk.meldenia.coopplus.core.error.BaseResourceError
import dk.meldenia.coopplus.scanpay.R

object UnknownStoreError : BaseResourceError(R.string.sp_unknown_store_error_title, R.string.sp_unknown_store_error_body, R.string.sp_generic_checkin_error_button)
