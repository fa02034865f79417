/*
 * Gson location model whose coordinates key holds a raw array of doubles, null if absent.
 */
package dk.meldenia.coopplus.stores.data.coop.web.stores

import com.google.gson.annotations.SerializedName

internal class StoreCoordinates {
    @SerializedName("coordinates")
    val coordinates: DoubleArray? = null
}
