/*
 * Pairs the shared missing-internet title with a body string resource specific to starting
 * payment.
 */
package dk.meldenia.coopplus.scanpay.core

import dk.meldenia.coopplus.core.error.BaseResourceError
import dk.meldenia.coopplus.scanpay.R

object InternetConnectionMissingError : BaseResourceError(R.string.error_internet_connection_missing_title, R.string.error_internet_connection_missing_payment_start_body)
