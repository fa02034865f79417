/*
 * A singleton error that supplies the title and body string resources for server-unavailable
 * failures.
 */
package dk.meldenia.coopplus.core.error

import dk.meldenia.coopplus.core.R

object ServerUnavailableError : BaseResourceError(
    titleResId = R.string.error_server_unavailable_title,
    bodyResId = R.string.error_server_unavailable_body
), GenericError
