/*
 * Holds the screen state as binding fields: the main result list, type-ahead suggestions, a
 * loading flag and a search-mode flag. search clears the list, sets loading and calls a use case,
 * and the recipes come back through recipesRepository.searchResults. Text pushed into
 * searchInputRelay is debounced and looked up for suggestions. Both subscriptions are set up in
 * activate.
 */
package dk.meldenia.coopplus.recipes.injection.details

import android.annotation.SuppressLint
import androidx.databinding.Bindable
import com.jakewharton.rxrelay2.PublishRelay
import dk.meldenia.coopplus.core.arch.commands.OverlayCommands
import dk.meldenia.coopplus.core.arch.dialogs.DialogPresenter
import dk.meldenia.coopplus.core.error.toAppError
import dk.meldenia.coopplus.core.resources.StringResolver
import dk.meldenia.coopplus.recipes.BindingIds
import dk.meldenia.coopplus.recipes.Locations
import dk.meldenia.coopplus.recipes.R
import dk.meldenia.coopplus.recipes.RecipeTracker
import dk.meldenia.coopplus.recipes.SearchMethod
import dk.meldenia.coopplus.recipes.adapter.RecipeItem
import dk.meldenia.coopplus.recipes.adapter.RecipeSummaryItem
import dk.meldenia.coopplus.recipes.domain.PopularRecipesUseCase
import dk.meldenia.coopplus.recipes.domain.Recipe
import dk.meldenia.coopplus.recipes.domain.SaveSearchTermUseCase
import dk.meldenia.coopplus.recipes.domain.SearchRecipesUseCase
import dk.meldenia.coopplus.recipes.domain.SearchResult
import dk.meldenia.coopplus.recipes.factory.RecipeNavigator
import dk.meldenia.coopplus.recipes.model.RecipesRepository
import io.brivafen.utils.createBindableField
import io.brivafen.utils.createBindableFields
import io.brivafen.mvvm.BaseViewModel
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy
import timber.log.Timber
import java.util.concurrent.TimeUnit

