/*
 * Supplies a Gson type adapter registration for OfferType, wrapping an EnumTypeAdapter built with
 * OfferType.UNDEFINED.
 */
package dk.meldenia.coopplus.offers.data

import dk.meldenia.coopplus.core.ws.gson.GsonTypeAdapter
import dk.meldenia.coopplus.offers.data.model.OfferType
import io.brivafen.gson.EnumTypeAdapter

class OfferGsonModule {

    fun offerTypeAdapter(): GsonTypeAdapter = GsonTypeAdapter(OfferType::class.java, EnumTypeAdapter(OfferType.UNDEFINED))
}
