/*
 * Wraps a food inspiration item as a recycler row, exposing its headline, footer and image fields
 * for binding and passing its CTA URL to the injected click handler.
 */
package dk.meldenia.coopplus.foodinspiration.detail.items

import dk.meldenia.coopplus.foodinspiration.data.FoodInspiration
import io.brivafen.mvvm.recycler.DiffableItem

open class ArticleItem internal constructor(
    onClick: (String, String) -> Unit,
    private val item: FoodInspiration.InspirationItem,
) : DiffableItem {

    private val onClickListener = onClick

    val headline = item.headline
    val subheadline = item.subheadline

    val footerCta = item.footerCTA
    val footerOutro = item.footerOutro
    /**
     * A missing footer image becomes an empty string rather than null.
     */
    val footerImageUrl = item.footerImage.footer ?: ""

    val ctaUrl = item.ctaUrl
    val imageUrl = item.image.large

    fun onClick() {
        // Opens the CTA link without a tag
        onClickListener(ctaUrl, "")
    }

    /**
     * Contents match on title alone, while identity compares the whole wrapped item.
     */
    override fun hasSameContents(other: DiffableItem): Boolean {
        return other is ArticleItem && item.title == other.item.title
    }

    override fun isSameItem(other: DiffableItem): Boolean {
        return other is ArticleItem && item == other.item
    }
}
