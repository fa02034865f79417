/*
 * Response envelope holding a single store under "Data". It is null when that key is absent.
 * Equality is delegated to StoreModel and therefore depends only on kardex.
 */
package dk.meldenia.coopplus.stores.data.coop.web.stores

import com.google.gson.annotations.SerializedName

class StoreWrapperModel(@SerializedName("Data") val store: StoreModel? = null) {

    override fun equals(other: Any?): Boolean = when {
        this === other -> true
        other is StoreWrapperModel -> store == other.store
        else -> false
    }

    override fun hashCode(): Int = store?.hashCode() ?: 0

    override fun toString(): String = "StoreWrapperModel(store=$store)"
}
