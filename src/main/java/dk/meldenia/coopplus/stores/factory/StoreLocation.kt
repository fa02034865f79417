package dk.meldenia.coopplus.stores.factory

import android.location.Location
import timber.log.Timber

fun Store.distanceTo(location: Location): Double {
    val storeLocation = Location("Store location").apply {
        // Missing coordinates fall back to latitude and longitude 0.0, so distance is measured
        // from that point instead of failing.
        latitude = this@distanceTo.location.coordinates?.latitude ?: 0.0
        longitude = this@distanceTo.location.coordinates?.longitude ?: 0.0
    }
    // Location.distanceTo gives meters as a Float.
    return storeLocation.distanceTo(location).toDouble()
}

/**
 * Identifies store nearest to provided location.
 * @param location The location for which you want to look.
 * @param maxDistance Maximum distance in meters within which a store is found. Default is 1000 meters (1 kilometer).
 * @return Nearest store within [maxDistance] radius of provided [location], if there is one.
 */
fun findNearestStore(location: Location, stores: List<Store>, maxDistance: Double = 1000.0): Store? {
    var shortestDistanceSoFar = maxDistance
    var nearestStore: Store? = null
    stores.forEach { store ->
        store.distanceTo(location).let {
            // Strict less-than: a store exactly at maxDistance is excluded, and the first of
            // equally near stores is kept.
            if (it < shortestDistanceSoFar) {
                shortestDistanceSoFar = it
                nearestStore = store
            }
        }
    }
    nearestStore?.also {
        Timber.d(
            "Identified nearest store %s m away: %s",
            shortestDistanceSoFar.toInt(),
            it
        )
    }
    return nearestStore
}
