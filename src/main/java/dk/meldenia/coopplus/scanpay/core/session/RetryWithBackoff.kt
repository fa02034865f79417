package dk.meldenia.coopplus.scanpay.core.session

import dk.meldenia.coopplus.core.error.isNetworkError
import dk.meldenia.coopplus.core.error.toAppError
import dk.meldenia.coopplus.scanpay.data.BasketError
import io.reactivex.Flowable
import io.reactivex.functions.Function
import org.reactivestreams.Publisher
import org.threeten.bp.Instant
import timber.log.Timber
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger

/**
 * A function that retries network errors and server timeouts with a backoff retry policy,
 * starting at 0.5 seconds, and ending at 8 seconds,
 * after which the error is passed on
 */
class RetryWithBackoff : Function<Flowable<Throwable>, Publisher<*>> {
    override fun apply(errors: Flowable<Throwable>): Publisher<*> {
        val subscribedAt = Instant.now()
        // There is one counter per retryWhen subscription, shared by all its errors.
        val attempts = AtomicInteger(0)

        return errors.flatMap {
            val count = attempts.getAndIncrement()

            // retry network errors and server timeouts a limited number of times,
            // otherwise pass the error on
            if ((it.isNetworkError() || it.toAppError() == BasketError.SERVER_TIMEOUT) && count < 5) {

                // The delay doubles from 500 ms: 500, 1000, 2000, 4000, 8000 for counts 0 to 4,
                // 15.5 s in total. The sixth error is passed on.
                val duration = 500L shl count
                Timber.d("Retrying failed operation in %s milliseconds...", duration)
                Flowable.timer(duration, TimeUnit.MILLISECONDS)

            } else {
                // Throwing inside flatMap turns the error into a terminal signal, which stops
                // retrying.
                throw it
            }
        }
    }
}
