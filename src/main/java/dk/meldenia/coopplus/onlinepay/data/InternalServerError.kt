/*
 * Error whose title and body come from the internal-server-error string resources.
 */
package dk.meldenia.coopplus.onlinepay.data

import dk.meldenia.coopplus.core.error.BaseResourceError
import dk.meldenia.coopplus.onlinepay.R

public object InternalServerError : BaseResourceError(
  R.string.payment_internal_server_error_title,
  R.string.payment_internal_server_error_body)
