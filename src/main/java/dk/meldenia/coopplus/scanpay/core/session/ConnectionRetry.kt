/*
 * Retry handler for retryWhen. Each upstream error is either rethrown, which ends the stream, or
 * turned into a timer whose tick makes the source resubscribe. The start time and attempt counter
 * are created in each apply call, so they belong to one subscription.
 */
package dk.meldenia.coopplus.scanpay.core.session

import dk.meldenia.coopplus.core.error.isNetworkError
import io.reactivex.Flowable
import io.reactivex.functions.Function
import org.reactivestreams.Publisher
import org.threeten.bp.temporal.ChronoUnit
import timber.log.Timber
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger

internal class ConnectionRetry : Function<Flowable<Throwable>, Publisher<Any>> {
    override fun apply(errors: Flowable<Throwable>): Publisher<Any> {
        // Start of the 15 second window that every later error is checked against.
        val subbedAt = org.threeten.bp.Instant.now()
        val retryCount = AtomicInteger(0)

        return errors.flatMap<Any> { throwable ->
            val attempt = retryCount.getAndIncrement()
            // Only network errors are retried, subject to a 15 second check against the subscription time.
            val canRetry = throwable.isNetworkError() &&
                org.threeten.bp.Instant.now().minus(15L, ChronoUnit.SECONDS).isBefore(subbedAt)

            if (!canRetry) {
                throw throwable
            }
            // The delay doubles per attempt: 250 ms, then 500, 1000, 2000, until the 15 second
            // window closes.
            val retryDelay = 250L shl attempt

            Timber.d("Retrying failed operation in %s milliseconds...", retryDelay)

            Flowable.timer(retryDelay, TimeUnit.MILLISECONDS)
        }
    }
}
