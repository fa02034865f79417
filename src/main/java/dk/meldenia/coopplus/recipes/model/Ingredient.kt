/*
 * Describes one ingredient line of a recipe, parsed from JSON by Gson and carried in a Parcel.
 * writeToParcel flattens the fields in constructor order, and CREATOR reads the same sequence
 * back, so the two must stay in step field by field. Nullable booleans and the nested unit are
 * each preceded by a presence flag, and the unit's own fields are written inline by
 * IngredientUnit.
 */
package dk.meldenia.coopplus.recipes.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Ingredient(
    @SerializedName("id")
    val id: Int,
    @SerializedName("formattedIngredientLine")
    val formattedIngredientLine: String,
    @SerializedName("mainIngredient")
    val mainIngredient: Boolean?,
    @SerializedName("amount")
    val amount: Double,
    @SerializedName("unitKey")
    val unitKey: String?,
    @SerializedName("unit")
    val unit: IngredientUnit?,
    @SerializedName("name")
    val name: String,
    @SerializedName("note")
    val note: String?,
    @SerializedName("namePlural")
    val namePlural: String?,
    @SerializedName("baseIngredientName")
    val baseIngredientName: String,
    @SerializedName("noOffers")
    val noOffers: Boolean?
) : Parcelable {

    override fun toString(): String {
        return "IngredientModel(id=$id, formattedIngredientLine=$formattedIngredientLine, isMainIngredient=$mainIngredient, amount=$amount, unitKey=$unitKey, unit=$unit, name=$name, note=$note, namePlural=$namePlural, baseIngredientName=$baseIngredientName, hasNoOffers=$noOffers)"
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeInt(id)
            writeString(formattedIngredientLine)
            // A nullable Boolean takes two ints when present: a flag of 1, then the value. When it
            // is null, a single 0 is written. So true gives 1,1, false gives 1,0 and null gives 0.
            mainIngredient?.let {
                writeInt(1)
                writeInt(if (it) 1 else 0)
            } ?: writeInt(0)
            writeDouble(amount)
            writeString(unitKey)
            unit?.let {
                writeInt(1)
                // The unit's fields follow inline with no length prefix, so the reader must call
                // IngredientUnit.createFromParcel at exactly this point.
                it.writeToParcel(parcel, 0)
            } ?: writeInt(0)
            writeString(name)
            writeString(note)
            writeString(namePlural)
            writeString(baseIngredientName)
            noOffers?.let {
                writeInt(1)
                writeInt(if (it) 1 else 0)
            } ?: writeInt(0)
        }
    }

    companion object CREATOR : Parcelable.Creator<Ingredient> {
        override fun createFromParcel(parcel: Parcel): Ingredient {
            return Ingredient(
                parcel.readInt(),
                parcel.readString(),
                if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
                parcel.readDouble(),
                parcel.readString(),
                if (parcel.readInt() != 0) IngredientUnit.createFromParcel(parcel) else null,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() != 0) parcel.readInt() != 0 else null
            )
        }

        override fun newArray(size: Int): Array<Ingredient?> = arrayOfNulls(size)
    }
}
