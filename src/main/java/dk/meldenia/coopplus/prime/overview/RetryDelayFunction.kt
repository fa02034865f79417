package dk.meldenia.coopplus.prime.overview

import io.reactivex.Flowable
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Function
import org.reactivestreams.Publisher
import java.util.concurrent.TimeUnit

// Retry handler: derives the retry signal from the stream of errors
internal object RetryDelayFunction : Function<Flowable<Throwable>, Publisher<*>> {
  /**
   * The retry signal is built from the error stream itself: each of the first five errors is
   * retried after 100 ms, and the sixth ends the retrying with that error.
   */
  override fun apply(errors: Flowable<Throwable>): Flowable<Int> =
      errors
          .zipWith(Flowable.range(1, 6), BiFunction<Throwable, Int, Int> { error, attempt ->
            if (attempt > 5) throw error else attempt
          })
          .delay(100L, TimeUnit.MILLISECONDS)
}
