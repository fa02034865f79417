/*
 * Shaped as an RxJava retryWhen handler: each upstream error becomes either a delay timer or a
 * rethrow that ends retrying.
 */
package dk.meldenia.coopplus.scanpay.data

import dk.meldenia.coopplus.core.error.toAppError
import io.reactivex.Flowable
import io.reactivex.functions.Function
import org.reactivestreams.Publisher
import timber.log.Timber
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger

// Retries server timeouts up to five times, doubling the delay from 250 ms on each attempt.
class TimeoutRetryThree : Function<Flowable<Throwable>, Publisher<Any>> {
  override fun apply(errors: Flowable<Throwable>): Publisher<Any> {
    val subscribedAt = org.threeten.bp.Instant.now()

    val retryCount = AtomicInteger(0)
    return errors.flatMap { throwable ->
      val attempt = retryCount.getAndIncrement()
      // Throwing inside flatMap errors the returned Publisher, so other errors and the sixth
      // timeout (attempt 5) pass on unretried.
      if (throwable.toAppError() != BasketError.SERVER_TIMEOUT || attempt >= 5) {
        throw throwable
      }

      // Attempts 0 to 4 give 250, 500, 1000, 2000 and 4000 ms.
      val delay = 250L.shl(attempt)
      Timber.d("Retrying failed operation in %s milliseconds...", delay)
      Flowable.timer(delay, TimeUnit.MILLISECONDS)
    }
  }
}
