/*
 * Lists the shopping-list command kinds, each mapped by Gson to its JSON name, such as
 * "BoughtItem" for MARK_ITEM_BOUGHT. The nested adapter passes this enum's class to EnumConverter.
 */
package dk.meldenia.coopplus.shoppinglist.data.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import dk.meldenia.coopplus.core.database.converters.EnumConverter

@Keep
enum class ShoppingListCommandType {
    @SerializedName("SetItem") SET_ITEM,
    @SerializedName("SetOffer") SET_OFFER,
    @SerializedName("SetItems") SET_ITEMS,
    @SerializedName("SetCategory") SET_CATEGORY,
    @SerializedName("UpdateItem") UPDATE_ITEM,
    @SerializedName("DeleteItem") DELETE_ITEM,
    @SerializedName("BoughtItem") MARK_ITEM_BOUGHT,
    @SerializedName("ClearList") CLEAR_LIST;

    /**
     * Only the Gson JSON names are fixed by the annotations; changing a constant name leaves the
     * JSON unchanged.
     */
    class CommandTypeAdapter :
        EnumConverter<ShoppingListCommandType>(
            ShoppingListCommandType::class.java
        )
}
