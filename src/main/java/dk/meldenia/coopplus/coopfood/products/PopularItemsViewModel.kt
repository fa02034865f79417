/*
 * Loads the user's own top products and a general product search together and merges them into one
 * list for a shared adapter. It remembers where the general part begins, so the two tabs and the
 * scroll position stay in step. All work starts in activate, and every subscription there is tied
 * to the inactive state. Basket changes and finished stock prefetches each refresh the adapter's
 * item view models. The fragment reports scroll indexes through firstIndexCallback and receives
 * scroll requests through PopularItemsView.
 */
package dk.meldenia.coopplus.coopfood.products

import androidx.databinding.Bindable
import androidx.databinding.library.baseAdapters.BR
import dk.meldenia.coopplus.coopfood.R
import dk.meldenia.coopplus.coopfood.ShopTracking
import dk.meldenia.coopplus.coopfood.data.basket.BasketManager
import dk.meldenia.coopplus.coopfood.data.config.BackgroundResolver
import dk.meldenia.coopplus.coopfood.data.history.OrderHistoryRepository
import dk.meldenia.coopplus.coopfood.data.search.Product
import dk.meldenia.coopplus.coopfood.data.search.ProductSearchRepository
import dk.meldenia.coopplus.coopfood.data.search.StockRepository
import dk.meldenia.coopplus.coopfood.navigation.FeatureNavigator
import dk.meldenia.coopplus.coopfood.products.listing.ProductListViewModel
import dk.meldenia.coopplus.coopfood.ui.BasketToolbarViewModel
import dk.meldenia.coopplus.coopfood.ui.PopularTab
import dk.meldenia.coopplus.core.arch.dialogs.DialogPresenter
import dk.meldenia.coopplus.core.arch.helpers.ColorResources
import dk.meldenia.coopplus.core.arch.helpers.DrawableResources
import dk.meldenia.coopplus.core.arch.commands.NavigationCommands
import dk.meldenia.coopplus.core.error.toAppError
import dk.meldenia.coopplus.core.resources.StringResolver
import io.brivafen.utils.createBindableField
import io.brivafen.utils.createBindableFields
import io.reactivex.Completable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.Singles
import io.reactivex.rxkotlin.subscribeBy
import timber.log.Timber

