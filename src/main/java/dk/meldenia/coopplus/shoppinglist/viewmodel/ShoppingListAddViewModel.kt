/*
 * A view model for adding items to a shopping list. Typed text is parsed into an optional amount,
 * unit type and item text, and that item text drives a debounced repository search whose results
 * are wrapped as SearchItemViewModel rows. Favorites are observed from the repository and kept
 * sorted by name. Each add action writes through the repository, clears the search, calls the
 * view's onItemAdded and sends a tracking event. activate must run before updateSearchText,
 * because the search emitter is only assigned when activate subscribes to the search stream.
 */
package dk.meldenia.coopplus.shoppinglist.viewmodel

import androidx.annotation.StringRes
import androidx.databinding.Bindable
import dk.meldenia.coopplus.core.arch.commands.OverlayCommands
import dk.meldenia.coopplus.core.tracking.TrackingManager
import dk.meldenia.coopplus.shoppinglist.BR
import dk.meldenia.coopplus.shoppinglist.R
import dk.meldenia.coopplus.shoppinglist.ShoppingListContext
import dk.meldenia.coopplus.shoppinglist.ShoppingListEvents
import dk.meldenia.coopplus.shoppinglist.extractTrackingParams
import dk.meldenia.coopplus.shoppinglist.formatToQuantity
import dk.meldenia.coopplus.shoppinglist.formatToUnitType
import dk.meldenia.coopplus.shoppinglist.quantityRegex
import dk.meldenia.coopplus.shoppinglist.data.ShoppingListRepository
import dk.meldenia.coopplus.shoppinglist.data.models.ShoppingListFavoriteItem
import dk.meldenia.coopplus.shoppinglist.data.models.ShoppingListSearchItem
import dk.meldenia.coopplus.shoppinglist.data.models.ShoppingListUnitType
import io.brivafen.utils.createBindableField
import io.brivafen.utils.createBindableFields
import io.brivafen.mvvm.BaseViewModel
import io.brivafen.mvvm.recycler.DiffableItem
import io.reactivex.Emitter
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import kotlin.text.capitalize
import timber.log.Timber

