/*
 * Groups ingredients under an optional heading and writes them inline instead of as a Parcelable
 * list. The writer emits the name, the ingredient count, and then each ingredient's own fields.
 * The creator reads the count and calls RecipeIngredient.CREATOR that many times, so both sides
 * depend on RecipeIngredient keeping its field order.
 */
package dk.meldenia.coopplus.recipes.domain

import android.os.Parcel
import android.os.Parcelable

data class RecipeIngredientsGroup(
    val name: String?,
    val ingredients: List<RecipeIngredient>
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        // The count must come before the ingredients so the reader knows how many to decode; with
        // two ingredients the parcel holds the name, 2, and then the seven fields of each
        // ingredient.
        parcel.writeInt(ingredients.size)
        ingredients.forEach { ingredient ->
            ingredient.writeToParcel(parcel, 0)
        }
    }

    companion object {

        @JvmField
        val CREATOR = RecipeIngredientsGroupCreator()
    }

    class RecipeIngredientsGroupCreator : Parcelable.Creator<RecipeIngredientsGroup> {

        override fun createFromParcel(parcel: Parcel): RecipeIngredientsGroup {
            return RecipeIngredientsGroup(
                parcel.readString(),
                mutableListOf<RecipeIngredient>()
                    .apply {
                        // A count of zero skips the loop and yields an empty list.
                        repeat(parcel.readInt()) {
                            add(RecipeIngredient.CREATOR.createFromParcel(parcel))
                        }
                    }
            )
        }

        override fun newArray(size: Int): Array<RecipeIngredientsGroup?> = arrayOfNulls(size)
    }
}
