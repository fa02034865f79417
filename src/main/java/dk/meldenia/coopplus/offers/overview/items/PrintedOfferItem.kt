/*
 * Recycler item for one printed offer catalog of a chain, exposing a display title, the chain's
 * logo Uri and a click that runs the supplied callback. Title and logo are computed once when the
 * item is built, so changed data needs a new item to show.
 */
package dk.meldenia.coopplus.offers.overview.items

import android.net.Uri
import dk.meldenia.coopplus.core.arch.helpers.ColorResources
import dk.meldenia.coopplus.core.resources.StringResolver
import dk.meldenia.coopplus.offers.R
import dk.meldenia.coopplus.offers.domain.models.PrintedOfferCatalogType
import dk.meldenia.coopplus.offers.domain.models.PrintedOfferCatalogWithImage
import dk.meldenia.coopplus.stores.factory.Chain
import io.brivafen.mvvm.recycler.DiffableItem

class PrintedOfferItem(
    private val chain: Chain,
    private val offer: PrintedOfferCatalogWithImage,
    colorResources: ColorResources,
    private val stringResources: StringResolver,
    private val itemClicked: () -> Unit,
) : DiffableItem {

    /**
     * A leaflet shows its own label. Any other type gets a localized current-week or next-week
     * title, picked by isCurrentWeek.
     */
    val title = if (offer.type == PrintedOfferCatalogType.LEAFLET) {
        // Show the leaflet title
        offer.label
    } else {
        stringResources.getString(
            if (offer.isCurrentWeek) R.string.offers_leaflet_current_week_title
            else R.string.offers_leaflet_next_week_title
        )
    }
    val logoUri: Uri? = chain.logoUrl?.let { Uri.parse(it) }

    /**
     * Contents match on the offer alone, while identity below also requires the same chain.
     */
    override fun hasSameContents(other: DiffableItem): Boolean {
        return other is PrintedOfferItem && other.offer == offer
    }

    override fun isSameItem(other: DiffableItem): Boolean {
        return other is PrintedOfferItem
            && other.chain == chain
            && other.offer == offer
    }

    fun onClick() = itemClicked()
}
