/*
 * Waits and retries when a failure converts to a server timeout, doubling the wait from 250 ms,
 * and lets every other failure, or the sixth timeout, propagate.
 */
package dk.meldenia.coopplus.scanpay.data

import dk.meldenia.coopplus.core.error.toAppError
import io.reactivex.Flowable
import io.reactivex.functions.Function
import org.reactivestreams.Publisher
import timber.log.Timber
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger

class RetryOnServerTimeoutSecond : Function<Flowable<Throwable>, Publisher<Any>> {

    override fun apply(errors: Flowable<Throwable>): Publisher<Any> {

        val subscribedAt = org.threeten.bp.Instant.now()

        val attempts = AtomicInteger(0)

        return errors.flatMap {
            val retry = attempts.getAndIncrement()

            // The limit is checked before the shift, so the largest delay ever used is 250 shl 4 =
            // 4000 ms.
            if (it.toAppError() != BasketError.SERVER_TIMEOUT || retry >= 5) throw it

            // Delay doubles with every attempt, starting at 250 ms
            val at = 250L shl retry

            Timber.d("Retrying failed operation in %s milliseconds...", at)

            Flowable.timer(at, TimeUnit.MILLISECONDS)
        }
    }
}
