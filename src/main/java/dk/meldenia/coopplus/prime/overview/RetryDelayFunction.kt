package dk.meldenia.coopplus.prime.overview

import io.reactivex.Flowable
import io.reactivex.functions.Function
import org.reactivestreams.Publisher
import java.util.concurrent.TimeUnit

// Retry handler: derives the retry signal from the stream of errors
internal object RetryDelayFunction : Function<Flowable<Throwable>, Publisher<*>> {
  /**
   * The retry signal is built from the error stream itself; the result is narrowed to Flowable,
   * which still satisfies Publisher.
   */
  override fun apply(errors: Flowable<Throwable>): Flowable<Throwable> =
      errors
          .take(5)
          .delay(100L, TimeUnit.MILLISECONDS)
}
