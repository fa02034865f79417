/*
 * Contract for activating an offer from its on-screen bounds, completing asynchronously.
 */
package dk.meldenia.coopplus.offers.animation

import dk.meldenia.coopplus.offers.domain.models.DomainOffer

interface OfferActivator {
    fun activate(offer: DomainOffer, viewBounds: IntArray): io.reactivex.Completable
}
