/*
 * Supplies device locations from the fused location provider as RxJava streams, each gated on the
 * Play services availability check. A one-shot Maybe reads the cached last location. An Observable
 * registers a LocationCallback, forwards fixes that pass a filter and unregisters when disposed.
 * observeLocation chains these: it uses the last location if it passes the filter, otherwise
 * high-accuracy updates until one passes, then passive updates that never complete on their own.
 * The companion holds the request settings and an accuracy-and-age filter.
 */
package dk.meldenia.coopplus.core.services

import android.annotation.SuppressLint
import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.os.SystemClock
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import io.reactivex.Maybe
import io.reactivex.MaybeEmitter
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.functions.Cancellable
import io.reactivex.functions.Predicate
import timber.log.Timber
import java.util.concurrent.TimeUnit

/** Provides Android location data.  */
class LocationProvider(private val googlePlayServicesChecker: GooglePlayServicesChecker, private val context: Context) {


    /** Emits the device's last known location once Google Play services are available.  */
    fun observeLastKnownLocation(): Maybe<Location> =
            googlePlayServicesChecker
                    .checkAvailability()
                    .andThen(getLastKnownLocation())

    /**
     * Observes the location using the specified filter.<br></br>
     * <br></br>
     * Requires Google Play services.
     */
    fun observeLocation(locationFilter: Predicate<Location>): Observable<Location> =
            googlePlayServicesChecker
                    .checkAvailability()
                    .andThen(getLastKnownLocation())
                    .defaultIfEmpty(Location("NoProvider"))
                    .onErrorReturnItem(Location("ErrorProvider"))
                    .flatMapObservable { location ->
                        if (locationFilter.test(location))
                            // Reached with the last known location, a "NoProvider" location when
                            // none is cached, or an "ErrorProvider" location when the availability
                            // check or the lookup fails. A new Location carries no accuracy, so a
                            // filter from createFilter rejects both placeholders and the
                            // high-accuracy branch runs.
                            Observable.just(location)
                        else {
                            // Throws inside flatMapObservable when GPS is off. Since this is past
                            // onErrorReturnItem, the subscriber gets it as an error and no updates
                            // are requested.
                            ensureGpsEnabled()
                            // take(1) keeps only the first fix that passes the filter. Disposing
                            // this stream then runs its cancellable and unregisters the callback,
                            // after which concatWith subscribes to passive updates with the same
                            // filter.
                            requestLocationUpdates(highAccuracyRequest(), locationFilter, "high accuracy")
                        }
                    }
                    .take(1)
                    .concatWith(requestLocationUpdates(passiveRequest(), locationFilter, "passive"))

    /** Emits the device's last location. Requires Google Play services.  */
    @SuppressLint("MissingPermission")
    private fun getLastKnownLocation(): Maybe<Location> =
            Maybe.create<Location> { emitter ->
                getFusedLocationClient().lastLocation
                        .addOnSuccessListener(LastLocationSuccessListener(emitter))
                        .addOnFailureListener(LastLocationFailureListener(emitter))
            }

    /** Emits device location fixes that pass the filter as they become available. Requires Google Play services.  */
    @SuppressLint("MissingPermission")
    private fun requestLocationUpdates(
            request: LocationRequest,
            filter: Predicate<Location>,
            name: String?): Observable<Location> {
        // Observable.create runs this block once per subscriber, so each subscription registers
        // its own callback and removes only that one.
        return Observable.create<Location> { emitter ->
            val fullName = (name?.let {
                "$it location"
            } ?: "location")
            Timber.d("Registering for $fullName updates...")
            val callback = object : LocationCallback() {
                override fun onLocationResult(locationResult: LocationResult) {
                    Timber.d("Received $fullName: %s", locationResult.lastLocation)
                    val location = locationResult.lastLocation

                    // A fix that fails the filter is only logged, and the stream keeps waiting.
                    if (!filter.test(location)) {
                        Timber.d("Ignored $fullName due to filter: %s", location)
                    } else {
                        emitter.onNext(location)
                    }
                }
            }

            // Removal is matched by the callback object, so a fresh client from
            // getFusedLocationClient still unregisters it. A failed removal is only logged.
            emitter.setCancellable(object : Cancellable {
                override fun cancel() {
                    Timber.d("Unregistering from $fullName updates...")
                    getFusedLocationClient()
                            .removeLocationUpdates(callback)
                            .addOnFailureListener(object : OnFailureListener {
                                override fun onFailure(e: Exception) {
                                    Timber.e(e, "Failed to unregister from $fullName updates:")
                                }
                            })
                }
            })

            // A registration failure is logged and becomes onError unless the subscriber has
            // already gone.
            getFusedLocationClient().requestLocationUpdates(request, callback, null)
                    .addOnFailureListener(LocationRegistrationFailureListener(fullName, emitter))
        }
    }

