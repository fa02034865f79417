/*
 * Holds optional icon and video URLs for a recipe video and parcels them as two nullable strings.
 */
package dk.meldenia.coopplus.recipes.domain

import android.os.Parcel
import android.os.Parcelable

data class RecipeVideo(
    val iconUrl: String?,
    val videoUrl: String?
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Either URL may be null, and writeString and readString carry null through, so an absent URL
     * stays absent. Recipe.hasVideo checks only that this object exists, not that its URLs are
     * set.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(iconUrl)
        parcel.writeString(videoUrl)
    }

    companion object {

        @JvmField
        val CREATOR = RecipeVideoCreator()
    }

    class RecipeVideoCreator : Parcelable.Creator<RecipeVideo> {

        override fun createFromParcel(parcel: Parcel) = RecipeVideo(
            parcel.readString(), parcel.readString()
        )

        override fun newArray(size: Int): Array<RecipeVideo?> = arrayOfNulls(size)
    }
}
