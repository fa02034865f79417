/*
 * Drives the product search screen. Text pushed into textChangeRelay is debounced into suggestion
 * items. Picking a term, or a category id set before activation, loads products page by page into
 * productsViewModel. The products list is the shared state: searches clear it, each page appends
 * to it, and every change or basket update is pushed through invalidateViewModels. Each activate
 * starts a fresh load or reuses the products already held, and ties all of its subscriptions to
 * disposeOnInactive.
 */
package dk.meldenia.coopplus.coopfood.products

import androidx.databinding.library.baseAdapters.BR
import dk.meldenia.coopplus.coopfood.ShopTracking
import dk.meldenia.coopplus.coopfood.R
import dk.meldenia.coopplus.coopfood.SearchType
import dk.meldenia.coopplus.coopfood.TrackingPages
import dk.meldenia.coopplus.coopfood.data.basket.BasketManager
import dk.meldenia.coopplus.coopfood.data.config.BackgroundResolver
import dk.meldenia.coopplus.coopfood.data.search.Category
import dk.meldenia.coopplus.coopfood.data.search.Product
import dk.meldenia.coopplus.coopfood.data.search.ProductSearchRepository
import dk.meldenia.coopplus.coopfood.data.search.StockRepository
import dk.meldenia.coopplus.coopfood.navigation.FeatureNavigator
import dk.meldenia.coopplus.coopfood.products.listing.ProductListViewModel
import dk.meldenia.coopplus.coopfood.ui.BasketToolbarViewModel
import dk.meldenia.coopplus.core.arch.dialogs.DialogPresenter
import dk.meldenia.coopplus.core.arch.commands.NavigationCommands
import dk.meldenia.coopplus.core.arch.helpers.ColorResources
import dk.meldenia.coopplus.core.arch.helpers.DrawableResources
import dk.meldenia.coopplus.core.resources.StringResolver
import dk.meldenia.coopplus.core.error.toAppError
import io.brivafen.utils.createBindableField
import io.brivafen.utils.createBindableFields
import io.brivafen.mvvm.recycler.DiffableItem
import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.subscribeBy
import timber.log.Timber
import java.util.concurrent.TimeUnit

