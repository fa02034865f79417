/*
 * Finds stores within 200 metres of the device's current high-accuracy location and checks that at
 * least one of them supports Scan & Pay. Each call takes a single location fix, and location
 * failures become AppExceptions with a specific error type. If the fix has exactly the same
 * coordinates as the last successful lookup, the cached store list is reused. Otherwise the
 * repository is queried. An empty result, or a result with no Scan & Pay store, is raised as an
 * error. lastResult is shared across calls: it is set only on success and cleared on any
 * repository-path failure.
 */
package dk.meldenia.coopplus.scanpay.selfscan.location

import android.location.Location
import android.os.PowerManager
import dk.meldenia.coopplus.core.error.exception.AppException
import dk.meldenia.coopplus.core.services.LocationProvider
import dk.meldenia.coopplus.scanpay.core.LocationDisabledError
import dk.meldenia.coopplus.scanpay.core.LocationUnknownError
import dk.meldenia.coopplus.scanpay.core.NotAvailableInStoreError
import dk.meldenia.coopplus.scanpay.core.UnknownStoreError
import dk.meldenia.coopplus.scanpay.core.UnknownStorePowersaveError
import dk.meldenia.coopplus.stores.factory.Coordinates
import dk.meldenia.coopplus.stores.factory.Store
import dk.meldenia.coopplus.stores.factory.StoresRepository
import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.functions.Function
import timber.log.Timber

class StoreLocator(
        private val locationProvider: LocationProvider,
        private val powerManager: PowerManager,
        private val storesRepository: StoresRepository
) {

    // Cache to reuse a recent location result between attempts from the same spot
    private var lastResult: StoreByLocationResult? = null

    /**
     * Power save mode decides which "no store found" error is reported.
     */
    private fun isDevicePowerSaving(): Boolean {
        return powerManager.isPowerSaveMode
    }

    /**
     * Exact double comparison, so any drift in the coordinates, however small, causes a new
     * repository query.
     */
    private fun compareCoordinates(one: Location, other: Location): Boolean {
        return one.latitude == other.latitude && one.longitude == other.longitude
    }

    private fun fetchNearbyStores(): Single<List<Store>> {
        // Only the first location emission is used. If the stream ends with no location,
        // firstOrError fails and the mapper reports LocationUnknownError.
        return locationProvider.observeLocation(LocationProvider.getHighAccuracyFilterFactory())
                .firstOrError()
                .onErrorResumeNext(LocationErrorMapper)
                .flatMap { location ->
                    Timber.d("Fetching nearby stores for Scan & Pay Geo check in: %s", location)

                    val last = lastResult
                    if (last != null && compareCoordinates(last.location, location)) {
                        // For a fix at the same spot, the cached stores are returned without
                        // calling the repository.
                        Single.fromCallable { lastResult!!.stores }
                    } else {
                        val coord = Coordinates(location.latitude, location.longitude)
                        // Queries the repository for stores within MAX_STORE_RADIUS_METERS of the
                        // fix.
                        storesRepository.getStores(coord, MAX_STORE_RADIUS_METERS)
                                .doOnSuccess {
                                    // An exception thrown in doOnSuccess turns the Single into an
                                    // error. That error then passes through doOnError below and
                                    // clears the cache.
                                    if (it.isEmpty()) {
                                        val errorDetail = if (isDevicePowerSaving()) UnknownStorePowersaveError else UnknownStoreError
                                        throw AppException(errorDetail, "No stores found in range")
                                    }
                                    // For example, if three stores are found and none has
                                    // hasScanPay, the result is NotAvailableInStoreError.
                                    if (it.none { it.hasScanPay }) {
                                        throw AppException(NotAvailableInStoreError, "No stores with Scan & Pay found in range")
                                    }
                                    // A result is cached only when at least one store in range
                                    // supports Scan & Pay.
                                    lastResult = StoreByLocationResult(location, it)
                                }
                                .doOnError {
                                    // Any failure clears the cache, so the next attempt queries
                                    // the repository again.
                                    lastResult = null
                                }
                    }
                }
    }

    fun getNearbyStores(): Single<List<Store>> {
        return fetchNearbyStores()
    }

    /**
     * Pairs a location fix with the stores found for it, so later fixes can be compared against
     * it.
     */
    data class StoreByLocationResult(val location: Location, val stores: List<Store>)

    private object LocationErrorMapper : Function<Throwable, SingleSource<out Location>> {
        override fun apply(t: Throwable): SingleSource<out Location> {
            Timber.e(t, "Failed to fetch location for Scan & Pay Geo check in:")

            // A missing high-accuracy provider is reported as disabled location. Every other
            // failure is reported as unknown location.
            val error = if (t is LocationProvider.HighAccuracyLocationProviderUnavailableError) {
                AppException(LocationDisabledError, "Location provider is disabled")
            } else {
                AppException(LocationUnknownError, "No location available")
            }

            return Single.error(error)
        }
    }

    companion object {
        /**
         * Search radius in metres, passed to the repository.
         */
        private const val MAX_STORE_RADIUS_METERS = 200
    }
}
