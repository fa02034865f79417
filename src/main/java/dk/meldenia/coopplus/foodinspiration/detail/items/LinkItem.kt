/*
 * Wraps an inspiration detail as a clickable link row, exposing its type, time and price text,
 * title and thumbnail, and passing its URL and tag to the click handler.
 */
package dk.meldenia.coopplus.foodinspiration.detail.items

import dk.meldenia.coopplus.foodinspiration.data.FoodInspiration
import io.brivafen.mvvm.recycler.DiffableItem

class LinkItem(
    onClick: (String, String) -> Unit,
    private val item: FoodInspiration.InspirationDetail
) : DiffableItem {

    private val onClickListener = onClick

    val label = item.type
    val description = item.timePrice
    val title = item.title
    val thumbnailUrl = item.thumbnail.list
    private val url = item.url
    private val tag = item.tag

    fun onClick() = onClickListener(url, tag)

    /**
     * Contents match on tag alone.
     */
    override fun hasSameContents(other: DiffableItem) =
        other is LinkItem && item.tag == other.item.tag

    override fun isSameItem(other: DiffableItem) =
        other is LinkItem && item == other.item
}
