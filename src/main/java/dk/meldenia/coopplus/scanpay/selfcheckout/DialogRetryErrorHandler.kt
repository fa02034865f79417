/*
 * Decides, for an RxJava retryWhen chain, whether a failed source gets another try: network errors
 * go to RetryErrors.confirmRetryWithButtons along with the dialog presenter, optional title and
 * message and the error mapper.
 */
package dk.meldenia.coopplus.scanpay.selfcheckout

import dk.meldenia.coopplus.core.error.AppError
import dk.meldenia.coopplus.core.arch.dialogs.DialogPresenter
import dk.meldenia.coopplus.core.arch.retry.RetryErrors
import dk.meldenia.coopplus.core.error.isNetworkError
import io.reactivex.Flowable
import io.reactivex.functions.Function
import org.reactivestreams.Publisher

class DialogRetryErrorHandler<T, R>(
    private val dialogManager: DialogPresenter,
    private val title: String? = null,
    private val message: String? = null,
    private val errorMapper: (Throwable) -> AppError
) : Function<Flowable<Throwable>, Publisher<Any>> {

    override fun apply(errors: Flowable<Throwable>): Publisher<Any> {
        return errors.flatMap { e ->
            if (e.isNetworkError()) {
                RetryErrors.confirmRetryWithButtons(dialogManager, e, title, message, errorMapper)

            } else {
                // Re-emitting a non-network error makes retryWhen fail the source with that error
                // instead of resubscribing.
                Flowable.error<Any>(e)
            }
        }
    }
}
