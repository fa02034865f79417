/*
 * Each subscription to the retry gets its own attempt counter. The delay is 500 shifted left by
 * the attempt index: with maxRetries 2, the first two network errors wait 500 and 1000 ms, and a
 * third error, or any non-network error, is rethrown and ends the stream.
 */
package dk.meldenia.coopplus.recipes.model

import dk.meldenia.coopplus.core.error.isNetworkError
import io.reactivex.Flowable
import io.reactivex.functions.Function
import org.reactivestreams.Publisher
import org.threeten.bp.Instant
import timber.log.Timber
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger

/**
 * Retries network errors up to [maxRetries] times, doubling the delay (starting at 500 ms) on each attempt.
 */
class RetryWithBackoff(private val maxRetries: Int) : Function<Flowable<Throwable>, Publisher<Any>> {
    override fun apply(errors: Flowable<Throwable>): Publisher<Any> {
        val subscribedAt = Instant.now()
        val attempts = AtomicInteger(0)
        return errors.flatMap<Any> { t ->
            val attempt = attempts.andIncrement
            if (t.isNetworkError() && attempt < maxRetries) {
                val delay = 500L shl attempt
                Timber.d("Retrying failed operation in %s milliseconds...", delay)
                Flowable.timer(delay, TimeUnit.MILLISECONDS)
            } else throw t
        }
    }
}
