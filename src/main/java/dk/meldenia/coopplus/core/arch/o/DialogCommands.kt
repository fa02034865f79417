package dk.meldenia.coopplus.core.arch.o

import dk.meldenia.coopplus.core.arch.R
import dk.meldenia.coopplus.core.error.AppError
import io.reactivex.b
import io.reactivex.y

interface DialogCommands {

    fun showDialog(title : Int, message: Int, positive: Int, negative: Int): y<Boolean>
    /**
     * okButton defaults to R.string.button_ok when omitted.
     */
    fun showNonCancelableDialog(title : Int, message: Int, okButton: Int = R.string.button_ok): b
    fun showDismissibleDialog(title : Int, message: Int, okButton: Int = R.string.button_ok): b
    fun showErrorDialog2(error: AppError): b
    /**
     * Button labels here are Int, whereas showRetryDialog takes label strings.
     */
    fun showConfirmDialog(title: String, message: CharSequence, positive: Int, negative: Int): y<Boolean>
    fun showRetryDialog(title: String, message: CharSequence, retryLabel: String, cancelLabel: String): y<Boolean>

}
