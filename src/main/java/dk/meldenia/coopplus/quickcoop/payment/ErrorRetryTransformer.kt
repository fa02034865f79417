/*
 * Decides, for use with retryWhen, which failed attempts may retry. Each error is flat-mapped:
 * network errors go to confirmRetryWithButtons with the presenter, labels and mapper, and any
 * other error ends the stream with that same error.
 */
package dk.meldenia.coopplus.quickcoop.payment

import dk.meldenia.coopplus.core.arch.dialogs.DialogPresenter
import dk.meldenia.coopplus.core.arch.retry.confirmRetryWithButtons
import dk.meldenia.coopplus.core.error.AppError
import dk.meldenia.coopplus.core.error.isNetworkError
import io.reactivex.Flowable
import io.reactivex.functions.Function
import org.reactivestreams.Publisher

internal class ErrorRetryTransformer(
  private val dialogManager: DialogPresenter,
  private val confirmButton: String? = null,
  private val cancelButton: String? = null,
  private val errorMapper: (Throwable) -> AppError
) : Function<Flowable<Throwable>, Publisher<Any>> {

  override fun apply(errors: Flowable<Throwable>): Publisher<Any> {
    return errors
      .flatMap { t ->
        when {
          // Null button labels are passed through as they are. Whatever the returned Publisher
          // emits or signals becomes the retry decision.
          t.isNetworkError() -> confirmRetryWithButtons(
            dialogManager,
            t,
            confirmButton,
            cancelButton,
            errorMapper
          )
          else -> Flowable.error<Any>(t)
        }
      }
  }
}
