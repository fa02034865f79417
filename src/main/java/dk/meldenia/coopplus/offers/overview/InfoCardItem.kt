/*
 * List item for an info card: identity is card equality, and contents count as unchanged against
 * any other InfoCardItem.
 */
package dk.meldenia.coopplus.offers.overview

import dk.meldenia.coopplus.offers.domain.model.InfoCard
import io.brivafen.mvvm.recycler.DiffableItem

class InfoCardItem(val infoCard: InfoCard, private val actionClickListener: () -> Unit) : DiffableItem {
    /**
     * Fixed at construction: true only when ctaText and ctaUrl are both non-null.
     */
    private val actionable = infoCard.ctaText != null && infoCard.ctaUrl != null

    fun isActionable() = actionable

    fun performAction() = actionClickListener.invoke()
    override fun hasSameContents(other: DiffableItem) = other is InfoCardItem
    override fun isSameItem(other: DiffableItem) = other is InfoCardItem && infoCard == other.infoCard
}
