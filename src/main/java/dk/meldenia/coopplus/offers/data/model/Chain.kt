/*
 * Gson model of a retail chain's id and name.
 */
package dk.meldenia.coopplus.offers.data.model

import com.google.gson.annotations.SerializedName
import dk.meldenia.coopplus.core.store.RetailGroup

data class Chain(
    @SerializedName("id")
    val id: Int,
    @SerializedName("name")
    val name: String?
) {
    /**
     * Computed on each read by passing the possibly null name to RetailGroup.fromName; with no
     * backing field, Gson never serializes it.
     */
    val retailGroup: RetailGroup
        get() = RetailGroup.fromName(name)
}
