/*
 * Holds the coordinate list read by Gson and exposes its first two entries as latitude and
 * longitude. Across an Android Parcel it travels as a count followed by a double array.
 * createFromParcel reads the count first, so writing and reading must keep that order. A null list
 * is written as count 0 and comes back as an empty list.
 */
package dk.meldenia.coopplus.stores.data.coop.web.stores

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class LocationModel(@SerializedName("coordinates") val coordinates: List<Double>?) : Parcelable {

    /**
     * Index 0 is latitude and index 1 is longitude; a null or empty list gives 0.0 for both.
     */
    val latitude: Double get() = if (coordinates != null && coordinates.isNotEmpty()) coordinates[0] else 0.0
    val longitude: Double get() = if (coordinates != null && coordinates.isNotEmpty()) coordinates[1] else 0.0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Null and empty lists share the count 0, so the reader cannot tell them apart.
        if (coordinates == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(coordinates.count())
            // writeDoubleArray adds its own length prefix after the count written above.
            parcel.writeDoubleArray(coordinates.toDoubleArray())
        }
    }

    override fun describeContents(): Int = 0

    override fun equals(other: Any?) = when {
        this === other -> true
        other is LocationModel -> coordinates == other.coordinates
        else -> false
    }

    override fun hashCode(): Int = coordinates?.hashCode() ?: 0

    override fun toString() = "LocationModel(listOfCoordinates=$coordinates)"

    companion object CREATOR : Parcelable.Creator<LocationModel> {
        override fun createFromParcel(parcel: Parcel) = LocationModel(readCoordinates(parcel))

        override fun newArray(size: Int): Array<LocationModel?> = arrayOfNulls(size)

        private fun readCoordinates(parcel: Parcel): List<Double> {
            val size = parcel.readInt()
            // A count of 0 means nothing further was written for the list, so nothing more is
            // read.
            return if (size == 0) emptyList() else {
                val array = DoubleArray(size)
                // The array is sized from the count, so it must match the length that
                // writeDoubleArray stored.
                parcel.readDoubleArray(array)
                array.toList()
            }
        }
    }
}
