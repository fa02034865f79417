/*
 * Caches favorites, search results and new recipes in behavior relays. Each load method fetches
 * from the web service on the io scheduler, combines the response with the current favorites, and
 * publishes the result to a relay. searchResults and newRecipes pass every published value through
 * unchanged, and they also re-map the latest value whenever favorites change. toggleFavorite
 * changes favorites locally first, then calls the service and reverses the change if the call
 * fails.
 */
package dk.meldenia.coopplus.recipes.model

import com.jakewharton.rxrelay2.BehaviorRelay
import dk.meldenia.coopplus.recipes.data.ws.RecipesWebService
import dk.meldenia.coopplus.recipes.domain.Recipe
import dk.meldenia.coopplus.recipes.domain.SearchResult
import dk.meldenia.coopplus.recipes.domain.containsId
import dk.meldenia.coopplus.recipes.endOfWeek
import dk.meldenia.coopplus.recipes.startOfWeek
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import timber.log.Timber

class RecipesRepository(private val recipesWebService: RecipesWebService) {

    /**
     * The relay starts with an empty list, so it always holds a value; the value!! in
     * applyFavoriteChange and the first() calls in the loaders depend on this.
     */
    private val favoritesRecipeRelay: BehaviorRelay<List<Recipe>> = BehaviorRelay.createDefault(emptyList())
    val favoritesSerialized: Observable<List<Recipe>> = favoritesRecipeRelay.serialize()
    val favorites: List<Recipe>
        get() = favoritesRecipeRelay.value ?: emptyList<Recipe>()

    /**
     * These relays start without a value, and a relay never completes, so first(default) on them
     * waits for the first published value rather than returning the default.
     */
    private val recipesRelay = BehaviorRelay.create<SearchResult>()
    private val novoRecipesRelay = BehaviorRelay.create<List<Recipe>>()
    /**
     * Each favorites emission, including the current one replayed on subscribe, takes the latest
     * search result and re-maps it with SearchFavoriteMapper.
     */
    val searchResults = recipesRelay.mergeWith(favoritesRecipeRelay.flatMapSingle { favorites ->
        recipesRelay.first(SearchResult()).map(SearchFavoriteMapper(favorites))
    })
    /**
     * Works like searchResults but for new recipes, using FavoriteMergeMapper.
     */
    val newRecipes = novoRecipesRelay.mergeWith(favoritesRecipeRelay.flatMapSingle { favorites ->
        novoRecipesRelay.first(emptyList()).map(FavoriteMergeMapper(favorites))
    })

    private fun collectionDateParams(): Map<String, String> =
            mapOf("collectionStartDate" to startOfWeek().toString(),
                    "collectionEndDate" to endOfWeek().toString())

    private fun retryWithBackoff(maxRetries: Int): RetryWithBackoff = RetryWithBackoff(maxRetries)

    /**
     * All three publishers lock on the repository, so when two toggles run at once neither reads
     * the old list and overwrites the other's change.
     */
    @Synchronized
    private fun applyFavoriteChange(relay: BehaviorRelay<List<Recipe>>, recipe: Recipe, isFavorite: Boolean) {
        val list = relay.value!!
        // Adding prepends a copy marked favorite. Removal drops the first element equal to that marked copy.
        relay.accept(if (isFavorite) listOf(recipe.copy(isFavorite = true)) + list
        else list - recipe.copy(isFavorite = true))
    }

    @Synchronized
    private fun publishSearchResult(relay: BehaviorRelay<SearchResult>, searchId: String, recipes: List<Recipe>) {
        relay.accept(SearchResult(recipes, searchId))
    }

    @Synchronized
    private fun publishFavorites(relay: BehaviorRelay<List<Recipe>>, recipes: List<Recipe>) {
        relay.accept(recipes)
    }

    /**
     * Runs the id lookup with up to two retries and marks favorites as they stand when the
     * response arrives.
     */
    fun getRecipesByIds(ids: List<String>): Single<List<Recipe>> = recipesWebService.getRecipesById(ids)
            .retryWhen(retryWithBackoff(2))
            .subscribeOn(Schedulers.io())
            .map { to ->
                to.toRecipes(favoritesRecipeRelay.value?: emptyList())
            }

