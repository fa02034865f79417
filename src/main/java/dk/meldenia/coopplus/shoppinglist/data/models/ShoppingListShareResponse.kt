/*
 * Holds the single asset flag of a share response. Gson fills it by reflection despite the private
 * setter, and it stays false when the field is missing. Equality, hashCode and toString all depend
 * only on that flag.
 */
package dk.meldenia.coopplus.shoppinglist.data.models

import com.google.gson.annotations.SerializedName

class ShoppingListShareResponse {
    @SerializedName("asset")
    var asset: Boolean = false
        private set


    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ShoppingListShareResponse) return false

        if (asset != other.asset) return false

        return true
    }

    override fun hashCode(): Int {
        // Matches equals: equal flags give equal hashes.
        return if (asset) 1 else 0
    }

    override fun toString(): String {
        return "ShoppingListShareResponse(asset=$asset)"
    }

}
