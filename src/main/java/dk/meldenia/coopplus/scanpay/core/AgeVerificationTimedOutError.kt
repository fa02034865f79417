/*
 * Supplies the dialog title and body string resources for an age verification that timed out.
 */
package dk.meldenia.coopplus.scanpay.core

import dk.meldenia.coopplus.core.error.BaseResourceError
import dk.meldenia.coopplus.scanpay.R

object AgeVerificationTimedOutError : BaseResourceError(R.string.sp_age_verification_timed_out_title, R.string.sp_age_verification_timed_out_body)
