/*
 * Works as a retryWhen handler. flatMap turns each upstream error into its own publisher, so
 * RetryErrors.confirmRetryWithButtons decides whether the source is subscribed again. The dialog
 * presenter, button labels and errorMap are passed to it unchanged.
 */
package dk.meldenia.coopplus.scanpay.core.payment

import dk.meldenia.coopplus.core.arch.dialogs.DialogPresenter
import dk.meldenia.coopplus.core.arch.retry.RetryErrors
import dk.meldenia.coopplus.core.error.AppError
import dk.meldenia.coopplus.core.error.isNetworkError
import io.reactivex.Flowable
import io.reactivex.functions.Function
import org.reactivestreams.Publisher

/**
 * Lets the user confirm a retry on network errors; any other error is passed on.
 */
class PaymentErrorRetryHandler(
    private val dialogManager: DialogPresenter,
    private val positiveButton: String?,
    private val negativeButton: String?,
    private val errorMap: (Throwable) -> AppError
) : Function<Flowable<Throwable>, Publisher<Any>> {
    override fun apply(errors: Flowable<Throwable>): Publisher<Any> {
        return errors.flatMap {
            if (it.isNetworkError()) {
                RetryErrors.confirmRetryWithButtons(dialogManager, it, positiveButton, negativeButton, errorMap)
            } else {
                // An error emitted by the handler ends retrying and reaches the subscriber
                // unchanged.
                Flowable.error(it)
            }
        }
    }
}
