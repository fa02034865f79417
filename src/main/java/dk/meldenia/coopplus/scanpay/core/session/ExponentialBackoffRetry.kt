/*
 * Retry handler for retryWhen that resubscribes after a doubling delay. It rethrows the fourth
 * error, so at most three retries follow the first failure.
 */
package dk.meldenia.coopplus.scanpay.core.session

import io.reactivex.Flowable
import io.reactivex.functions.Function
import org.reactivestreams.Publisher
import timber.log.Timber
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger

internal class ExponentialBackoffRetry : Function<Flowable<Throwable>, Publisher<Any>> {
    override fun apply(errors: Flowable<Throwable>): Publisher<Any> {
        // Counter is fresh for each apply call, so each subscription gets its own three retries.
        val retryCount = AtomicInteger(0)

        return errors.flatMap<Any> { throwable ->
            val attempt = retryCount.getAndIncrement()

            // Gives up once three retries have been made.
            if (attempt > 2) {
                throw throwable
            }
            // Attempts 0, 1 and 2 wait 500, 1000 and 2000 ms.
            val retryDelay = 500L shl attempt

            Timber.d("Retrying failed operation in %s milliseconds...", retryDelay)

            Flowable.timer(retryDelay, TimeUnit.MILLISECONDS)
        }
    }
}
