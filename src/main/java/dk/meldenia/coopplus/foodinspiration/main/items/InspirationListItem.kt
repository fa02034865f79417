/*
 * Wraps one InspirationItem for a list, exposing its title, subheadline and list image. On click
 * it hands the whole item back to the callback, rather than a URL pair.
 */
package dk.meldenia.coopplus.foodinspiration.main.items

import dk.meldenia.coopplus.foodinspiration.data.FoodInspiration
import io.brivafen.mvvm.recycler.DiffableItem

class InspirationListItem(private val onClick: (FoodInspiration.InspirationItem) -> Unit, private val item: FoodInspiration.InspirationItem) : DiffableItem {
    val title = item.title
    private val subheadline = item.subheadline
    private val imageUrl = item.image.list

    fun getImageUrl() = imageUrl
    fun getSubheadline() = subheadline

    fun performClick() = onClick(item)
    override fun hasSameContents(other: DiffableItem) = other is InspirationListItem && item == other.item
    /**
     * Any two items count as the same identity, so only hasSameContents tells them apart.
     */
    override fun isSameItem(other: DiffableItem) = true
}
