package dk.meldenia.coopplus.storefinder

import android.location.Location
import com.google.android.gms.maps.GoogleMap
import dk.meldenia.coopplus.core.services.AppInfo

// Maximum search radius in meters
fun getMaxSearchRadius(): Int = if (AppInfo.instance.isAnalyticsDisabled()) {
    // The value is read from AppInfo on every call and never cached: 1,500 km with analytics
    // disabled, otherwise 8 km.
    1500000
} else {
    8000
}

// Twice the distance in meters from the centre of the visible region to its top edge
fun visibleRadius(map: GoogleMap?): Int {
    // Without a map, this returns one more than the maximum, so the result is always above
    // getMaxSearchRadius().
    if (map == null) return getMaxSearchRadius() + 1

    val projection = map.projection
    val visibleRegion = projection.visibleRegion
    val center = Location("center").apply {
        latitude = visibleRegion.latLngBounds.center.latitude
        longitude = visibleRegion.latLngBounds.center.longitude
    }

    val upperCenter = Location("top").apply {
        // The point sits on the top edge, directly north of the centre.
        latitude = visibleRegion.latLngBounds.northeast.latitude
        longitude = visibleRegion.latLngBounds.center.longitude
    }

    // A 3,000 m centre-to-top distance gives 6000. toInt drops the fraction.
    return (center.distanceTo(upperCenter) * 2).toInt()
}
