/*
 * Wraps a printed offer catalog for one list row and exposes its image URL, its label, a loading
 * flag and a click callback. Identity, contents, equality and hashing depend only on the wrapped
 * offer.
 */
package dk.meldenia.coopplus.offers.chains.chain.items

import androidx.databinding.ObservableBoolean
import dk.meldenia.coopplus.offers.domain.models.PrintedOfferCatalogWithImage
import io.brivafen.mvvm.recycler.DiffableItem

class OfferItemModel(private val offer: PrintedOfferCatalogWithImage, private val itemClicked: (PrintedOfferCatalogWithImage) -> Unit) : DiffableItem {

    val offerName = offer.imageUrl
    val offerSubtitle = offer.label
    val isLoading = ObservableBoolean(false)

    /**
     * Both retry and error set the loading flag to the offer's selected state, not to false.
     */
    val onRetry: () -> Unit = {
        isLoading.set(offer.selected)
    }

    val onError: (Exception) -> Unit = {
        isLoading.set(offer.selected)
    }


    /**
     * Hands the wrapped offer, not this model, to the callback.
     */
    fun notifyClicked() {
        itemClicked(offer)
    }

    override fun hasSameContents(other: DiffableItem): Boolean = other is OfferItemModel
        && other.offer == offer

    override fun hashCode(): Int {
        return this.offer.hashCode()
    }

    override fun isSameItem(other: DiffableItem): Boolean = other is OfferItemModel
        && other.offer == offer

    override fun equals(other: Any?): Boolean {
        return if (this === other)
            true
        else
            other is OfferItemModel && isSameItem(other)
    }
}
