/*
 * Supplies dialog title and body string resources for the unfinished-session error, and one shared
 * instance serves every use.
 */
package dk.meldenia.coopplus.scanpay.core.unmannedstore

import dk.meldenia.coopplus.core.error.ResourceError
import dk.meldenia.coopplus.scanpay.R

object UnfinishedSessionError : ResourceError {
    override val titleResId = R.string.sp_ums_unfinished_sp_session_dialog_title
    override val bodyResId = R.string.sp_ums_unfinished_sp_session_dialog_body
}
