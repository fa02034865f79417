/*
 * Error handler in Function form: network failures lead to a retry confirmation shown through the
 * dialog presenter, and non-network failures are re-emitted downstream as errors, unchanged.
 */
package dk.meldenia.coopplus.scanpay.data

import dk.meldenia.coopplus.core.arch.dialogs.DialogPresenter
import dk.meldenia.coopplus.core.arch.retry.confirmRetryWithButtons
import dk.meldenia.coopplus.core.error.AppError
import dk.meldenia.coopplus.core.error.isNetworkError
import io.reactivex.Flowable
import io.reactivex.functions.Function
import org.reactivestreams.Publisher

class ErrorDialogRecovery<T, R>(
        private val dialogs: DialogPresenter,
        private val title: String?,
        private val message: String?,
        private val fallback: (Throwable) -> AppError
) : Function<Flowable<Throwable>, Publisher<Any>> {

    override fun apply(errors: Flowable<Throwable>): Publisher<Any> {
        return errors.flatMap {
            when {
                // The fallback lambda is only passed along here; it turns a Throwable into an
                // AppError and is never called in this class.
                it.isNetworkError() -> {
                    confirmRetryWithButtons(dialogs, it, title, message, fallback)
                }
                else -> Flowable.error<Any>(it)
            }
        }
    }
}
