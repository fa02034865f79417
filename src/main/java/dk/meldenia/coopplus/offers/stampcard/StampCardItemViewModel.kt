/*
 * Adapts one StampCardOffer into a recycler row. Each display property is a getter that forwards
 * to the matching StampCardItemHelper extension, so values are recomputed from the offer and
 * resolvers on every read. The creator supplies the click handlers as lambdas, and they are
 * invoked unchanged. Content diffing compares offer ids, while identity requires equal offers and
 * equal chains.
 */
package dk.meldenia.coopplus.offers.stampcard

import dk.meldenia.coopplus.core.arch.helpers.ColorResources
import dk.meldenia.coopplus.core.resources.StringResolver
import dk.meldenia.coopplus.offers.domain.models.StampCardOffer
import dk.meldenia.coopplus.offers.stampcard.StampCardItem.StampCardItemHelper
import dk.meldenia.coopplus.stores.factory.Chain
import io.brivafen.mvvm.recycler.DiffableItem

/**
 * chain defaults to null, in which case chainColor falls back to the theme's success colour.
 */
class StampCardItemViewModel(
    override val stampCardOffer: StampCardOffer,
    override val chain: Chain? = null,
    private val itemClicked: () -> Unit,
    private val onActivateClickedListener: () -> Unit,
    override val stringResources: StringResolver,
    override val colorResources: ColorResources
) : DiffableItem, StampCardItem {
    /**
     * The this@ label hands this view model to the helper extension, which the surrounding with
     * block brings into scope.
     */
    override val stampsCollected: Int
        get() = with(StampCardItemHelper) { this@StampCardItemViewModel.getStampsCollected() }
    val endDateText: String
        get() = with(StampCardItemHelper) { this@StampCardItemViewModel.getEndDateText() }
    val chains: List<Chain>?
        get() = with(StampCardItemHelper) { this@StampCardItemViewModel.getChains() }
    val description: String?
        get() = with(StampCardItemHelper) { this@StampCardItemViewModel.getDescriptionText() }
    val freeProductsText: String
        get() = with(StampCardItemHelper) { this@StampCardItemViewModel.getFreeProductsText() }
    val chainColor: Int
        get() = with(StampCardItemHelper) { this@StampCardItemViewModel.getChainColor() }
    val offerTitle: String?
        get() = with(StampCardItemHelper) { this@StampCardItemViewModel.getOfferTitle() }
    val progressText: String
        get() = with(StampCardItemHelper) { this@StampCardItemViewModel.getProgressText() }
    val isActive: Boolean
        get() = with(StampCardItemHelper) { this@StampCardItemViewModel.isActive() }
    val isFull: Boolean
        get() = with(StampCardItemHelper) { this@StampCardItemViewModel.isFull() }
    val isCompleted: Boolean
        get() = with(StampCardItemHelper) { this@StampCardItemViewModel.isCompleted() }
    /**
     * The override routes isFull, the progress text and the free-products text through the offer's
     * required stamp count.
     */
    override val stampsRequired: Int
        get() = with(StampCardItemHelper) { this@StampCardItemViewModel.getStampsRequired() }

    fun onActivateClicked() = onActivateClickedListener.invoke()

    fun onItemClicked() = itemClicked.invoke()

    /**
     * Matches only other StampCardItemViewModel items and compares just id.
     */
    override fun hasSameContents(other: DiffableItem): Boolean {
        return other is StampCardItemViewModel &&
                other.stampCardOffer.id == this.stampCardOffer.id
    }

    override fun isSameItem(other: DiffableItem): Boolean {
        // Identity requires both the whole offer and the chain to be equal by their equals
        // methods. The same offer under a different chain therefore counts as a different item.
        return other is StampCardItemViewModel &&
                other.stampCardOffer == this.stampCardOffer &&
                other.chain == this.chain
    }
}
