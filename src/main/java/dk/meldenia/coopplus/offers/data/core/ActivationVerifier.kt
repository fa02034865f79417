/*
 * Checks one activated offer and throws OfferActivationException unless its status is exactly
 * ACTIVATED, so any other status surfaces as that exception.
 */
package dk.meldenia.coopplus.offers.data.core

import dk.meldenia.coopplus.offers.data.OfferActivationException
import dk.meldenia.coopplus.offers.data.model.ActivatedOffer
import io.reactivex.functions.Consumer

internal object ActivationVerifier : Consumer<ActivatedOffer> {
    override fun accept(offer: ActivatedOffer) {
        if (offer.status != ActivatedOffer.Status.ACTIVATED) {
            throw OfferActivationException
        }
    }
}
