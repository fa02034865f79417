/*
 * Carries a shopping-list selection between Android components with a hand-written Parcelable.
 * Before each nullable Int, Double and enum field, a flag (1 or 0) is written. Strings go straight
 * through writeString, which accepts null. Example: itemId null, name "Milk", quantity 2.0, no
 * unitType writes 0, "Milk", null, 1, 2.0, 0. The creator must read the same values in exactly
 * this order.
 */
package dk.meldenia.coopplus.shoppinglist.data.models

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class ShoppingListSelectionItem(
    val itemId: Int? = null,
    val name: String,
    val category: String? = null,
    val quantity: Double? = null,
    val unitType: ShoppingListUnitType? = null
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The flag comes first, so the reader knows whether an Int follows.
        if (itemId != null) {
            dest.writeInt(1)
            dest.writeInt(itemId)
        } else {
            dest.writeInt(0)
        }

        dest.writeString(name)
        dest.writeString(category)

        if (quantity != null) {
            dest.writeInt(1)
            dest.writeDouble(quantity)
        } else {
            dest.writeInt(0)
        }

        if (unitType != null) {
            dest.writeInt(1)
            // The enum is stored by constant name, such as "KG", not by its JSON code.
            dest.writeString(unitType.name)
        } else {
            dest.writeInt(0)
        }
    }

    class SelectionItemCreator : Parcelable.Creator<ShoppingListSelectionItem> {
        override fun createFromParcel(source: Parcel): ShoppingListSelectionItem {
            // Kotlin evaluates these arguments left to right, and that keeps the reads in the same
            // order as writeToParcel.
            return ShoppingListSelectionItem(
                if (source.readInt() != 0) source.readInt() else null,
                source.readString()!!,
                source.readString(),
                if (source.readInt() != 0) source.readDouble() else null,
                if (source.readInt() != 0) ShoppingListUnitType.valueOf(source.readString()!!) else null
            )
        }

        override fun newArray(size: Int) = arrayOfNulls<ShoppingListSelectionItem?>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ShoppingListSelectionItem> = SelectionItemCreator()
    }
}
