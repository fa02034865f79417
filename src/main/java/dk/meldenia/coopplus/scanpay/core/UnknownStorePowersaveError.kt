/*
 * Reuses the unknown-store title and check-in button with a separate power-save body string
 * resource.
 */
package dk.meldenia.coopplus.scanpay.core

import dk.meldenia.coopplus.core.error.BaseResourceError
import dk.meldenia.coopplus.scanpay.R

object UnknownStorePowersaveError : BaseResourceError(R.string.sp_unknown_store_error_title, R.string.sp_unknown_store_powersave_error_body, R.string.sp_generic_checkin_error_button)
