/*
 * Supplies the recipe grid with a week header, a date range, loading state and a flat list of
 * header and recipe items. When activated, it starts a use case that shows loading while it runs
 * and shows an error dialog if it fails. It also listens to the repository's recipe stream. Each
 * emission is grouped by the recipe's tag from the "Novo" group, and the groups are flattened into
 * sorted sections. Both subscriptions are tied to the active period through disposeOnInactive.
 * Item taps are passed on to the navigator, and favourite taps to the repository.
 */
package dk.meldenia.coopplus.recipes.injection.search

import dk.meldenia.coopplus.core.arch.commands.OverlayCommands
import dk.meldenia.coopplus.core.arch.dialogs.DialogPresenter
import dk.meldenia.coopplus.core.error.toAppError
import dk.meldenia.coopplus.core.resources.StringResolver
import dk.meldenia.coopplus.recipes.BindingIds
import dk.meldenia.coopplus.recipes.R
import dk.meldenia.coopplus.recipes.currentWeekNumber
import dk.meldenia.coopplus.recipes.endOfWeek
import dk.meldenia.coopplus.recipes.formatDateRange
import dk.meldenia.coopplus.recipes.startOfWeek
import dk.meldenia.coopplus.recipes.domain.ClearRecipesUseCase
import dk.meldenia.coopplus.recipes.domain.Recipe
import dk.meldenia.coopplus.recipes.factory.RecipeNavigator
import dk.meldenia.coopplus.recipes.model.RecipesRepository
import dk.meldenia.coopplus.recipes.adapter.HeaderItem
import dk.meldenia.coopplus.recipes.adapter.ListItem
import dk.meldenia.coopplus.recipes.adapter.RecipeItem
import io.brivafen.utils.createBindableFields
import io.brivafen.mvvm.BaseViewModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy
import timber.log.Timber

class NovoViewModel(private val navigator: RecipeNavigator,
                    private val recipesRepository: RecipesRepository,
                    private val getNovoRecipesUseCase: ClearRecipesUseCase,
                    private val dialogManager: DialogPresenter,
                    private val stringRes: StringResolver): BaseViewModel<OverlayCommands>() {

    /**
     * Changing this field also notifies emptyState, because isEmptyState is derived from it.
     */
    var isLoading: Boolean by createBindableFields(false, BindingIds.loading, BindingIds.emptyState)
        private set
    var items: List<ListItem> by createBindableFields(emptyList<ListItem>(), BindingIds.items, BindingIds.emptyState)
        private set

    /**
     * These getters compute a new value on every read, so the range follows the current week.
     */
    private val startDate get() = startOfWeek()
    private val endDate get() = endOfWeek()

    val weekHeader: String get() = stringRes.getStringFormatted(R.string.recipes_novo_week_header, currentWeekNumber())
    val weekRange: String get() = formatDateRange(startDate, endDate)

    /**
     * The empty state only shows after loading has finished with no items.
     */
    val isEmptyState: Boolean get() = !isLoading && items.isEmpty()

    fun hideNavigation() {
        navigator.openMainScreen(false)
    }

    override fun activate() {
        super.activate()

        loadNovoRecipes()

        // distinctUntilChanged drops an emission equal to the previous list, so the items are not
        // rebuilt for it.
        disposeOnInactive(
            recipesRepository.newRecipes
                .distinctUntilChanged()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { recipes -> items = buildItems(groupByTag(recipes)) },
                    RecipeErrorConsumer.instance
                )
        )
    }

    private fun loadNovoRecipes() {
        // doOnComplete does not run on error, so the error path has to reset isLoading itself. The
        // dialog's subscription is not kept.
        disposeOnInactive(
            getNovoRecipesUseCase.clear()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { isLoading = true }
                .doOnComplete { isLoading = false }
                .subscribeBy(
                    onError = { throwable ->
                        isLoading = false
                        Timber.e(throwable, "Failed getting Novo recipes")
                        dialogManager.showError(throwable.toAppError()).subscribe()
                    }
                )
        )
    }

    private fun groupByTag(recipes: List<Recipe>): Map<String, List<Recipe>> {
        val categoryMap = mutableMapOf<String, MutableList<Recipe>>()
        recipes.forEach { recipe ->
            val tag = recipe.tags.firstOrNull { it.groupName == "Novo" }
            val category = tag?.displayName ?: ""
            categoryMap.getOrPut(category) { mutableListOf() }.add(recipe)
        }
        return categoryMap
    }

    private fun buildItems(categoryMap: Map<String, List<Recipe>>): List<ListItem> {
        val result = ArrayList<ListItem>()
        // Recipes under the empty key are dropped here. For example, with the categories "Pasta"
        // and "Fisk", the list becomes the Fisk header, its recipes, then the Pasta header and its
        // recipes.
        categoryMap.keys.filter { it.isNotEmpty() }.sorted()
            .forEach { category ->
                val recipes = categoryMap[category] ?: return@forEach
                result.add(HeaderItem(category))
                result.addAll(recipes.map {
                    // Each item keeps bound references to this view model's handlers, so taps come
                    // back here.
                    RecipeItem(
                        recipe = it,
                        onViewModelClicked = ::onRecipeDetailsClicked,
                        onFavoriteClicked = ::onFavoriteToggled
                    )
                })
            }
        return result
    }
    
    private fun onFavoriteToggled(recipe: Recipe) {
        // The result of the toggle is not awaited here. Any change would reach the list only
        // through the newRecipes stream.
        recipesRepository.toggleFavorite(recipe)
    }

    private fun onRecipeDetailsClicked(recipe: Recipe) {
        navigator.openRecipeDetails(recipe)
    }
}