    private fun ensureGpsEnabled() {

        val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // Only the GPS provider is checked; network-based location being on does not satisfy it.
        if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER))
            throw HighAccuracyLocationProviderUnavailableError()
    }

    /** Gets a new fused location client using the device's context.  */
    private fun getFusedLocationClient(): FusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(context)

    /**
     * Provides instances of the various requests and filters used by the location provider.
     *
     */
    companion object {

        fun createFilter(maxAccuracy: Int, maxAgeNanos: Long): Predicate<Location> {
            return HighAccuracyFilter(maxAccuracy, maxAgeNanos)
        }

        fun getHighAccuracyFilterFactory() = highAccuracyFilter

        // High-accuracy fixes every 5 s, and no more often than every 1 s.
        fun highAccuracyRequest(): LocationRequest = LocationRequest()
                .setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
                .setInterval(highAccuracyIntervalMs)
                .setFastestInterval(highAccuracyFastestMs)

        // A PRIORITY_NO_POWER request receives fixes that other requests cause rather than making
        // its own. It asks for them every 30 s, and no more often than every 5 s.
        fun passiveRequest(): LocationRequest = LocationRequest()
                .setPriority(LocationRequest.PRIORITY_NO_POWER)
                .setInterval(passiveIntervalMs)
                .setFastestInterval(passiveFastestMs)

        private val maxLocationAgeNanos = TimeUnit.MINUTES.toNanos(1)
        // With 100 m and one minute (60,000,000,000 ns), a fix 80 m accurate and 30 s old passes.
        // One exactly 100 m accurate or 61 s old fails, because both comparisons are strict.
        private val highAccuracyFilter = createFilter(100 , maxLocationAgeNanos)
        private val passiveIntervalMs = TimeUnit.SECONDS.toMillis(30)
        private val highAccuracyFastestMs = TimeUnit.SECONDS.toMillis(1)
        private val highAccuracyIntervalMs = TimeUnit.SECONDS.toMillis(5)
        private val passiveFastestMs = TimeUnit.SECONDS.toMillis(5)

        /** Accepts locations that are more accurate and younger than the given limits. */
        private class HighAccuracyFilter internal constructor(
                private val maxAccuracy: Int,
                private val maxAgeNanos: Long
        ) : Predicate<Location> {
            override fun test(location: Location): Boolean {
                // Both times come from the elapsed-realtime clock, so wall-clock changes do not
                // affect the age. A location whose timestamp was never set has 0 and so counts as
                // old as the device's uptime.
                val ageNanos = SystemClock.elapsedRealtimeNanos() - location.elapsedRealtimeNanos

                return location.hasAccuracy() &&
                        location.accuracy < maxAccuracy &&
                        ageNanos < maxAgeNanos
            }

        }

    }

    private class LastLocationSuccessListener(private val emitter: MaybeEmitter<Location>) : OnSuccessListener<Location?> {

        /**
         * A null result means nothing is cached and completes the Maybe empty, which
         * observeLocation turns into "NoProvider". The isDisposed check skips emitting to a
         * subscriber that has left.
         */
        override fun onSuccess(location: Location?) {
            Timber.d("Received last known location: %s", location)

            if (!emitter.isDisposed) {

                if (location != null) emitter.onSuccess(location)
                else emitter.onComplete()
            }
        }
    }

    private class LastLocationFailureListener(private val emitter: MaybeEmitter<Location>) : OnFailureListener {
        override fun onFailure(e: Exception) {
            // Same disposal guard as the success listener, so a late failure is dropped after
            // unsubscribe.
            if (!emitter.isDisposed)
                emitter.onError(e)
        }
    }

    private class LocationRegistrationFailureListener(private val name: String,
                                                      private val emitter: ObservableEmitter<Location>) : OnFailureListener {
        override fun onFailure(e: Exception) {
            Timber.e(e, "Failed to register for $name updates:")

            if (!emitter.isDisposed)
                emitter.onError(e)
        }
    }

    /**
     * The exception thrown when a high-accuracy location update is required, but the high-accuracy
     * provider is not enabled on the device.
     *
     */
    class HighAccuracyLocationProviderUnavailableError : RuntimeException("The high accuracy location provider is not enabled")
}
