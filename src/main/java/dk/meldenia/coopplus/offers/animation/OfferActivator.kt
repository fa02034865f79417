package dk.meldenia.coopplus.offers.animation

import dk.meldenia.coopplus.offers.domain.models.Offer2

interface OfferActivator {
    fun activate(offer: Offer2, viewBounds: IntArray): io.reactivex.Completable
}
