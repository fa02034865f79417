/*
 * Wraps a recipe as a list row, exposing its title, image and favorite flag, and passes the recipe
 * to one of two callbacks on click.
 */
package dk.meldenia.coopplus.recipes.adapter

import android.net.Uri
import dk.meldenia.coopplus.recipes.domain.Recipe
import io.brivafen.mvvm.recycler.DiffableItem

class RecipeItem(
    private val recipe: Recipe,
    private val onViewModelClicked: (Recipe) -> Unit,
    private val onFavoriteClicked: (Recipe) -> Unit
) : ListItem {

    fun getTitle() = recipe.title

    fun getImageUri(): Uri? = recipe.imageUrl

    fun isFavorite() = recipe.isFavorite

    fun clickFavorite() = onFavoriteClicked(recipe)

    fun clickView() = onViewModelClicked(recipe)

    /**
     * The recipe id keeps the row's identity; a changed image, favorite flag or title rebinds it.
     */
    override val id: Long get() = recipe.id.toLong()

    override fun hasSameContents(other: DiffableItem) = (other as? RecipeItem)?.let {
        getImageUri() == it.getImageUri() &&
                isFavorite() == it.isFavorite() &&
                getTitle() == it.getTitle()
    } ?: false
}
