/*
 * Holds a recipe's average rating and rating count, mapped from the coop_rating and
 * coop_ratingCount JSON fields. It is parcelled as a double, then an int.
 */
package dk.meldenia.coopplus.recipes.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Metrics(
    @SerializedName("coop_rating")
    val rating: Double,
    @SerializedName("coop_ratingCount")
    val ratingCount: Int
) : Parcelable {

    override fun toString(): String {
        return "MetricsModel(rating=$rating, ratingCount=$ratingCount)"
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // CREATOR reads a double and then an int, so this write order must stay fixed.
        with(parcel) {
            writeDouble(rating)
            writeInt(ratingCount)
        }
    }

    companion object CREATOR : Parcelable.Creator<Metrics> {
        override fun createFromParcel(parcel: Parcel): Metrics = Metrics(parcel.readDouble(), parcel.readInt())

        override fun newArray(size: Int): Array<Metrics?> = arrayOfNulls(size)
    }
}
