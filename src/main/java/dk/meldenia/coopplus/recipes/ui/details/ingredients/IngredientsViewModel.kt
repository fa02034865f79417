/*
 * Holds the ingredients screen's state for data binding: the bound recipe, the chosen serving
 * count and a loading flag, each notifying the binding ids derived from it. bindRecipe is the
 * entry point, and the getters build ingredient rows, credits and button states from the stored
 * recipe on each read. Until a recipe yields rows, the list shows five placeholders. Adding to the
 * shopping list goes through the gateway with a loading flag and an error dialog, and
 * openShoppingList sends the scaled ingredients to the selection screen.
 */
package dk.meldenia.coopplus.recipes.ui.details.ingredients

import dk.meldenia.coopplus.core.arch.commands.OverlayCommands
import dk.meldenia.coopplus.core.arch.dialogs.DialogPresenter
import dk.meldenia.coopplus.core.error.toAppError
import dk.meldenia.coopplus.core.features.FeatureToggles
import dk.meldenia.coopplus.core.navigation.transition.SlideTransitionSettings
import dk.meldenia.coopplus.core.resources.StringResolver
import dk.meldenia.coopplus.recipes.BindingIds
import dk.meldenia.coopplus.recipes.R
import dk.meldenia.coopplus.recipes.RecipeSearchFeature
import dk.meldenia.coopplus.recipes.RecipeTracker
import dk.meldenia.coopplus.recipes.RecipesFeature
import dk.meldenia.coopplus.recipes.adapter.HeaderItem
import dk.meldenia.coopplus.recipes.adapter.IngredientItem
import dk.meldenia.coopplus.recipes.adapter.ListItem
import dk.meldenia.coopplus.recipes.adapter.PlaceholderItem
import dk.meldenia.coopplus.recipes.domain.Recipe
import dk.meldenia.coopplus.recipes.domain.RecipeIngredient
import dk.meldenia.coopplus.recipes.domain.toShoppingListSelectionItem
import dk.meldenia.coopplus.recipes.factory.ShoppingListGateway
import dk.meldenia.coopplus.recipes.ui.details.ServingsViewModel
import io.brivafen.utils.createBindableField
import io.brivafen.utils.createBindableFields
import io.brivafen.mvvm.BaseViewModel
import timber.log.Timber

