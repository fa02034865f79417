/*
 * Adapts an offer for binding: its catalogue logo URL parsed as a Uri or null, and its terms URL
 * as the label.
 */
package dk.meldenia.coopplus.offers.animation

import android.net.Uri
import dk.meldenia.coopplus.offers.domain.models.DomainOffer

class OfferLink(private val offer: DomainOffer) {
    val uri = offer.catalogue?.logoUrl?.let { Uri.parse(it) }
    val label = offer.termsUrl
}
