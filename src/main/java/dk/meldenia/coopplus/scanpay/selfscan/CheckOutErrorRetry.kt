/*
 * Supplies the retryWhen handler for check-out streams. Each upstream error is mapped on its own,
 * and the returned publisher's items are what retryWhen treats as a request to resubscribe.
 */
package dk.meldenia.coopplus.scanpay.selfscan

import dk.meldenia.coopplus.core.error.AppError
import dk.meldenia.coopplus.core.arch.dialogs.DialogPresenter
import dk.meldenia.coopplus.core.arch.retry.confirmRetryWithButtons
import dk.meldenia.coopplus.core.error.isNetworkError
import io.reactivex.Flowable
import io.reactivex.functions.Function
import org.reactivestreams.Publisher

// Network errors get a retry dialog; any other error is passed on unchanged.
class CheckOutErrorRetry<T, R>(
    private val dialogManager: DialogPresenter,
    private val title: String?,
    private val message: String?,
    private val onRetry: (e: Throwable) -> AppError
) : Function<Flowable<Throwable>, Publisher<Any>> {
    override fun apply(errors: Flowable<Throwable>): Publisher<Any> {
        return errors.flatMap { error ->
            if (error.isNetworkError()) {
                // Retrying depends entirely on what confirmRetryWithButtons emits for this error
                // with this instance's title, message and onRetry.
                confirmRetryWithButtons(dialogManager, error, title, message, onRetry)
            } else {
                // Ending the retry stream with this error makes retryWhen forward it downstream
                // and stop retrying.
                Flowable.error(error)
            }
        }
    }
}
