/*
 * A list row for one activated offer that derives display values from the wrapped offer and
 * forwards clicks to the supplied callback. Rows with the same offer id count as the same item,
 * and they are re-bound when the wrappers differ by equals.
 */
package dk.meldenia.coopplus.offers.activated

import android.net.Uri
import dk.meldenia.coopplus.offers.domain.models.ActivatedOfferWrapper
import io.brivafen.mvvm.recycler.DiffableItem

class OfferItem(
    val activatedOffer: ActivatedOfferWrapper,
    private val onClick: () -> Unit
) : DiffableItem {

    /**
     * This is null when the offer, its catalogue or the logo URL is missing.
     */
    val imageUri: Uri? = activatedOffer.offer?.catalogue?.logoUrl?.let { Uri.parse(it) }

    val offerName: String? = activatedOffer.offer?.termsUrl

    /**
     * A usagesRemaining of zero or below counts as expired, so both 0L and -5L give true.
     */
    val isExpired = activatedOffer.activatedOfferItem.usagesRemaining <= 0L

    fun performClick() {
        onClick()
    }

    override fun hasSameContents(other: DiffableItem): Boolean {
        return other is OfferItem && activatedOffer == other.activatedOffer
    }

    override fun isSameItem(other: DiffableItem): Boolean {
        // Two items whose offer is null both have a null id, so they count as the same item.
        return other is OfferItem && activatedOffer.offer?.id == other.activatedOffer.offer?.id
    }
}
