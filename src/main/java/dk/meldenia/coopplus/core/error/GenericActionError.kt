/*
 * Singleton catch-all for failed actions that toAppError returns for unrecognised throwables.
 */
package dk.meldenia.coopplus.core.error

import dk.meldenia.coopplus.core.R

object GenericActionError : BaseResourceError(
    titleResId = R.string.error_generic_action_title,
    bodyResId = R.string.error_generic_action_body
), GenericError
