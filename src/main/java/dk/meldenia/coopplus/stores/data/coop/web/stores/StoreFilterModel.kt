/*
 * Wraps the filter list under the Gson key "Filters". Equality and hashing follow the list, so the
 * same filters in a different order are not equal.
 */
package dk.meldenia.coopplus.stores.data.coop.web.stores

import com.google.gson.annotations.SerializedName

class StoreFilterModel(@SerializedName("Filters") private val filters: List<StoreFilter>) {
    override fun equals(other: Any?) = when {
        this === other -> true
        other is StoreFilterModel -> filters == other.filters
        else -> false
    }

    override fun hashCode(): Int = filters.hashCode()

    override fun toString() = "StoreFilterModel(filters=$filters)"
}
