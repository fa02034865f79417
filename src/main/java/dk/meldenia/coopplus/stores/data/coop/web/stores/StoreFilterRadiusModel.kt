/*
 * One radius filter, serialized as Lat, Lon, Distance and a Type that defaults to "Radius".
 */
package dk.meldenia.coopplus.stores.data.coop.web.stores

import com.google.gson.annotations.SerializedName

class StoreFilterRadiusModel(
    @SerializedName("Lat") private val lat: Double,
    @SerializedName("Lon") private val lng: Double,
    @SerializedName("Distance") private val radius: Int,
    @SerializedName("Type") private val type: String = "Radius"
) : StoreFilter {
    override fun equals(other: Any?) = when {
        this === other -> true
        // compareTo gives doubles a total order: NaN equals NaN, and 0.0 differs from -0.0. This
        // matches Double.hashCode in hashCode below.
        other is StoreFilterRadiusModel -> lat.compareTo(other.lat) == 0 && 
                lng.compareTo(other.lng) == 0 && radius == other.radius && type == other.type
        else -> false
    }

    override fun hashCode(): Int = ((lat.hashCode() * 31 + lng.hashCode()) * 31 + radius) * 31 + type.hashCode()

    override fun toString() = "StoreFilterRadiusModel(lat=$lat, lng=$lng, radius=$radius, type=$type)"
}
