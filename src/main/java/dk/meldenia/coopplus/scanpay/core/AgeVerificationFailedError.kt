/*
 * Supplies the dialog title and body string resources for a failed age verification.
 */
package dk.meldenia.coopplus.scanpay.core

import dk.meldenia.coopplus.core.error.BaseResourceError
import dk.meldenia.coopplus.scanpay.R

object AgeVerificationFailedError : BaseResourceError(R.string.sp_age_verification_failed_title, R.string.sp_age_verification_failed_body)
