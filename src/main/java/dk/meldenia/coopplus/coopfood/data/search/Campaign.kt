/*
 * Describes a campaign as mapped by Gson from JSON, and can be passed through an Android Parcel
 * using hand-written serialization.
 */
package dk.meldenia.coopplus.coopfood.data.search

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class Campaign(
    @SerializedName("id") val id: Int,
    @SerializedName("name") val name: String,
    @SerializedName("text") val text: String,
    @SerializedName("logoUrl") val logoUrl: String?,
    @SerializedName("imageUrl") val imageUrl: String,
    @SerializedName("categoryId") val categoryId: Int
) : Parcelable {

    override fun describeContents() = 0

    /**
     * Fields are written in declaration order, and createFromParcel must read them back in exactly
     * this order and with the same types.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(name)
        parcel.writeString(text)
        parcel.writeString(logoUrl)
        parcel.writeString(imageUrl)
        parcel.writeInt(categoryId)
    }

    companion object CREATOR : Parcelable.Creator<Campaign> {

        /**
         * Only logoUrl is read without a non-null assertion, which matches the only nullable
         * String property. A null name, text or imageUrl in the parcel would throw here.
         */
        override fun createFromParcel(parcel: Parcel) =
            Campaign(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString()!!,
                parcel.readInt()
            )

        override fun newArray(size: Int) = arrayOfNulls<Campaign>(size)
    }
}
