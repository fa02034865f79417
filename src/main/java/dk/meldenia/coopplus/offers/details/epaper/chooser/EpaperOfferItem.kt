/*
 * Wraps one hotspot for a list row, exposing the offer heading and passing the wrapped hotspot to
 * the click callback.
 */
package dk.meldenia.coopplus.offers.details.epaper.chooser

import com.shopgun.android.sdk.pagedpublicationkit.PagedPublicationHotspot
import io.brivafen.mvvm.recycler.DiffableItem

class EpaperOfferItem(
    private val onItemClick: (PagedPublicationHotspot) -> Unit,
    private val item: PagedPublicationHotspot
) : DiffableItem {
    val heading = item.offer.heading

    override fun isSameItem(other: DiffableItem): Boolean {
        // Both comparisons throw, so these items must not go through list diffing.
        throw UnsupportedOperationException("Should not be used")
    }

    override fun hasSameContents(other: DiffableItem): Boolean {
        throw UnsupportedOperationException("Should not be used")
    }

    fun performClick() = onItemClick(item)
}
