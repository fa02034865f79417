/*
 * Gson marker model; absent K, N or L keys leave storeId 0 and name or location null.
 */
package dk.meldenia.coopplus.stores.data.coop.web.stores

import com.google.gson.annotations.SerializedName

internal class GeoStoreMarker {
    @SerializedName("K")
    val storeId: Long = 0
    @SerializedName("N")
    val name: String? = null
    @SerializedName("L")
    val location: StoreCoordinates? = null
}
