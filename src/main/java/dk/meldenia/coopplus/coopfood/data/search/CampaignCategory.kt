/*
 * Describes a campaign category with its sections, as mapped by Gson, and makes it Parcelable
 * through manual serialization. writeToParcel and createFromParcel form a matched pair. Nullable
 * categoryId is written with a presence flag, and sections are written with a count prefix. The
 * reader consumes the same values in the same order.
 */
package dk.meldenia.coopplus.coopfood.data.search

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class CampaignCategory(
        @SerializedName("id") val id: Int,
        @SerializedName("categoryId") val categoryId: Int?,
        @SerializedName("name") val name: String,
        @SerializedName("text") val text: String?,
        @SerializedName("sections") val sections: List<Section>,
        @SerializedName("imageUrl") val imageUrl: String,
        @SerializedName("topImageUrl") val topImageUrl: String? = null) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        // Encodes the nullable Int as a flag followed by an optional value. For example,
        // categoryId 5 writes 1 then 5, while null writes only 0.
        categoryId?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)
        parcel.writeString(name)
        parcel.writeString(text)
        // Writes the section count before the sections so the reader knows how many to read. For
        // example, two sections produce 2 followed by each section's own fields.
        parcel.writeInt(sections.size)
        sections.forEach {
            it.writeToParcel(parcel, 0)
        }
        parcel.writeString(imageUrl)
        parcel.writeString(topImageUrl)
    }

    companion object CREATOR : Parcelable.Creator<CampaignCategory> {

        override fun createFromParcel(parcel: Parcel): CampaignCategory {
            return with(parcel) {
                // Kotlin evaluates named arguments in the order they appear here, so the reads
                // happen in parcel order. Reordering these lines would misread the data.
                CampaignCategory(
                        id = readInt(),
                        categoryId = if (readInt() != 0) readInt() else null,
                        name = readString()!!,
                        text = readString(),
                        sections = (0 until readInt()).map {
                            // Reads from the shared parcel cursor, so each Section must consume
                            // exactly what its writeToParcel wrote.
                            Section.CREATOR.createFromParcel(parcel)
                        },
                        imageUrl = readString()!!,
                        topImageUrl = readString()
                )
            }
        }

        override fun newArray(size: Int) = arrayOfNulls<CampaignCategory>(size)
    }
}
