/*
 * Holds one recipe step's title and text and parcels them as two strings, which RecipeStepCreator
 * reads back in the same order.
 */
package dk.meldenia.coopplus.recipes.domain

import android.os.Parcel
import android.os.Parcelable

data class RecipeStep(
    val title: String,
    val text: String
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(text)
    }

    companion object {

        @JvmField
        val CREATOR = RecipeStepCreator()
    }

    class RecipeStepCreator : Parcelable.Creator<RecipeStep> {

        /**
         * Reads title before text, mirroring writeToParcel.
         */
        override fun createFromParcel(parcel: Parcel) = RecipeStep(
            parcel.readString(), parcel.readString()
        )

        override fun newArray(size: Int): Array<RecipeStep?> = arrayOfNulls(size)
    }
}
