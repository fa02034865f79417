/*
 * Describes one ingredient line: a name with an optional plural form, a numeric amount, an
 * optional unit key with singular and plural unit forms, and an optional note. writeToParcel
 * writes six strings and one double, and RecipeIngredientCreator reads them back in exactly that
 * order. RecipeIngredientsGroup relies on this order when it parcels ingredients inline.
 */
package dk.meldenia.coopplus.recipes.domain

import android.os.Parcel
import android.os.Parcelable

data class RecipeIngredient(
    val name: String,
    val namePlural: String?,
    val amount: Double,
    val unitKey: String?,
    val unitSingular: String?,
    val unitPlural: String?,
    val note: String?
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(namePlural)
        // The amount is written as a double between the strings, so the reader must call
        // readDouble as its third read.
        parcel.writeDouble(amount)
        parcel.writeString(unitKey)
        parcel.writeString(unitSingular)
        parcel.writeString(unitPlural)
        parcel.writeString(note)
    }

    companion object {

        @JvmField
        val CREATOR = RecipeIngredientCreator()
    }

    class RecipeIngredientCreator : Parcelable.Creator<RecipeIngredient> {

        /**
         * Nullable fields survive the round trip as null, because writeString accepts null and
         * readString returns it.
         */
        override fun createFromParcel(parcel: Parcel) = RecipeIngredient(
            parcel.readString(),
            parcel.readString(),
            parcel.readDouble(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString()
        )

        override fun newArray(size: Int): Array<RecipeIngredient?> = arrayOfNulls(size)
    }
}