class SearchViewModel(
    private val navigator: RecipeNavigator,
    private val recipesRepository: RecipesRepository,
    private val searchForPopularRecipesUseCase: PopularRecipesUseCase,
    private val searchForRecipesUseCase: SaveSearchTermUseCase,
    private val getRecipesByTypeAheadUseCase: SearchRecipesUseCase,
    private val stringRes: StringResolver,
    private val trackingHelper: RecipeTracker,
    private val dialogManager: DialogPresenter
) : BaseViewModel<OverlayCommands>() {

    /**
     * Loading changes also notify emptyState, which depends on them.
     */
    private val loadingProperty = createBindableFields(false, *intArrayOf(BindingIds.loading, BindingIds.emptyState))

    @get:Bindable
    var isLoading by loadingProperty
        private set

    private val searchSuggestionResultProperty = createBindableField(SearchResult(), BindingIds.suggestionResult)

    @get:Bindable
    private var searchSuggestionResult by searchSuggestionResultProperty

    /**
     * Registered under four binding ids because searchTitle, isEmptyState and searchItems are all
     * computed from searchResult.
     */
    private val searchResultProperty = createBindableFields(
        SearchResult(),
        *intArrayOf(BindingIds.searchResult, BindingIds.searchTitle, BindingIds.emptyState, BindingIds.searchItems),
        notifyOnChange = false
    )

    @get:Bindable
    private var searchResult by searchResultProperty

    @get:Bindable
    val searchBoxText by createBindableField<String?>(null, BindingIds.searchBoxText)

    private val popularHeader = stringRes.getString(R.string.recipes_popular_header_default)

    /**
     * As a PublishRelay it passes values only to current subscribers, so terms sent before
     * activate subscribes are not delivered.
     */
    val searchInputRelay = PublishRelay.create<String>()

    private val searchModeProperty = createBindableField(false, BindingIds.searchModeEnabled, notifyOnChange = false)

    @get:Bindable
    var isSearchModeEnabled by searchModeProperty
        private set

    val searchModeListener = { value: Boolean ->
        if (value) {
            // An empty term starts a suggestion lookup; if it finds recipes,
            // searchSuggestionResult gets an empty searchId and toListItems adds the popular
            // header row. A false value is ignored.
            searchInputRelay.accept("")
            isSearchModeEnabled = true
        }
    }

    /**
     * Runs a full search, leaves search mode so the fragment fades back to results, and replaces
     * the suggestions.
     */
    val searchTextListener = { text: String ->
        search(text)
        isSearchModeEnabled = false
        searchSuggestionResult = SearchResult()
    }

    /**
     * Enabled returns to results; disabled reloads popular recipes outside search mode, or
     * refreshes suggestions with an empty term inside it.
     */
    val searchEnabledListener = { enabled: Boolean ->
        if (enabled) {
            isSearchModeEnabled = false
        } else {
            if (!isSearchModeEnabled) {
                search("popular")
            } else {
                searchInputRelay.accept("")
            }
        }
    }

    @get:Bindable
    val searchItems: List<RecipeItem>
        get() = searchResult.recipes.map { RecipeItem(it, onViewModelClicked = { recipe -> onRecipeDetailsClicked(recipe) }, onFavoriteClicked = { onFavoriteToggled(it) }) }

    @get:Bindable
    val suggestionItems: List<RecipeSummaryItem>
        get() = toListItems(searchSuggestionResult)

    /**
     * Right after search("pasta") this is false because isLoading is true. It becomes true if the
     * repository then delivers no recipes and loading has ended.
     */
    @get:Bindable
    val isEmptyState: Boolean
        get() = !isSearchModeEnabled && !isLoading && searchResult.recipes.isEmpty()

    /**
     * A searchId of "popular" shows popularHeader; any other term, such as "pasta", is formatted
     * into recipes_search_result_with.
     */
    @get:SuppressLint("DefaultLocale")
    @get:Bindable
    val searchTitle: String
        get() = if (isPopularSearch(searchResult.searchId)) {
            popularHeader
        } else {
            stringRes.getStringFormatted(R.string.recipes_search_result_with, searchResult.searchId)
        }

    private fun toListItems(result: SearchResult): List<RecipeSummaryItem> {
        val results = result.recipes.map {
            RecipeSummaryItem(it, it.title, { recipe -> onSearchSuggestionClick(recipe) })
        }

        return when {
            // A result with an empty searchId gets a leading item with no recipe, titled
            // popularHeader and expanded, before the recipe rows.
            isEmptyQuery(result.searchId) -> listOf(RecipeSummaryItem(null, popularHeader, expanded = true)) + results
            else -> results
        }
    }

    private fun isEmptyQuery(searchId: String) = searchId == ""

    private fun isPopularSearch(searchId: String): Boolean = searchId == "popular"

    private fun onFavoriteToggled(recipe: Recipe) {
        // Tracks the negation of recipe.isFavorite read before the repository call, with location
        // OVERVIEW for popular results and SEARCH otherwise.
        trackingHelper.trackFavoriteToggled(recipe, !recipe.isFavorite, if (isPopularSearch(searchResult.searchId)) Locations.OVERVIEW else Locations.SEARCH)
        recipesRepository.toggleFavorite(recipe)
    }

    private fun onRecipeDetailsClicked(recipe: Recipe) {
        navigator.openRecipeDetails(recipe)
    }

    private fun onSearchSuggestionClick(recipe: Recipe) {
        isSearchModeEnabled = false

        trackingHelper.trackSearch(searchSuggestionResult.searchId, SearchMethod.PREDICTED, searchSuggestionResult.recipes.size)
        onRecipeDetailsClicked(recipe)
    }

    private fun search(term: String) {
        // Setting the term right away lets the title show it during loading. This line and the
        // repository subscription in activate are the only places that set searchResult.
        searchResult = SearchResult(emptyList(), term)
        // defer delays the use case call until subscription. The Completable carries no recipes;
        // it only signals completion or failure.
        val disposable = Completable.defer {
            if (isPopularSearch(term)) {
                searchForPopularRecipesUseCase.refreshPopular()
            } else {
                searchForRecipesUseCase.saveSearchTerm(term)
            }
        }
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { isLoading = true }
            .doOnComplete { isLoading = false }
            .subscribeBy(
                onError = {
                    isLoading = false
                    Timber.e(it, "Failed recipes search")
                    dialogManager.showError(it.toAppError())
                        .subscribe()
                })
        disposeOnInactive(disposable)
    }

    override fun activate() {
        super.activate()

        trackingHelper.trackMainOpened()

        // Popular recipes load only when no result items exist, so an activation with results
        // already loaded keeps them.
        if (searchItems.isEmpty()) {
            search("popular")
        }

        // Typing "pa", "pas" and "pasta" within 500 ms looks up only "pasta". switchMapSingle
        // drops a pending lookup when a newer term arrives. Errors become an empty list, and empty
        // lists are filtered out, so earlier suggestions stay.
        val suggestions = searchInputRelay
            .debounce(500, TimeUnit.MILLISECONDS)
            .switchMapSingle { getRecipesByTypeAheadUseCase.search(it).onErrorReturnItem(emptyList()).map { items -> it to items } }
            .filter { (_, results) -> results.isNotEmpty() }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { (term, recipes) -> searchSuggestionResult = SearchResult(recipes, term) },
                { Timber.e(it, "Failed to get recipes by type-ahead") }
            )
        disposeOnInactive(suggestions)

        // distinctUntilChanged skips an emission equal to the previous one, so the same result is
        // not applied or tracked twice.
        val searchResults = recipesRepository.searchResults
            .distinctUntilChanged()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    searchResult = it
                    if (!isPopularSearch(it.searchId)) {
                        trackingHelper.trackSearch(searchResult.searchId, SearchMethod.TEXT, it.recipes.size)
                    }
                },
                { Timber.e(it, "Failed to get recipes by searching") }
            )
        disposeOnInactive(searchResults)
    }
}
