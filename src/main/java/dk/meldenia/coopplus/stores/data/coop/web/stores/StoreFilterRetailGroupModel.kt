/*
 * One retail-group filter, serialized as a RetailGroups name list and a Type that defaults to
 * "RetailGroup". Equality compares the list in order, together with the type.
 */
package dk.meldenia.coopplus.stores.data.coop.web.stores

import com.google.gson.annotations.SerializedName

class StoreFilterRetailGroupModel(
    @SerializedName("RetailGroups") private val retailGroups: List<String>,
    @SerializedName("Type") private val type: String = "RetailGroup") : StoreFilter {
    override fun equals(other: Any?) = when {
        this === other -> true
        other is StoreFilterRetailGroupModel -> retailGroups == other.retailGroups && type == other.type
        else -> false
    }

    override fun hashCode(): Int = retailGroups.hashCode() * 31 + type.hashCode()

    override fun toString() = "StoreFilterRetailGroupModel(retailGroups=$retailGroups, type=$type)"
}
