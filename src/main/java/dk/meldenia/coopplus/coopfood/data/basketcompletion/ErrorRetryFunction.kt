/*
 * Retry handler for retryWhen: each network error asks the user through a dialog whether to retry,
 * with optional button labels, while any other error is passed on and ends the retried stream.
 */
package dk.meldenia.coopplus.coopfood.data.basketcompletion

import dk.meldenia.coopplus.core.arch.dialogs.DialogPresenter
import dk.meldenia.coopplus.core.arch.retry.RetryErrors
import dk.meldenia.coopplus.core.error.AppError
import dk.meldenia.coopplus.core.error.isNetworkError
import io.reactivex.Flowable
import io.reactivex.functions.Function
import org.reactivestreams.Publisher

class ErrorRetryFunction(
  private val dialogManager: DialogPresenter,
  private val okLabel: String? = null,
  private val cancelLabel: String? = null,
  private val errorMapper: (Throwable) -> AppError
) : Function<Flowable<Throwable>, Publisher<Any>> {
  override fun apply(flowable: Flowable<Throwable>): Publisher<Any> {
    return flowable.flatMap { error: Throwable ->
      if (error.isNetworkError()) {
        // Null labels are passed on unchanged; errorMapper turns the throwable into the displayed
        // error.
        RetryErrors.confirmRetryWithButtons(dialogManager, error, okLabel, cancelLabel, errorMapper)
      } else {
        Flowable.error(error)
      }
    }
  }
}
