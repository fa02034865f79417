/*
 * Holds a tag's group name, display name and search hint, parcelled as three strings in
 * declaration order.
 */
package dk.meldenia.coopplus.recipes.domain

import android.os.Parcel
import android.os.Parcelable

data class RecipeTag(
    val groupName: String,
    val displayName: String,
    val searchHint: String
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * This order fixes the read order in RecipeTagCreator; because all three values are strings, a
     * mismatch would silently swap them instead of failing.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(groupName)
        parcel.writeString(displayName)
        parcel.writeString(searchHint)
    }

    companion object {

        @JvmField
        val CREATOR = RecipeTagCreator()
    }

    class RecipeTagCreator : Parcelable.Creator<RecipeTag> {

        override fun createFromParcel(parcel: Parcel) = RecipeTag(
            parcel.readString(), parcel.readString(), parcel.readString()
        )

        override fun newArray(size: Int): Array<RecipeTag?> = arrayOfNulls(size)
    }
}
