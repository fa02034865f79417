/*
 * Error shown when a rescan verification fails, built from fixed title and body string resources.
 */
package dk.meldenia.coopplus.scanpay.core

import dk.meldenia.coopplus.core.error.BaseResourceError
import dk.meldenia.coopplus.scanpay.R

object RescanFailedError : BaseResourceError(
    titleResId = R.string.sp_rescan_verification_failed_title,
    bodyResId = R.string.sp_rescan_verification_failed_body
)
