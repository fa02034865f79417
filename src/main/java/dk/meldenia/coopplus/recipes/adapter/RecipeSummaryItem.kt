/*
 * A search-result entry for a recipe, matched by title alone. Selecting it calls onItemClicked
 * with the recipe, or does nothing when the recipe is null, and expanded is reported as isHeader.
 */
package dk.meldenia.coopplus.recipes.adapter

import dk.meldenia.coopplus.recipes.domain.Recipe
import dk.meldenia.coopplus.ui.search.SearchTermItem
import io.brivafen.mvvm.recycler.DiffableItem

class RecipeSummaryItem(
    private val recipe: Recipe?,
    override val title: String,
    private val onItemClicked: (Recipe) -> Unit = {},
    private val expanded: Boolean = false
) : SearchTermItem {

    override val isHeader get() = expanded

    override fun select() {
        recipe?.let { onItemClicked(it) }
    }

    override fun hasSameContents(other: DiffableItem) = true

    override fun isSameItem(other: DiffableItem) = (other as? RecipeSummaryItem)?.let {
        title == it.title
    } ?: false
}
