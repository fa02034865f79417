/*
 * Gson model for one entry of the retail-groups response: an optional name and a rank.
 */
package dk.meldenia.coopplus.stores.data.coop.web.chains

import com.google.gson.annotations.SerializedName

internal data class ChainModel (
    @SerializedName("retailGroupName")
    val retailGroupName: String?,
    @SerializedName("rank")
    val rank: Int
) {
}
