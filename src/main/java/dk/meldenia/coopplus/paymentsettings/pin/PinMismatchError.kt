/*
 * Error whose title and body are the PIN-mismatch string resources, passed on to
 * BaseResourceError.
 */
package dk.meldenia.coopplus.paymentsettings.pin

import dk.meldenia.coopplus.core.error.BaseResourceError
import dk.meldenia.coopplus.paymentsettings.R

class PinMismatchError : BaseResourceError(
        R.string.error_change_pin_code_mismatch_title,
        R.string.error_change_pin_code_mismatch_body)
