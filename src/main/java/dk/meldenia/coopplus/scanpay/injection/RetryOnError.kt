/*
 * Serves as a retryWhen handler. Each upstream error is a network error or not: a network error
 * becomes the publisher from confirmRetryWithButtons, built from the given title, body and onRetry
 * mapper. Any other error is re-emitted as an error, which stops retrying.
 */
package dk.meldenia.coopplus.scanpay.injection

import dk.meldenia.coopplus.core.arch.dialogs.DialogPresenter
import dk.meldenia.coopplus.core.arch.retry.confirmRetryWithButtons
import dk.meldenia.coopplus.core.error.AppError
import dk.meldenia.coopplus.core.error.isNetworkError
import io.reactivex.Flowable
import io.reactivex.functions.Function
import org.reactivestreams.Publisher

class RetryOnError<T, R>(private val dialogManager: DialogPresenter, private val title: String?,
    private val body: String?, private val onRetry: (Throwable) -> AppError)
  : Function<Flowable<Throwable>, Publisher<Any>> {

  override fun apply(errors: Flowable<Throwable>): Publisher<Any> =
      errors.flatMap { throwable: Throwable ->
        if (throwable.isNetworkError()) {
          confirmRetryWithButtons(dialogManager, throwable, title, body, onRetry)
        } else {
          // Passing the throwable on as an error ends the retryWhen chain with that error.
          Flowable.error<Any>(throwable)
        }
      }

}