class IngredientsViewModel(
    private val featureManager: FeatureToggles,
    private val featureCallbacks: ShoppingListGateway,
    private val stringRes: StringResolver,
    private val recipesFeatureCallbacks: ShoppingListGateway,
    private val dialogManager: DialogPresenter,
    private val tracker: RecipeTracker
) : BaseViewModel<OverlayCommands>() {

    // Setting the recipe refreshes every binding that is derived from it.
    private var recipe: Recipe? by createBindableFields(
            null,
            BindingIds.ingredientItems,
            BindingIds.developedByText,
            BindingIds.photographerCredit,
            BindingIds.hasPhotographerCredit,
            BindingIds.addToFoodStringRes,
            BindingIds.isAddToBasketEnabled,
            BindingIds.showAddToBasketButton
    )

    /**
     * The callback writes numberOfPeople, so a serving change made through this helper also
     * rebuilds ingredientItems. The lambda runs only after construction, so it may refer to the
     * property declared below.
     */
    private val ingredientsAdapter =
            ServingsViewModel(stringRes) { numberOfPeople = it }

    /**
     * Starts at 1 until a recipe is bound and also notifies ingredientItems, because every row's
     * scaled amount depends on this count.
     */
    var numberOfPeople: Int by createBindableFields(1, BindingIds.numberOfPeople, BindingIds.ingredientItems)
        private set

    var isLoading: Boolean by createBindableField(false, BindingIds.loading)
        private set

    /**
     * Gets each built group's ingredients appended and is replaced by an empty list in
     * openShoppingList.
     */
    private var addedIngredients: MutableList<RecipeIngredient> =
        mutableListOf()

    fun getAddToFoodStringRes(): Int {
        return if (isAlreadyAdded)
            R.string.recipes_ingredients_already_added_to_food else R.string.recipes_ingredients_add_to_food
    }

    /**
     * Returns null when recipeBy is missing or when the author or photographer is blank, and
     * hasPhotographerCredit relies on that null.
     */
    fun getPhotographerCredit(): String? {
        return recipe?.recipeBy?.let { recipeBy ->
            if (recipeBy.author.isNotBlank() && recipeBy.photographer.isNotBlank()) {
                stringRes.getStringFormatted(
                    R.string.recipes_footer_photographer,
                    recipeBy.author,
                    recipeBy.photographer
                )
            } else null
        }
    }

    fun getIngredientItems(): List<ListItem> {
        val recipe = this.recipe
        return if (recipe == null) createPlaceholders()
        else buildIngredientItems(recipe, numberOfPeople)
    }

    private fun createPlaceholders(): List<ListItem> =
        (1..5).map { PlaceholderItem() }

    /**
     * For example, a group named Dough with two ingredients adds a header and then two rows, while
     * a group with a null or blank name adds rows only. Each row gets recipe.persons and the
     * chosen count, for example a recipe for 4 shown for 2. If no group adds anything,
     * placeholders are returned.
     */
    private fun buildIngredientItems(recipe: Recipe, numberOfPeople: Int): List<ListItem> {

        val list: MutableList<ListItem> = mutableListOf()
        recipe.ingredientGroups.forEach { group ->

            if (group.name?.isNotBlank() == true) {
                list.add(HeaderItem(group.name))
            }

            if (group.ingredients.isNotEmpty()) {
                list.addAll(group.ingredients.map {
                    IngredientItem(it, group.name, recipe.persons, numberOfPeople)
                })

                addedIngredients.addAll(group.ingredients)
            }
        }
        return if(list.isEmpty()) createPlaceholders() else list
    }

    /**
     * Asks the gateway on every read and is false while no recipe is bound.
     */
    private val isAlreadyAdded: Boolean
        get() = recipe?.let {
            recipesFeatureCallbacks.isInShoppingList(it.id)
        } ?: false
    val developedByText
        get() = stringRes.getStringFormatted(
                R.string.recipes_developed_by,
                recipe?.owner)

    fun getIngredientsAdapter() = ingredientsAdapter


    /**
     * Storing the recipe refreshes its derived bindings first. Setting numberOfPeople then
     * rebuilds the rows for the recipe's own serving count, for example 4.
     */
    fun bindRecipe(recipe: Recipe) {
        this.recipe = recipe
        ingredientsAdapter.bindRecipe(recipe)
        numberOfPeople = recipe.persons
    }

    /**
     * Requires the feature toggle, the recipe's own flag and that the recipe is not yet in the
     * shopping list.
     */
    fun showAddToBasketButton(): Boolean {
        return isAddToBasketEnabled() && !isAlreadyAdded
    }

    fun isAddToBasketEnabled(): Boolean =
            featureManager.isEnabled(RecipesFeature) &&
                    recipe?.addToBasketEnabled == true

    val hasPhotographerCredit
        get() = getPhotographerCredit() != null

    val isBasketFeatureEnabled
        get() = featureManager.isEnabled(RecipeSearchFeature)

    /**
     * Does nothing without a recipe. isLoading turns false through doFinally on both success and
     * failure. On success the two button bindings are re-read, so isAlreadyAdded queries the
     * gateway again.
     */
    fun addIngredientsToBasket() {
        recipe?.let {
            recipesFeatureCallbacks.addToShoppingList(it.id, numberOfPeople)
                    .doOnSubscribe { isLoading = true }
                    .doFinally { isLoading = false }
                    .subscribe({
                        notifyPropertyChanged(BindingIds.showAddToBasketButton)
                        notifyPropertyChanged(BindingIds.addToFoodStringRes)
                    }, { it.showErrorDialog() })
                    .disposeOnInactive()
        }
    }

    /**
     * Only IngredientItem rows are sent, with amount replaced by the scaled amount. Headers and
     * placeholders are dropped, so the selection is empty when no recipe is bound.
     */
    fun openShoppingList() {
        recipe?.let { tracker.trackShoppingListAdd(it) }
        featureCallbacks.showSelection(
                getIngredientItems()
                        .filterIsInstance<IngredientItem>()
                        .map {
                            it.ingredient.copy(amount = it.scaledAmount).toShoppingListSelectionItem()
                        },
                SlideTransitionSettings()
        )
        addedIngredients = mutableListOf()
    }

    /**
     * Logs the failure, then shows it as an app error dialog and subscribes to the returned stream
     * without handlers.
     */
    private fun Throwable.showErrorDialog() {
        Timber.e(this, "Failed adding recipe to basket")
        dialogManager.showError(this.toAppError()).subscribe()
    }
}
