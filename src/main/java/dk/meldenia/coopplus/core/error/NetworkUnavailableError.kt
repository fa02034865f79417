/*
 * Singleton error for lost connectivity, not a GenericError, so asSpecificOr keeps it.
 */
package dk.meldenia.coopplus.core.error

import dk.meldenia.coopplus.core.R

object NetworkUnavailableError : BaseResourceError(
    titleResId = R.string.error_network_unavailable_title,
    bodyResId = R.string.error_network_unavailable_body
)
