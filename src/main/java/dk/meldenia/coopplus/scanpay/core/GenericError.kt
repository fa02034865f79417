/*
 * Supplies the generic Scan & Pay title and body, and also implements the core GenericError
 * interface, imported under another name because this object has the same name.
 */
package dk.meldenia.coopplus.scanpay.core

import dk.meldenia.coopplus.core.error.BaseResourceError
import dk.meldenia.coopplus.core.error.GenericError as GenericErrorMarker
import dk.meldenia.coopplus.scanpay.R

object GenericError : BaseResourceError(R.string.sp_generic_error_title, R.string.sp_generic_error_body), GenericErrorMarker