class PopularItemsViewModel(private val productStockRepository: StockRepository,
                            private val productSearchRepository: ProductSearchRepository,
                            private val orderHistoryRepository: OrderHistoryRepository,
                            private val basketManager: BasketManager,
                            private val navigator: FeatureNavigator,
                            private val dialogManager: DialogPresenter,
                            backgroundImageProviderCf: BackgroundResolver,
                            tracker: ShopTracking,
                            colorResources: ColorResources,
                            drawableResources: DrawableResources,
                            stringResources: StringResolver) :
        BasketToolbarViewModel<PopularItemsViewModel.PopularItemsView>(R.string.cf_order_history_my_popular_items_header, basketManager, navigator, stringResources, dialogManager, backgroundImageProviderCf) {

    interface PopularItemsView : NavigationCommands {
        fun scrollToPosition(position: Int)
    }

    val productAdapter = ProductListViewModel(
            basketManager,
            productStockRepository,
            colorResources,
            drawableResources,
            navigator,
            tracker,
            stringResources)


    @get:Bindable
    var isLoading: Boolean by createBindableFields(initialValue = false,
            bindableFieldIds = intArrayOf(BR.loading, BR.Z))
        private set


    @get:Bindable
    var tabSelected: PopularTab by createBindableField(PopularTab.MINE, BR.tabSelected)
        private set


    /**
     * Ignores a tap on the tab that is already selected, so reselecting it does not move the list.
     */
    val tabSelectedCallback: (PopularTab) -> Unit = { tab ->
        if (tab != tabSelected) {
            // OTHER scrolls to the first general item, and MINE scrolls to the first own item. For
            // example, with a boundary of 10, MINE scrolls to 0 and OTHER to 10.
            val index = if (tab == PopularTab.MINE) 0 else firstIndexOfOtherItem
            content?.scrollToPosition(index)
        }
    }

    /**
     * Index where the general items begin in the merged list, which equals the number of own top
     * products. It stays -1 until the first load succeeds.
     */
    @get:Bindable
    private var firstIndexOfOtherItem: Int by createBindableField(-1, BR.firstIndexOfOtherItem)

    /**
     * True only after a load that returned no own products; the initial -1 keeps it false before
     * then.
     */
    val isMineEmpty: Boolean get() = firstIndexOfOtherItem == 0

    /**
     * Reports empty only when the adapter has no items and no load is running, so an empty list
     * during loading does not show the empty state.
     */
    val isEmptyState: Boolean
        get() = productAdapter
                .itemViewModels
                .isEmpty() && !isLoading

    /**
     * Maps a reported index to a tab by comparing it with the boundary. With a boundary of 10,
     * index 4 selects MINE and index 10 selects OTHER. Before the first load the boundary is -1,
     * so every non-negative index selects OTHER.
     */
    val firstIndexCallback: (Int) -> Unit = {
        tabSelected = if (it < firstIndexOfOtherItem) PopularTab.MINE else PopularTab.OTHER
    }

    override fun activate() {
        super.activate()

        // Turns each pending basket error into an error dialog.
        basketManager.getPendingErrors()
                .flatMapCompletable { pendingActionError ->
                    Timber.d("PendingActionError received $pendingActionError")
                    dialogManager.showError(pendingActionError.error)
                }
                .subscribe()
                .disposeOnInactive()

        // Every basket emission refreshes the item view models so the list reflects the current
        // basket.
        basketManager.basketObservable
                .subscribe {
                    productAdapter.invalidateViewModels()
                }
                .disposeOnInactive()


        // Both requests must succeed for the zip to emit. If either fails, an error dialog is
        // shown and the list is not updated. isLoading is set on subscribe and cleared by
        // doFinally on success, error or disposal.
        Singles.zip(orderHistoryRepository.getTopProducts(),
                productSearchRepository.searchProducts("*", 1, 100))
                .doOnSubscribe { isLoading = true }
                .doFinally { isLoading = false }
                .subscribe({ (myTop100, otherTop100) ->
                    val items = (myTop100 + otherTop100).distinct()
                    // Concatenation puts own products first, and distinct keeps the first
                    // occurrence, so a general product that already appears among the own ones is
                    // dropped from the general part. For example, 3 own and 5 general items with
                    // one shared give 7 items and a boundary of 3.
                    firstIndexOfOtherItem = myTop100.size

                    // With no own products the MINE tab would show nothing, so OTHER is selected
                    // up front.
                    if (firstIndexOfOtherItem == 0)
                        tabSelected = PopularTab.OTHER

                    productAdapter.invalidateViewModels(items)
                    // Stock is requested after the adapter already holds the new items.
                    loadStockInChunks(items)
                }, {
                    Timber.e(it, "Error getting products")
                    dialogManager.showError(it.toAppError()).subscribe()
                }).disposeOnInactive()
    }

    fun navigateBack() = navigator.shouldPopBackStack()

    fun openSearch() {
        navigator.openAllProducts()
    }

    /**
     * Splits the products into batches of 50, prefetches each batch's stock, and merges all the
     * requests so they run together. For example, 130 products make three requests of 50, 50 and
     * 30. The adapter is refreshed once, after every batch completes. If any batch fails, the
     * merge ends with that error, the error is only logged, and no refresh happens. The returned
     * subscription is also tied to the inactive state.
     */
    private fun loadStockInChunks(products: List<Product>): Disposable {
        val sequence = products.chunked(50)

        return Completable
                .merge(sequence
                        .map { chunk ->
                            productStockRepository.prefetchStocks(chunk.map { it.id })
                        })
                .doOnComplete { productAdapter.invalidateViewModels() }
                .subscribeBy(onError = { Timber.e(it, "Failed fetching stock info") })
                .also { it.disposeOnInactive() }
    }
}
