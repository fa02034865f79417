/*
 * Declares dialog operations as Rx results. Two-button dialogs return a Single<Boolean> for the
 * user's choice, while single-button and error dialogs return a Completable.
 */
package dk.meldenia.coopplus.core.arch.commands

import dk.meldenia.coopplus.core.arch.R
import dk.meldenia.coopplus.core.error.AppError
import io.reactivex.Completable
import io.reactivex.Single

interface DialogCommands {

    /**
     * Title, message and button labels are all Int values here, whereas showConfirmDialog and
     * showRetryDialog take their title as a String.
     */
    fun showDialog(title : Int, message: Int, positive: Int, negative: Int): Single<Boolean>
    /**
     * okButton defaults to R.string.button_ok when omitted.
     */
    fun showNonCancelableDialog(title : Int, message: Int, okButton: Int = R.string.button_ok): Completable
    fun showDismissibleDialog2(title : Int, message: Int, okButton: Int = R.string.button_ok): Completable
    fun showErrorDialog2(error: AppError): Completable
    /**
     * Button labels here are Int, whereas showRetryDialog takes label strings.
     */
    fun showConfirmDialog(title: String, message: CharSequence, positive: Int, negative: Int): Single<Boolean>
    fun showRetryDialog(title: String, message: CharSequence, retryLabel: String, cancelLabel: String): Single<Boolean>

}
