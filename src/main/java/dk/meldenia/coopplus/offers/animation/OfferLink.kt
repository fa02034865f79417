package dk.meldenia.coopplus.offers.animation

import android.net.Uri
import dk.meldenia.coopplus.offers.domain.models.Offer2

class OfferLink(private val offer: Offer2) {
    /**
     * Null when the offer has no catalogue or the catalogue has no logo URL.
     */
    val uri = offer.catalogue?.logoUrl?.let { Uri.parse(it) }
    val label = offer.termsUrl
}
