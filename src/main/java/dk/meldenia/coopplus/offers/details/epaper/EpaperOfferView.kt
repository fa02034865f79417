/*
 * Contract that the e-paper view model drives: it shows a leaflet offer by id, exposes the
 * optional catalogue configuration used for page numbering, and may return a Completable after a
 * hotspot is added.
 */
package dk.meldenia.coopplus.offers.details.epaper

import com.shopgun.android.sdk.pagedpublicationkit.PagedPublicationHotspot
import com.shopgun.android.sdk.pagedpublicationkit.impl.apiv2.CatalogConfiguration
import dk.meldenia.coopplus.core.arch.commands.OverlayCommands

interface EpaperOfferView : OverlayCommands {
    fun showLeafletOffer(offerId: String)

    val publicationController: CatalogConfiguration?

    fun addHotspotToList(
        hotspot: PagedPublicationHotspot,
        shoppingListItem: dk.meldenia.coopplus.shoppinglist.data.models.ShoppingListItem
    ): io.reactivex.Completable?
}
