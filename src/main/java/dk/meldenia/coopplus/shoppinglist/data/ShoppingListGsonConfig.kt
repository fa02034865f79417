/*
 * Registers a Gson adapter that maps ShoppingListOfferType values, with UNKNOWN passed as the
 * adapter's fallback value.
 */
package dk.meldenia.coopplus.shoppinglist.data

import dk.meldenia.coopplus.core.ws.gson.GsonTypeAdapter
import dk.meldenia.coopplus.shoppinglist.data.models.ShoppingListOfferType

import io.brivafen.gson.EnumTypeAdapter

class ShoppingListGsonConfig {

    fun createTypeAdapterFactory(): GsonTypeAdapter = GsonTypeAdapter(
        ShoppingListOfferType::class.java,
        EnumTypeAdapter(ShoppingListOfferType.UNKNOWN)
    )

}
