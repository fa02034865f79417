/*
 * Provides an RxJava retry handler that retries only network errors, waiting longer after each
 * failure. It also formats times and delivery intervals, adds resize and format query parameters
 * to image URLs, and turns instants into local dates in a zone that defaults to CoreTimeZones'
 * copenhagenZone. The CoopFoodUtils object at the end only forwards to these top-level functions.
 */
package dk.meldenia.coopplus.coopfood.utils

import android.net.Uri
import dk.meldenia.coopplus.core.error.isNetworkError
import dk.meldenia.coopplus.core.services.CoreTimeZones
import dk.meldenia.coopplus.core.utils.DateFormats
import dk.meldenia.coopplus.coopfood.data.history.DeliveryInterval
import io.reactivex.Flowable
import io.reactivex.functions.Function
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger
import org.reactivestreams.Publisher
import org.threeten.bp.Instant
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime
import org.threeten.bp.ZoneId
import org.threeten.bp.format.DateTimeFormatter
import timber.log.Timber

/**
 * Collection of useful Coop+ utilities, which typically can be useful to transform domain objects
 * into presentation-domain ones.
 */

fun retryWithBackoff(maxRetries: Int): Function<Flowable<Throwable>, Publisher<Any>> {
    // The signature matches the handler that Flowable.retryWhen takes: each item emitted by the
    // returned publisher triggers a resubscription, and an error from it ends the retrying.
    return object : Function<Flowable<Throwable>, Publisher<Any>> {
        override fun apply(errors: Flowable<Throwable>): Publisher<Any> {
            val subscribedAt = Instant.now()
            // Counts the failures seen on this errors stream, so the first failure gets progress
            // 0. This is also the number of retries already made.
            val progressIndex = AtomicInteger()

            return errors.flatMap(Function<Throwable, Publisher<out Any>> { throwable ->
                val progress = progressIndex.getAndIncrement()

                // Throwing inside flatMap ends the stream with the original error. That happens
                // for any error that is not a network error, and for a network error once
                // maxRetries retries are used up. With maxRetries 0, the first error passes
                // straight through.
                if (!throwable.isNetworkError() || progress >= maxRetries) {
                    throw throwable
                }

                // The delay doubles with each attempt: progress 0 waits 500 ms, 1 waits 1000 ms,
                // and 2 waits 2000 ms.
                val delay = 500L shl progress

                Timber.d("Retrying failed operation in %s milliseconds...", delay)

                // Delay the next emission
                Flowable.timer(delay, TimeUnit.MILLISECONDS)
            })
        }
    }
}

fun formatDeliveryInterval(deliveryInterval: DeliveryInterval): String {
    return formatTimeRange(deliveryInterval.from, deliveryInterval.to)
}

/**
 * The "HH" pattern keeps only the hour, so minutes are dropped. A range from 14:30 to 16:00 prints
 * as "14-16".
 */
fun formatTimeRange(from: Instant, to: Instant): String {
    val shortFormatter = DateFormats.buildFormatter("HH")
    return "${shortFormatter.format(from)}-${shortFormatter.format(to)}"
}

fun dayHeaderFormatter(): DateTimeFormatter {
    // The quoted 'd.' is printed as literal text before the day number, then the abbreviated month
    // follows.
    return DateFormats.buildFormatter("EEEE 'd.' d. MMM")
}

/**
 * Helper method adjusting the URL of an image
 */
fun buildImageUrl(imageUrl: String, width: Int, height: Int, transparent: Boolean = false, mode: ImageProcessingMode = ImageProcessingMode.MIN): String {
    // Uri.Builder.appendQueryParameter adds parameters without replacing any already in imageUrl,
    // so an existing width or height would appear twice.
    var  urlBuilder = Uri.parse(imageUrl)
        .buildUpon()
        .appendQueryParameter("width", width.toString())
        .appendQueryParameter("height", height.toString())
        .appendQueryParameter("anchor", "center")
        .appendQueryParameter("quality", "40")
        .appendQueryParameter("mode", mode.name)

    urlBuilder = if (transparent) {
        // Transparent background and a format with an alpha channel
        urlBuilder
            .appendQueryParameter("bgcolor", "00ffffff")
            .appendQueryParameter("format", "png")
    } else {
        // White background and a format without an alpha channel
        urlBuilder
            .appendQueryParameter("bgcolor", "ffffff")
            .appendQueryParameter("format", "jpeg")
    }

    // With the default mode and no transparency, the URL ends in width, height, anchor=center,
    // quality=40, mode=MIN, bgcolor and format=jpeg, in that order.
    return urlBuilder.build().toString()
}

/**
 * Only the date part is kept. An instant late in the UTC day can therefore land on the next
 * calendar day in a zone ahead of UTC.
 */
fun Instant.toZoneDate(zoneId: ZoneId = CoreTimeZones.localeProvider.copenhagenZone): LocalDate {
    return LocalDateTime.ofInstant(this, zoneId).toLocalDate()
}

fun Instant.toZoneDateTime(zoneId: ZoneId = CoreTimeZones.localeProvider.copenhagenZone): LocalDateTime {
    return LocalDateTime.ofInstant(this, zoneId)
}

fun createRetryHandler(maxRetries: Int): Function<Flowable<Throwable>, Publisher<Any>> = retryWithBackoff(maxRetries)

/**
 * Same as toZoneDate with its default zone.
 */
fun Instant.toLocalDate(): LocalDate = toZoneDate()

/**
 * Like dayHeaderFormatter but with the full month name and no literal text.
 */
val dayMonthTimeFoodFormatter: DateTimeFormatter = DateFormats.buildFormatter("EEEE d. MMMM")

/**
 * The helpers above under the names their callers use with the CoopFoodUtils prefix.
 */
object CoopFoodUtils {
    // Calls this object's own retryWithBackoff member, which forwards to the top-level function.
    fun createRetryHandler(maxRetries: Int) = retryWithBackoff(maxRetries)

    // The full package name is needed here: an unqualified call would resolve to this member and
    // call itself forever.
    fun retryWithBackoff(maxRetries: Int) = dk.meldenia.coopplus.coopfood.utils.retryWithBackoff(maxRetries)

    fun formatDeliveryInterval(deliveryInterval: DeliveryInterval) =
        dk.meldenia.coopplus.coopfood.utils.formatDeliveryInterval(deliveryInterval)

    fun dayHeaderFormatter() = dk.meldenia.coopplus.coopfood.utils.dayHeaderFormatter()

    // The parameter is named processingMode here instead of mode. It is passed by position, so the
    // default values still match.
    fun buildImageUrl(
        imageUrl: String,
        width: Int,
        height: Int,
        transparent: Boolean = false,
        processingMode: ImageProcessingMode = ImageProcessingMode.MIN
    ) = dk.meldenia.coopplus.coopfood.utils.buildImageUrl(imageUrl, width, height, transparent, processingMode)

    fun toZoneDate(instant: Instant) = instant.toZoneDate()

    fun toZoneDateTime(instant: Instant) = instant.toZoneDateTime()

    // Identical to toZoneDateTime.
    fun toLocalZone(instant: Instant) = instant.toZoneDateTime()
}
