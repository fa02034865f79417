/*
 * Response envelope holding the store list under "Data". Gson fills the field directly, so the
 * private setter does not block deserialization. The list stays null when the key is absent.
 * Equality and hashing compare the lists element by element.
 */
package dk.meldenia.coopplus.stores.data.coop.web.stores

import com.google.gson.annotations.SerializedName

class StoresModel {
    @SerializedName("Data")
    var stores: List<StoreModel>? = null
        private set

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is StoresModel) return false
        return stores == other.stores
    }

    override fun hashCode(): Int {
        return stores?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "StoresModel(stores=$stores)"
    }
}
