/*
 * Describes the unit of an ingredient amount, with singular and plural names and two optional
 * pluralisation switches. Ingredient embeds these fields directly in its own parcel. The write and
 * read sides must keep the same order: both names, then each switch.
 */
package dk.meldenia.coopplus.recipes.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class IngredientUnit(
    @SerializedName("name")
    val name: String?,
    @SerializedName("namePlural")
    val namePlural: String?,
    @SerializedName("alwaysPluralizeIngredient")
    val alwaysPluralizeIngredient: Boolean?,
    @SerializedName("pluralizeIngredientBasedOnAmount")
    val pluralizeIngredientBasedOnAmount: Boolean?
) : Parcelable {

    override fun toString(): String {
        return "IngredientUnitModel(name=$name, namePlural=$namePlural, alwaysPluralizeIngredient=$alwaysPluralizeIngredient, " +
                "pluralizeIngredientBasedOnAmount=$pluralizeIngredientBasedOnAmount)"
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(name)
            writeString(namePlural)
            // Each nullable switch is written as a presence flag, followed by its value only when
            // present. A null therefore costs one int, and true costs two (1,1).
            alwaysPluralizeIngredient?.let {
                writeInt(1)
                writeInt(if (it) 1 else 0)
            } ?: writeInt(0)
            pluralizeIngredientBasedOnAmount?.let {
                writeInt(1)
                writeInt(if (it) 1 else 0)
            } ?: writeInt(0)
        }
    }

    companion object CREATOR : Parcelable.Creator<IngredientUnit> {
        override fun createFromParcel(parcel: Parcel): IngredientUnit {
            return IngredientUnit(
                parcel.readString(), parcel.readString(),
                if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
                if (parcel.readInt() != 0) parcel.readInt() != 0 else null
            )
        }

        override fun newArray(size: Int): Array<IngredientUnit?> = arrayOfNulls(size)
    }
}
