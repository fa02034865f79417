/*
 * Holds a recipe owner's id and name as parsed from JSON, and is Parcelable so it can travel
 * between Android components. writeToParcel and createFromParcel must keep the same field order:
 * id, then name.
 */
package dk.meldenia.coopplus.recipes.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class OwnerInfo(@SerializedName("id") val id: String, @SerializedName("name") val name: String) : Parcelable {
    override fun describeContents() = 0

    override fun toString(): String {
        return "OwnerInfoModel(id=$id, name=$name)"
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(name)
    }

    companion object CREATOR : Parcelable.Creator<OwnerInfo> {
        /**
         * Each string read back is asserted with !!, so a null read from the parcel throws a
         * NullPointerException here.
         */
        override fun createFromParcel(parcel: Parcel) = OwnerInfo(
            parcel.readString()!!,
            parcel.readString()!!
        )

        override fun newArray(size: Int): Array<OwnerInfo?> = arrayOfNulls(size)
    }
}
