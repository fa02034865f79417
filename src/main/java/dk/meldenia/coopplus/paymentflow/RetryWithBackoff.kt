package dk.meldenia.coopplus.paymentflow

import io.reactivex.Flowable
import io.reactivex.functions.Function

import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger

import org.reactivestreams.Publisher

import timber.log.Timber

class RetryWithBackoff<T, R> : Function<Flowable<Throwable>, Publisher<Any>> {

    override fun apply(errors: Flowable<Throwable>): Publisher<Any> {
        val subscribedAt = org.threeten.bp.Instant.now()
        val output: AtomicInteger = AtomicInteger(0)

        return errors.flatMap {
            // Counts errors from 0, shared across this one retry sequence.
            val attempt = output.getAndIncrement()
            // Attempts 0 to 3 retry; the fifth error is rethrown, ending retries with that error.
            if (attempt > 3) {
                throw it
            }

            // In case of any retry the delay in ms we want to start with
            val baseMillis = 500L
            // We're basically doing 2^n, where n increments each retry
            val delayFactor = baseMillis shl attempt

            Timber.d("Retrying failed operation in %s milliseconds...", delayFactor)
            Flowable.timer(delayFactor, TimeUnit.MILLISECONDS)
        }
    }
}
