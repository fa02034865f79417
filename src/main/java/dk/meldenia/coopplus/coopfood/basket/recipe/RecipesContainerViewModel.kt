/*
 * Exposes a list of recipes as data-bound values for a container section. updateRecipeData stores
 * a RecipeData whose delegate is registered with the title, item-list and has-recipes binding ids,
 * and each getter derives its value from it on every call. Each recipe becomes an inner
 * RecipeViewModel whose click passes its id to the callback given to the constructor.
 */
package dk.meldenia.coopplus.coopfood.basket.recipe

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import dk.meldenia.coopplus.coopfood.BR
import dk.meldenia.coopplus.coopfood.R
import dk.meldenia.coopplus.coopfood.data.basket.RecipeData
import dk.meldenia.coopplus.core.CoreComponent
import dk.meldenia.coopplus.core.resources.StringResolver
import io.brivafen.utils.createBindableFields

class RecipesContainerViewModel(
    private val showRecipeItemsScreen: (String) -> Unit
) : BaseObservable() {

    private var recipeData: RecipeData? by createBindableFields(
        null,
        *intArrayOf(BR.title, BR.recipeItems, BR.hasRecipes)
    )

    /**
     * The update is skipped only when the stored recipes are non-null and equal to the new ones; a
     * null stored list always lets new data through, and when the lists match, other RecipeData
     * changes are dropped.
     */
    fun updateRecipeData(newRecipeData: RecipeData?) {
        recipeData?.recipes?.let {
            if (it == newRecipeData?.recipes) {
                return
            }
        }
        recipeData = newRecipeData
    }

    @Bindable
    fun getTitle(): String {
        // A missing RecipeData or recipe list counts as 0 recipes in the formatted title.
        return getStringResources().getStringFormatted(
            R.string.cf_basket_recipes_container_title, recipeData?.recipes?.size ?: 0)
    }

    /**
     * Fresh RecipeViewModel instances are built on every call; their equals lets lists with the
     * same contents compare equal.
     */
    @Bindable
    fun getRecipeItems(): List<RecipeViewModel>? = recipeData?.mapRecipeItems()

    @Bindable
    fun hasRecipes(): Boolean {
        val recipes = recipeData?.recipes
        return recipes != null && recipes.isNotEmpty()
    }

    /**
     * Strings are resolved through the navigator from CoreComponent, used here as the
     * StringResolver.
     */
    private fun getStringResources(): StringResolver =
        CoreComponent.get().navigator

    private fun RecipeData.mapRecipeItems() = recipes?.map {
        // Missing coopId or displayName become empty strings, so the id and name are never null.
        RecipeViewModel(
            id = it.coopId.orEmpty(),
            name = it.displayName.orEmpty(),
            subtitle = it.imageUrl,
            portionsText = getStringResources().getStringFormatted(
                R.string.cf_basket_recipe_item_portions_text, it.portions)
        )
    }

    inner class RecipeViewModel(
        private val id: String,
        val name: String,
        val subtitle: String?,
        val portionsText: String
    ) {

        fun onClick() {
            showRecipeItemsScreen(id)
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (javaClass != other?.javaClass) {
                return false
            }
            val that = other as RecipeViewModel
            return (id == that.id &&
                    name == that.name &&
                    subtitle == that.subtitle &&
                    portionsText == that.portionsText)
        }

        /**
         * Hashes only id and portionsText; equal instances share both, so this stays consistent
         * with equals, which also checks name and subtitle.
         */
        override fun hashCode(): Int {
            return (id + portionsText).hashCode()
        }
    }
}
