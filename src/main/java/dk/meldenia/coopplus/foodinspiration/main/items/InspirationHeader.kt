/*
 * Header item carrying the publication name. It counts as the same item as another header only
 * when the names match, and its contents always match.
 */
package dk.meldenia.coopplus.foodinspiration.main.items

import dk.meldenia.coopplus.foodinspiration.data.FoodInspiration
import io.brivafen.mvvm.recycler.DiffableItem

class InspirationHeader(item: FoodInspiration) : DiffableItem {
    val heading = item.publication?.name

    override fun hasSameContents(other: DiffableItem) = other is InspirationHeader
    override fun isSameItem(other: DiffableItem) = other is InspirationHeader && heading == other.heading
}
