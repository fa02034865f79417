/*
 * Error shown when a rescan verification times out, built from fixed title and body string
 * resources.
 */
package dk.meldenia.coopplus.scanpay.core

import dk.meldenia.coopplus.core.error.BaseResourceError
import dk.meldenia.coopplus.scanpay.R

object RescanTimedOutError : BaseResourceError(
    titleResId = R.string.sp_rescan_verification_timed_out_title,
    bodyResId = R.string.sp_rescan_verification_timed_out_body
)
