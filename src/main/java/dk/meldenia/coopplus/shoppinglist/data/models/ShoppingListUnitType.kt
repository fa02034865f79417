/*
 * Maps unit types to the lowercase codes used in JSON, such as "kg" for KG. The nested adapter
 * passes this enum's class to NullableEnumConverter.
 */
package dk.meldenia.coopplus.shoppinglist.data.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import dk.meldenia.coopplus.core.database.converters.NullableEnumConverter

@Keep
enum class ShoppingListUnitType {
    /**
     * Parcels in ShoppingListSelectionItem store the constant name "STK", not this code.
     */
    @SerializedName("stk") STK,
    @SerializedName("g") G,
    @SerializedName("kg") KG,
    @SerializedName("l") L,
    @SerializedName("dl") DL,
    @SerializedName("ps") PS,
    @SerializedName("pk") PK;

    class UnitTypeAdapter : NullableEnumConverter<ShoppingListUnitType>(ShoppingListUnitType::class.java)
}