    /**
     * Fetches at most five suggestions without retry and flags each one whose id appears in the
     * current favorites.
     */
    fun searchRecipeSuggestions(hint: String): Single<List<Recipe>> = recipesWebService.getSearchSuggestions(hint, 5)
            .map { result ->
                val fav = favoritesRecipeRelay.value ?: emptyList<Recipe>()
                result.recipes.map { it.toRecipeItem(fav.containsId(it.id)) }
            }
            .subscribeOn(Schedulers.io())

    /**
     * Refetches only when forced or when the cached list is empty, so an account with zero
     * favorites refetches on every call. An error that remains after three retries reaches the
     * caller.
     */
    fun refreshFavorites(force: Boolean = false): Completable {
        return if (force ||
                favoritesRecipeRelay.value == null ||
                favoritesRecipeRelay.value!!.isEmpty()) {
            recipesWebService.getFavoriteRecipes()
                    .retryWhen(retryWithBackoff(3))
                    .doOnSuccess { models -> publishFavorites(favoritesRecipeRelay, models.toFavoriteItems()) }
                    .ignoreElement()
                    .subscribeOn(Schedulers.io())

        } else Completable.complete()
    }

    /**
     * Because retryWhen comes after zipWith, each retry resubscribes both sources and reads
     * favorites again.
     */
    fun loadNewRecipes(): Completable = recipesWebService.getNovoRecipes(collectionDateParams())
            .zipWith(favoritesRecipeRelay.first(emptyList()), FavoritesZipper())
            .retryWhen(retryWithBackoff(2))
            .doOnSuccess { toRecipes -> novoRecipesRelay.accept(toRecipes) }
            .subscribeOn(Schedulers.io())
            .ignoreElement()

    /**
     * Does nothing when the latest published result already carries this searchId. The id is only
     * a tag for the result; getPopularRecipes does not receive it.
     */
    fun loadSearchResults(searchId: String): Completable =
            if (recipesRelay.value?.searchId != searchId) {
                recipesWebService.getPopularRecipes()
                        .zipWith(favoritesRecipeRelay.first(emptyList()), SearchZipper())
                        .retryWhen(retryWithBackoff(2))
                        .doOnSuccess { searchResult -> publishSearchResult(recipesRelay, searchId, searchResult) }
                        .subscribeOn(Schedulers.io())
                        .ignoreElement()
            } else Completable.complete()


    /**
     * Publishes up to 100 matches tagged with the hint, so a later loadSearchResults call with the
     * same string skips loading.
     */
    fun searchRecipesByHint(hint: String): Completable =
            recipesWebService.getSearchSuggestions(hint, 100)
                    .zipWith(favoritesRecipeRelay.first(emptyList()), SuggestionZipper())
                    .retryWhen(retryWithBackoff(2))
                    .doOnSuccess { searchResult -> publishSearchResult(recipesRelay, hint, searchResult) }
                    .subscribeOn(Schedulers.io())
                    .ignoreElement()

    /**
     * Optimistic update. Toggling an unfavorited recipe prepends a marked copy at once; if
     * addFavorite still fails after three retries, the error handler applies the opposite change
     * and removes that copy again.
     */
    fun toggleFavorite(recipe: Recipe) {
        val isFavorite = !recipe.isFavorite
        applyFavoriteChange(favoritesRecipeRelay, recipe, isFavorite)
        // Because of defer, every retry calls the service again.
        Completable.defer {
            if (isFavorite) {
                recipesWebService.addFavorite(recipe.id)
            } else {
                recipesWebService.removeFavorite(recipe.id)
            }
        }.retryWhen(retryWithBackoff(3))
                .subscribeOn(Schedulers.io())
                .subscribeBy(onError = { throwable ->
                    Timber.e(throwable, "Failed setting recipe ${recipe.id} as $isFavorite")
                    applyFavoriteChange(favoritesRecipeRelay, recipe, !isFavorite)
                })
    }
}
