package dk.meldenia.coopplus.recipes.adapter

import dk.meldenia.coopplus.recipes.domain.Recipe
import dk.meldenia.coopplus.ui.search.SearchTermItem
import io.brivafen.mvvm.recycler.a

class RecipeSummaryItem(
    private val recipe: Recipe?,
    override val title: String,
    private val onItemClicked: (Recipe) -> Unit = {},
    private val expanded: Boolean = false
) : SearchTermItem {

    // Expanded summaries count as headers.
    override fun isHeader() = expanded

    override fun select() {
        // With a null recipe, selecting does nothing and no callback runs.
        recipe?.let { onItemClicked(it) }
    }

    override fun v1(other: a) = true

    override fun h0(other: a) = (other as? RecipeSummaryItem)?.let {
        title == it.title
    } ?: false
}
