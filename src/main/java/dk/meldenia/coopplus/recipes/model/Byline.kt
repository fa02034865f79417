/*
 * Holds a recipe's author and photographer names, read from JSON under the Gson field names and
 * passed between Android components as a Parcelable.
 */
package dk.meldenia.coopplus.recipes.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Byline(
    @SerializedName("authorName")
    val authorName: String,
    @SerializedName("photographer")
    val photographer: String
) : Parcelable {

    override fun toString(): String {
        return "BylineModel(authorName=$authorName, photographer=$photographer)"
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Fields are written in constructor order, and createFromParcel reads them back in that
        // same order, so the two must change together.
        with(parcel) {
            writeString(authorName)
            writeString(photographer)
        }
    }

    companion object CREATOR : Parcelable.Creator<Byline> {
        override fun createFromParcel(parcel: Parcel): Byline = Byline(parcel.readString(), parcel.readString())

        override fun newArray(size: Int): Array<Byline?> = arrayOfNulls(size)
    }
}
