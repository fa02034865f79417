/*
 * Describes one chain category row: title, description, nested items, an optional click action and
 * a display color. Equality and hashing use the title, chain and items, so equal items always have
 * equal hashes.
 */
package dk.meldenia.coopplus.offers.chains.chain.items

import android.graphics.Color
import dk.meldenia.coopplus.core.arch.helpers.ColorResources
import dk.meldenia.coopplus.offers.R
import dk.meldenia.coopplus.stores.factory.Chain
import io.brivafen.mvvm.recycler.DiffableItem

open class ChainCategoryItem(
    val categoryTitle: String,
    val categoryDescription: String,
    private val chain: Chain,
    val items: List<DiffableItem>,
    val clickAction: (() -> Unit)? = null,
    colorResources: ColorResources
) : DiffableItem {

    /**
     * Uses the chain's color string if one is set, otherwise the theme's primary color; parseColor
     * throws on a malformed string.
     */
    val color = chain.color?.let { Color.parseColor(it) }
        ?: colorResources.getThemeColor(R.attr.colorPrimary)

    fun hasClickAction(): Boolean {
        return clickAction != null
    }

    override fun isSameItem(other: DiffableItem): Boolean = other is ChainCategoryItem
        && other.categoryTitle == categoryTitle
        && other.chain == chain
        && other.items == items

    /**
     * Compares only the title, so a changed description on its own does not count as a content
     * change.
     */
    override fun hasSameContents(other: DiffableItem): Boolean = other is ChainCategoryItem
        && other.categoryTitle == categoryTitle

    override fun hashCode(): Int {
        var result = categoryTitle.hashCode()
        result = 31 * result + chain.hashCode()
        result = 31 * result + items.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        return if (this === other)
            true
        else
            other is ChainCategoryItem && isSameItem(other)
    }
}
