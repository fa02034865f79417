/*
 * Holds a recipe's author and photographer and makes them Parcelable so they can be passed between
 * Android components. writeToParcel writes both strings, and RecipeCreditCreator reads them back
 * in the same order, since a Parcel stores values by position and not by name.
 */
package dk.meldenia.coopplus.recipes.domain

import android.os.Parcel
import android.os.Parcelable

data class RecipeCredit(
    val author: String,
    val photographer: String
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Replaces the generated data class toString and labels the output RecipeBy.
     */
    override fun toString(): String {
        return "RecipeBy(author=$author, photographer=$photographer)"
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(author)
        parcel.writeString(photographer)
    }

    companion object {

        @JvmField
        val CREATOR = RecipeCreditCreator()
    }

    class RecipeCreditCreator : Parcelable.Creator<RecipeCredit> {

        /**
         * Reads author before photographer, matching writeToParcel; swapping the two reads would
         * silently exchange the values.
         */
        override fun createFromParcel(parcel: Parcel) = RecipeCredit(
            parcel.readString(), parcel.readString()
        )

        override fun newArray(size: Int): Array<RecipeCredit?> = arrayOfNulls(size)
    }
}