class ShoppingListAddViewModel(
    private val shoppingListRepository: ShoppingListRepository,
    private val tracker: TrackingManager,
) : BaseViewModel<ShoppingListAddViewModel.ShoppingListAddView>() {

    /**
     * Has a plain setter with no binding delegate, so updateSearchText sends every change
     * notification for it and for the properties derived from it.
     */
    var searchText = ""
        @Bindable get
        private set

    @get:Bindable
    var results: List<SearchItemViewModel> by createBindableFields(emptyList(), *intArrayOf(BR.results, BR.statusMessageRes))
        private set

    @get:Bindable
    var favorites: List<FavoriteItemViewModel> by createBindableFields(emptyList(), *intArrayOf(BR.favorites, BR.shouldShowFavorites))

    @get:StringRes
    val statusMessageRes: Int?
        @Bindable get() = when {
            isInProgress -> R.string.shopping_list_add_in_progress_status
            results.isEmpty() -> R.string.shopping_list_add_no_results_status
            else -> R.string.shopping_list_add_results_status
        }

    @get:Bindable
    private var isInProgress: Boolean by createBindableField(false, BR.statusMessageRes)

    /**
     * Assigned inside Observable.create when activate subscribes; calling updateSearchText before
     * that throws UninitializedPropertyAccessException.
     */
    private lateinit var searchTextEmitter: Emitter<String>

    override fun activate() {
        super.activate()

        // The emitted value is ignored: map re-parses the current searchText. Blank queries stop
        // at the filter, so clearing the text leaves the previous results and progress state as
        // they were.
        Observable.create<String> {
            searchTextEmitter = it
        }.map {
            parseSearchQuery().third
        }.filter { query ->
            query.isNotBlank()
        }.observeOn(AndroidSchedulers.mainThread())
            .doOnNext {
                // Set on the main thread before the debounce, so the progress status appears at
                // once rather than after the 300 ms quiet period.
                isInProgress = true
            }.debounce(300, TimeUnit.MILLISECONDS, Schedulers.io())
            .switchMapSingle { searchQuery ->
                Timber.d("Searching for items by searchText=%s", searchQuery)
                if (searchQuery.trim().isEmpty()) {
                    Single.just(emptyList())
                } else {
                    // switchMapSingle drops any earlier lookup still in flight when a newer query
                    // passes the debounce, so only the latest query's results arrive.
                    shoppingListRepository
                        .findItemsByName(searchQuery)
                        .onErrorReturn {
                            // Turns a failed lookup into an empty result, so one failure shows the
                            // no-results status instead of ending the search stream.
                            emptyList()
                        }
                }
            }.observeOn(AndroidSchedulers.mainThread())
            .doOnNext {
                // Cleared before handleSearchResults assigns the list, and both run on the main
                // thread, so bindings see the final state together.
                isInProgress = false
            }.subscribe(
                ::handleSearchResults,
                ::handleSearchError,
            ).disposeOnInactive()

        // Each emission replaces the whole favorites list, sorted by name, with fresh wrapper
        // rows.
        shoppingListRepository.observeFavorites()
            .map {
                it.sortedBy { item -> item.name }
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { favoriteItems ->
                favorites = favoriteItems.map { item -> FavoriteItemViewModel(item) }
            }
            .disposeOnInactive()

        // The result is only logged; the favorites shown change only through the observeFavorites
        // subscription above.
        shoppingListRepository
            .syncFavorites(false)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    Timber.d("Successfully updated shopping list favorite items")
                },
                {
                    Timber.e(it, "Failed to update shopping list favorite items ")
                },
            )
    }

    /**
     * Reached only for errors outside the per-query onErrorReturn; such an error ends the
     * subscription, and no further searches run until the next activate.
     */
    private fun handleSearchError(error: Throwable) {
        Timber.e(error, "SearchError:")
    }

    private fun handleSearchResults(results: List<ShoppingListSearchItem>) {
        Timber.d("Search results available: %s", results)
        this.results = results.map { item -> SearchItemViewModel(item) }
    }

    /** Splits the search text into amount, unit type and item text. */
    private fun parseSearchQuery(): Triple<Float?, ShoppingListUnitType?, String> {
        // These defaults are returned when quantityRegex does not match, giving (null, null, ""),
        // so hasQueryText is false and addCustomItem takes its empty branch.
        var searchTextResult = ""
        var amount: Float? = null
        var unitType: ShoppingListUnitType? = null

        val unitMatchResult = quantityRegex.find(searchText)
        if (unitMatchResult != null) {
            with(unitMatchResult.groups) {
                // Each group is optional; a missing group keeps that part's default.
                this[1]?.value?.let {
                    amount = it.formatToQuantity()
                }

                this[2]?.value?.let {
                    unitType = it.formatToUnitType()
                }

                this[3]?.value?.let {
                    // For example, a captured " MILK " becomes "MILK", then "milk", then "Milk".
                    searchTextResult = it.trim().toLowerCase().capitalize() ?: ""
                }
            }
        }

        return Triple(amount, unitType, searchTextResult)
    }

    /**
     * Checks the raw text, while hasQueryText checks only the parsed item part, so text whose
     * match has no item part makes this true and hasQueryText false.
     */
    fun hasSearchText() = searchText.isNotBlank()

    /**
     * Favorites are hidden as soon as any non-blank text is typed.
     */
    fun shouldShowFavorites() = favorites.isNotEmpty() && !hasSearchText()

    fun hasQueryText() = parseSearchQuery().third.isNotBlank()

    fun addFavoriteItem(item: ShoppingListFavoriteItem) {
        shoppingListRepository
            .addFavoriteItem(item)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                Timber.i("Adding favorite item to shopping list: %s", item)
            }.doFinally {
                // doFinally runs after success or failure, and a forced resync of favorites is
                // started only while three or fewer favorites are currently listed.
                if (favorites.size <= 3) {
                    shoppingListRepository.syncFavorites(true)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                            {
                                Timber.d("Successfully updated shopping list favorite items")
                            },
                            {
                                Timber.e(it, "Failed to update shopping list favorite items ")
                            },
                        )
                }
            }
            .subscribe({
                Timber.i("Added favorite item to shopping list: %s", item)

                // content is nullable, so the view callback is skipped when no view is attached;
                // tracking still runs.
                content?.onItemAdded(item.name)

                tracker.trackEventWithParams(
                    ShoppingListEvents.itemAddedEvent,
                    item.extractTrackingParams(ShoppingListContext.FAVORITE)
                )
            }, {
                Timber.e(it, "Failed to add favorite item to shopping list %s", item)
            }).disposeOnDestroy()
    }

    fun addSearchItem(item: ShoppingListSearchItem) {
        // The amount and unit are parsed before doOnSubscribe clears the text; reversing these
        // steps would parse an empty string and lose them.
        val (amount, unitType) = parseSearchQuery()

        shoppingListRepository
            .addItem3(
                item.id,
                item.name,
                item.category,
                amount,
                unitType ?: item.unitType,
            )
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                Timber.i("Adding item to shopping list: %s", item)
                // Clears the text as soon as the add starts rather than when it completes; the
                // resulting empty emission is dropped by the filter, so the old results stay.
                updateSearchText("")
            }
            .subscribe({
                Timber.i("Added item to shopping list: %s", item)

                content?.onItemAdded(item.name)

                tracker.trackEventWithParams(
                    ShoppingListEvents.itemAddedEvent,
                    item.extractTrackingParams(
                        context = ShoppingListContext.TEXT_PREDICTED,
                    ),
                )
            }, {
                Timber.e(it, "Failed to add item to shopping list %s", item)
            }).disposeOnDestroy()
    }

    fun addCustomItem() {
        val (amount, unitType, txt) = parseSearchQuery()
        // Matches against the capitalized item text, so typing "milk" can match a result named
        // "Milk" and reuse its id and category; with no match, both are passed as null.
        val matchResult = results.firstOrNull { result ->
            result.name == txt
        }

        val itemId = matchResult?.item?.id
        val category = matchResult?.item?.category

        if (txt.trim().isEmpty()) {
            // With no item text, nothing is stored, but the view is still told an item was added,
            // using an empty name.
            content?.onItemAdded("")
        } else {
            shoppingListRepository
                .addItem3(itemId, txt, category, amount, unitType)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe {
                    Timber.i("Adding custom item: %s", txt)
                    updateSearchText("")
                }
                .subscribe({
                    Timber.i("Added custom item to shopping list: %s", txt)

                    content?.onItemAdded(txt)

                    // Custom items are tracked with a fixed category and mechanism rather than
                    // with item-derived parameters.
                    tracker.trackEventWithParams(
                        ShoppingListEvents.itemAddedEvent,
                        mapOf(
                            "item_name" to txt,
                            "item_category" to "NOT_DEFINED",
                            "mechanism" to "text",
                        ),
                    )
                }, {
                    Timber.e(it, "Failed to add custom item to shopping list %s", txt)
                }).disposeOnDestroy()
        }
    }

    fun updateSearchText(value: String) {
        Timber.d("New search: $value")
        // Must be set before onNext, because the search stream's map reads searchText instead of
        // the emitted value.
        searchText = value

        searchTextEmitter.onNext(value)

        // Notifies every bindable that is derived from searchText, since the plain setter notifies
        // nothing.
        notifyPropertyChanged(BR.searchText)
        notifyPropertyChanged(BR.statusMessageRes)
        notifyPropertyChanged(BR.hasSearchText)
        notifyPropertyChanged(BR.hasQueryText)
        notifyPropertyChanged(BR.shouldShowFavorites)
    }

    interface ShoppingListAddView : OverlayCommands {
        fun onItemAdded(item: String)
    }

    /**
     * An inner class, so addToList can reach the outer view model's addFavoriteItem; rows are the
     * same item when their names match and have the same contents when their ids match.
     */
    inner class FavoriteItemViewModel(private val item: ShoppingListFavoriteItem) : DiffableItem {
        val name
            get() = item.name

        fun addToList() {
            addFavoriteItem(item)
        }

        override fun hasSameContents(other: DiffableItem): Boolean {
            return other is FavoriteItemViewModel && item.id == other.item.id
        }

        override fun isSameItem(other: DiffableItem): Boolean {
            return other is FavoriteItemViewModel && item.name == other.item.name
        }
    }

    /**
     * Mirrors FavoriteItemViewModel for search results: name equality decides identity, id
     * equality decides contents, and addToList uses the current parsed amount and unit.
     */
    inner class SearchItemViewModel(val item: ShoppingListSearchItem) : DiffableItem {
        val name
            get() = item.name

        fun addToList() {
            addSearchItem(item)
        }

        override fun hasSameContents(other: DiffableItem): Boolean {
            return other is SearchItemViewModel && item.id == other.item.id
        }

        override fun isSameItem(other: DiffableItem): Boolean {
            return other is SearchItemViewModel && item.name == other.item.name
        }
    }
}
