/*
 * Shows the user's favorite recipes as a bindable list that follows the repository's favorites
 * stream while the screen is active. Each list item is given callbacks for opening details and for
 * toggling the favorite state.
 */
package dk.meldenia.coopplus.recipes.favorites

import dk.meldenia.coopplus.core.arch.commands.OverlayCommands
import dk.meldenia.coopplus.recipes.BindingIds
import dk.meldenia.coopplus.recipes.Locations
import dk.meldenia.coopplus.recipes.RecipeTracker
import dk.meldenia.coopplus.recipes.domain.Recipe
import dk.meldenia.coopplus.recipes.factory.RecipeNavigator
import dk.meldenia.coopplus.recipes.adapter.RecipeItem
import dk.meldenia.coopplus.recipes.model.RecipesRepository
import io.brivafen.utils.createBindableFields
import io.brivafen.mvvm.BaseViewModel
import io.reactivex.android.schedulers.AndroidSchedulers
import javax.inject.Inject

class FavoritesViewModel @Inject constructor(
    private val recipesRepository: RecipesRepository,
    private val navigator: RecipeNavigator,
    private val trackingHelper: RecipeTracker
) : BaseViewModel<OverlayCommands>() {

    /**
     * Each assignment notifies both items and hasNoItems, so the empty-state binding stays in step
     * with the list.
     */
    var items by createBindableFields(
        initialValue = emptyList<RecipeItem>(),
        bindableFieldIds = intArrayOf(BindingIds.items, BindingIds.hasNoItems)
    )

    val hasNoItems: Boolean
        get() = items.isEmpty()

    override fun activate() {
        super.activate()

        trackingHelper.trackFavoritesOpened()

        // The stream skips repeated equal lists and delivers updates on the main thread, because
        // items drives UI bindings.
        val disposable = recipesRepository.favoritesSerialized
            .distinctUntilChanged()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { recipes ->
                val recipeItems = recipes.map { RecipeItem(it, ::onRecipeDetailsClicked, ::onFavoriteToggled) }
                items = recipeItems
            }

        // The subscription is released when the view model becomes inactive, so every activation
        // starts a new one.
        disposeOnInactive(disposable)
    }

    private fun onFavoriteToggled(recipe: Recipe) {
        // The tracked value is the state after the toggle. For example, a recipe with isFavorite
        // true is reported as favorite = false before the repository flips it.
        trackingHelper.trackFavoriteToggled(
                recipe = recipe,
                favorite = !recipe.isFavorite,
                screen = Locations.FAVORITES
        )
        recipesRepository.toggleFavorite(recipe)
    }

    private fun onRecipeDetailsClicked(recipe: Recipe) {
        navigator.openRecipeDetails(recipe)
    }
}
