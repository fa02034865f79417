/*
 * Builds a GsonTypeAdapter that pairs ActivatedOffer.Status with an EnumTypeAdapter constructed
 * with UNKNOWN, a new instance per call.
 */
package dk.meldenia.coopplus.offers.data

import dk.meldenia.coopplus.core.ws.gson.GsonTypeAdapter
import dk.meldenia.coopplus.offers.data.model.ActivatedOffer
import io.brivafen.gson.EnumTypeAdapter

class OfferGsonModule2 {

    fun createStatusTypeAdapter(): GsonTypeAdapter =
        GsonTypeAdapter(ActivatedOffer.Status::class.java, EnumTypeAdapter(ActivatedOffer.Status.UNKNOWN))

}