class ProductSearchViewModel(
    private val productSearchRepository: ProductSearchRepository,
    private val productStockRepository: StockRepository,
    private val basketManager: BasketManager,
    private val navigator: FeatureNavigator,
    private val dialogManager: DialogPresenter,
    private val tracker: ShopTracking,
    backgroundImageProviderCf: BackgroundResolver,
    colorResources: ColorResources,
    drawableResources: DrawableResources,
    stringResources: StringResolver
) : BasketToolbarViewModel<NavigationCommands>(
    R.string.cf_toolbar_title_search,
    basketManager,
    navigator,
    stringResources,
    dialogManager,
    backgroundImageProviderCf
) {
    /**
     * Set only when the first page of a load starts, and cleared when any page's request ends.
     */
    var isLoading by createBindableField(false, BR.isLoading)
        private set

    val textChangeRelay: BehaviorRelay<String> = BehaviorRelay.create<String>()

    /**
     * A single header item shown above recent searches.
     */
    private val latestSearchTerms = listOf(SearchTermItem(stringResources.getString(R.string.cf_latest_searches_header), isLatest = true))
    var searchTermsViewModels: List<SearchTermItem> by createBindableFields(listOf(), *intArrayOf(BR.searchTermItems, BR.showRecentlySearchedTitle))
    /**
     * Not bound to the view directly; views see product changes only when callers pass the list to
     * productsViewModel.invalidateViewModels after each change.
     */
    private var products: List<Product> by createBindableFields(listOf(), notifyOnChange = false)

    var selectedSearchTerm by createBindableField("", BR.selectedSearchTerm, false)

    var showKeypad by createBindableField(false, BR.showKeypad)
        private set

    var showNoResultText by createBindableField(false, BR.showNoResultText)
        private set

    /**
     * Sent with the search tracking event. It is TEXT for clicked terms, and recently searched or
     * predicted when a suggestion item is selected.
     */
    private var searchType = SearchType.TEXT

    val productsViewModel: ProductListViewModel

    /**
     * True whenever any suggestion item is shown, whether recent or fetched from the repository.
     */
    val isRecentSearch: Boolean
        get() = searchTermsViewModels.isNotEmpty()

    /**
     * Int.MAX_VALUE means no category is pending; any other value makes the next activate load
     * that category instead of restoring the search state.
     */
    private var pendingCategoryId = Int.MAX_VALUE

    init {
        productsViewModel =
            ProductListViewModel(
                basketManager,
                productStockRepository,
                colorResources,
                drawableResources,
                navigator,
                tracker,
                stringResources
            )
    }

    val onSearchTermClicked: (String) -> Unit = { term: String ->
        searchType = SearchType.TEXT
        searchFor(term)
    }

    override fun activate() {
        super.activate()
        val hasPendingCategory = pendingCategoryId != Int.MAX_VALUE
        if (hasPendingCategory) {
            // Only the id is set meaningfully, since the category request here is built from the
            // id.
            val category = Category(
                id = pendingCategoryId,
                displayName = "none"
            )
            loadProducts(categories = listOf(category))

            // Reset so that a later activate restores the search state instead of reloading the
            // category.
            pendingCategoryId = Int.MAX_VALUE
        } else {
            // The keypad opens only on a blank screen, with no products and no selected term.
            showKeypad = products.isEmpty() && selectedSearchTerm.isEmpty()

            // A term without products reruns the search, for example after suggestions cleared the
            // results; products already held only get their stock refreshed.
            if (products.isEmpty() && selectedSearchTerm.isNotEmpty()) {
                searchFor(selectedSearchTerm)
            } else if (products.isNotEmpty()) {
                loadStockForProducts(products)
            }
        }

        // BehaviorRelay replays its latest value to a new subscriber. With a pending category, the
        // first emission is skipped so it doesn't bring up suggestions that would clear the
        // category results. switchMapSingle drops an older suggestion request when newer text
        // arrives.
        textChangeRelay.skip(if (hasPendingCategory) 1 else 0)
            .debounce(600, TimeUnit.MILLISECONDS)
            .switchMapSingle { input ->
                fetchSuggestions(input)
            }
            .subscribe({ result ->
                Timber.d("Suggestions result: $result")
                searchTermsViewModels = result

                // Shown suggestions replace the current product results.
                if (isRecentSearch) {
                    showNoResultText = false
                    products = listOf()
                    productsViewModel.invalidateViewModels(products)
                }
            }, { e -> Timber.e(e, "Error getting search suggestions") })
            .disposeOnInactive()

        // hide the keypad on back press without consuming the event
        navigator.registerBackPressedListener {
            showKeypad = false
            false
        }.disposeOnInactive()

        // handle pending errors regarding basket interactions
        basketManager.getPendingErrors()
            .flatMapCompletable {
                Timber.d("PendingActionError received $it")
                dialogManager.showError(it.error)
            }.subscribe().disposeOnInactive()

        basketManager.basketObservable
            .subscribe { productsViewModel.invalidateViewModels(products) }
            .disposeOnInactive()
    }

    /**
     * Prefetches stock in batches of 50 ids merged into one Completable, then refreshes the list
     * once all batches finish; for example, 120 products make requests of 50, 50 and 20. A failed
     * batch fails the merge, so only an error is logged and no refresh happens.
     */
    private fun loadStockForProducts(items: List<Product>): Disposable {
        return items.chunked(50)
            .map {
                productStockRepository.prefetchStocks(it.map { product -> product.id })
            }
            .let {
                Completable.merge(it)
            }
            .doOnComplete {
                productsViewModel.invalidateViewModels(products)
            }
            .subscribeBy(
                onError = { Timber.e(it, "Failed fetching stock info") }
            ).also { it.disposeOnInactive() }
    }

    /**
     * Starts a new search from page 1. Making the term selectedSearchTerm also stops
     * fetchSuggestions from suggesting that same text, and old suggestions and results are cleared
     * before loading.
     */
    private fun searchFor(input: String) {
        selectedSearchTerm = input

        searchTermsViewModels = emptyList()
        products = emptyList()

        productsViewModel.invalidateViewModels(products)

        loadProducts(input)
    }

    /**
     * Empty text shows recent searches. Text of two or more characters that differs from the
     * selected term goes to the repository. A single character such as "a", or the selected term
     * itself, yields no suggestions.
     */
    private fun fetchSuggestions(input: String): Single<List<SearchTermItem>> {
        return when {
            input.isEmpty() -> {
                return Single.just(createListOfLatestSearchViewModels())
            }
            input.length > 1 && !input.contentEquals(selectedSearchTerm) -> {
                productSearchRepository.getSearchSuggestions(input)
                    .map { toSearchTermViewModels(it) }
            }
            else -> {
                Single.just(listOf())
            }
        }
    }

    /**
     * The defaults give page 1 of a text search; a non-empty categories list switches to the
     * category request.
     */
    private fun loadProducts(
        input: String = "",
        categories: List<Category> = listOf(),
        page: Int = 1
    ): Disposable =
        Single.defer {
            if (categories.isEmpty()) {
                productSearchRepository.searchProducts(input, page)
            } else {
                productSearchRepository.getProductsByCategories(categories, page, false)
            }
        }
            .doOnSubscribe {
                if (page == 1) { // Only show loading spinner on first page
                    showNoResultText = false
                    isLoading = true
                }
            }
            .doFinally {
                // Clears the spinner after every page's request, whether it succeeds or fails.
                isLoading = false
            }
            .subscribe({ items ->
                showNoResultText = page == 1 && items.isEmpty()
                // Pages accumulate. For example, pages of 250 and 40 items leave 290 products: the
                // full first page triggers page 2, and the short second page ends loading and
                // tracks 290 results.
                products += items
                productsViewModel.invalidateViewModels(products)

                loadStockForProducts(items)

                // most likely no more results, fire tracking of search
                if (items.size < 250) {

                    // The tracked parameter is the typed term for text searches, or the last
                    // category's string form for category loads.
                    val param = if (categories.isEmpty()) {
                        input
                    } else {
                        categories.last().toString()
                    }

                    tracker
                        .trackPage(
                            TrackingPages.searchPage(),
                            tracker.searchParameters(
                                searchType.type,
                                param,
                                products.size
                            )
                        )

                } else {
                    // there is still more results, trigger a new load
                    loadProducts(input, categories, page + 1)
                }
            }, { error ->
                Timber.e(error, "Error getting products")
                dialogManager.showError(error.toAppError())
                    .subscribe()
            })
            .also { it.disposeOnInactive() }

    private fun toSearchTermViewModels(
        list: List<String>
    ) = list.map {
        SearchTermItem(
            title = it
        )
    }

    /**
     * Returns nothing when there are no recent searches, so the header never appears alone;
     * otherwise it returns the header followed by one item per recent term.
     */
    private fun createListOfLatestSearchViewModels(): List<SearchTermItem> {
        return if (productSearchRepository.getRecentSearches()
                .isEmpty()
        ) {
            emptyList()
        } else {
            latestSearchTerms +
                    toSearchTermViewModels(
                        productSearchRepository.getRecentSearches()
                    )
        }
    }

    /**
     * Takes effect only at the next activate, which consumes the id once.
     */
    fun setPendingCategoryId(id: Int) {
        pendingCategoryId = id
    }


    /**
     * An inner class, so selecting an item can set searchType and start a search on the enclosing
     * view model.
     */
    inner class SearchTermItem(
        override val title: String,
        private val isLatest: Boolean = false
    ) : dk.meldenia.coopplus.ui.search.SearchTermItem {

        override val isHeader: Boolean get() = isLatest

        override fun select() {
            // This must run before searchFor clears the suggestions. The type depends on whether
            // suggestions are still shown.
            searchType = if (isRecentSearch) SearchType.RECENTLY_SEARCHED else SearchType.PREDICTED
            searchFor(title)
        }

        /**
         * Items are compared by title only, so equal titles count as the same item with the same
         * contents.
         */
        override fun hasSameContents(other: DiffableItem) = isSameItem(other)

        override fun isSameItem(other: DiffableItem) = title == (other as SearchTermItem).title
    }
}
