/*
 * Bundles a list of ingredients under a name that may be null. It is parcelled as the name, a
 * count, then each ingredient written inline by Ingredient.writeToParcel.
 */
package dk.meldenia.coopplus.recipes.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class IngredientGroup(
    @SerializedName("name")
    val name: String?,
    @SerializedName("ingredients")
    val ingredients: List<Ingredient>
) : Parcelable {

    override fun toString(): String {
        return "IngredientGroupModel(name=$name, ingredients=$ingredients)"
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(name)
            writeInt(ingredients.size)
            // Ingredients carry no separators, so the count written just before is what tells the
            // reader where the list ends.
            ingredients.forEach { it.writeToParcel(this, 0) }
        }
    }

    companion object CREATOR : Parcelable.Creator<IngredientGroup> {
        override fun createFromParcel(parcel: Parcel): IngredientGroup {
            val name = parcel.readString()
            var ingredientListCount = parcel.readInt()
            val ingredientList = ArrayList<Ingredient>(ingredientListCount)
            // Reads exactly as many ingredients as the stored count. With a count of 3 the loop
            // runs three times and stops right after the last ingredient.
            while (ingredientListCount != 0) {
                ingredientList.add(Ingredient.createFromParcel(parcel))
                ingredientListCount--
            }
            return IngredientGroup(name, ingredientList)
        }

        override fun newArray(size: Int): Array<IngredientGroup?> = arrayOfNulls(size)
    }
}
