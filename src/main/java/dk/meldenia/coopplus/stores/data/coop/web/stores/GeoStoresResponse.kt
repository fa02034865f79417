/*
 * Gson envelope whose Data key holds the marker list, null when the key is absent.
 */
package dk.meldenia.coopplus.stores.data.coop.web.stores

import com.google.gson.annotations.SerializedName

internal class GeoStoresResponse {
    @SerializedName("Data")
    val geoStores: List<GeoStoreMarker>? = null
}
