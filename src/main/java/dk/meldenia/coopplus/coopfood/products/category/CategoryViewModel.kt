/*
 * Drives a screen that shows either a tab bar of child categories or a product list for one
 * category, optionally limited to offers. setCategory must run before activate, which picks a load
 * path from the custom handler's category type: an offers-only product search, all child
 * categories with paged products, or a normal category that either loads its products directly or
 * first fetches its children to decide whether to show tabs. Loaded products build up in one list,
 * are sorted by tab position and pushed into productViewModel, and then a chunked stock prefetch
 * refreshes that list again. Each subscription goes through disposeOnInactive, and basket changes
 * re-render the product list.
 */
package dk.meldenia.coopplus.coopfood.products.category

import androidx.databinding.Bindable
import androidx.databinding.library.baseAdapters.BR
import dk.meldenia.coopplus.coopfood.R
import dk.meldenia.coopplus.coopfood.ShopTracking
import dk.meldenia.coopplus.coopfood.data.basket.BasketManager
import dk.meldenia.coopplus.coopfood.data.config.BackgroundResolver
import dk.meldenia.coopplus.coopfood.data.search.Category
import dk.meldenia.coopplus.coopfood.data.search.CategoriesResponse
import dk.meldenia.coopplus.coopfood.data.search.Product
import dk.meldenia.coopplus.coopfood.data.search.ProductSearchRepository
import dk.meldenia.coopplus.coopfood.data.search.StockRepository
import dk.meldenia.coopplus.coopfood.data.search.isRoot
import dk.meldenia.coopplus.coopfood.navigation.FeatureNavigator
import dk.meldenia.coopplus.coopfood.products.listing.ProductListViewModel
import dk.meldenia.coopplus.coopfood.ui.BasketToolbarViewModel
import dk.meldenia.coopplus.core.arch.dialogs.DialogPresenter
import dk.meldenia.coopplus.core.arch.helpers.ColorResources
import dk.meldenia.coopplus.core.arch.helpers.DrawableResources
import dk.meldenia.coopplus.core.arch.commands.NavigationCommands
import dk.meldenia.coopplus.core.error.toAppError
import dk.meldenia.coopplus.core.resources.StringResolver
import io.brivafen.utils.createBindableField
import io.brivafen.utils.createBindableFields
import io.brivafen.mvvm.recycler.DiffableItem
import io.reactivex.Completable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.subscribeBy
import timber.log.Timber

class CategoryViewModel(
        private val productSearchRepository: ProductSearchRepository,
        private val productStockRepository: StockRepository,
        private val basketManager: BasketManager,
        private val dialogManager: DialogPresenter,
        val navigator: FeatureNavigator,
        private val stringResources: StringResolver,
        private val customCategoryHandler: CustomCategoryHandler,
        colorResources: ColorResources,
        drawableResources: DrawableResources,
        backgroundImageProviderCf: BackgroundResolver,
        tracker: ShopTracking
) : BasketToolbarViewModel<CategoryViewModel.CategoryView>(
        R.string.cf_category_search_title,
        basketManager,
        navigator,
        stringResources,
        dialogManager,
        backgroundImageProviderCf
) {

    /**
     * Set only by setCategory; any load before that throws UninitializedPropertyAccessException
     * because the property is lateinit.
     */
    private lateinit var category: Category
    private var offers: Boolean = false
    /**
     * Maps a category id to its index in the tab list, used to order products; it stays empty
     * until setCategories runs, so every product then sorts with key 0.
     */
    private var categoryPositions = emptyMap<Int, Int>()

    /**
     * Both ids are notified because productsHidden is derived from this value.
     */
    @get:Bindable var showProducts: Boolean by createBindableFields(false, *intArrayOf(BR.showProducts, BR.productsHidden))
        private set
    @get:Bindable var categoryViewModels by createBindableField(emptyList<CategoryItem>(), BR.categoryViewModels)
        private set
    /**
     * Holds products from every loaded page, not just the latest one; the view sees them only
     * through productViewModel.invalidateViewModels.
     */
    private var products by createBindableFields(emptyList<Product>(), notifyOnChange = false)
    val productViewModel = ProductListViewModel(
            basketManager,
            productStockRepository,
            colorResources,
            drawableResources,
            navigator,
            tracker,
            stringResources
    )
    @get:Bindable var showTabbar by createBindableField(false, BR.showTabbar)
    @get:Bindable var isLoading by createBindableField(false, BR.loading)
        private set

    val productsHidden
        @Bindable get() = !showProducts

    /**
     * -1 means no tab is selected yet; scrollToProductCallback updates it as the list scrolls.
     */
    @get:Bindable
    var selectedCategoryId by createBindableField(-1, BR.selectedCategoryId)
        private set

    /**
     * A leaf category goes straight to the product list; for a non-root category in offers mode,
     * the localized offers title followed by ": " is stripped from the title. The handler gets the
     * same values so getCategoryType matches this screen.
     */
    fun setCategory(category: Category, offers: Boolean) {
        this.category = category
        this.offers = offers
        showProducts = category.isLeaf
        setTitle(if (!offers || category.isRoot) category.displayName else category.displayName.removePrefix(stringResources.getString(R.string.cf_offers_search_title) + ": "))

        customCategoryHandler.category = category
        customCategoryHandler.onlyOffers = offers
    }

    /**
     * True for a non-root offers category with at most 100 items, or when no child is a non-leaf
     * (an empty child list also gives true).
     */
    private fun shouldShowProducts(response: CategoriesResponse): Boolean {
        if (offers && !category.isRoot && category.count <= 100) {
            return true
        }

        return response.childCategories.firstOrNull { !it.isLeaf } == null
    }

    /**
     * Positions are indices in the list after withExtraCategories, not in the input list; if an id
     * appears twice, its later index wins.
     */
    private fun setCategories(list: List<Category>) {
        val categoryPositionMap = mutableMapOf<Int, Int>()
        val categoryItems = arrayListOf<CategoryItem>()
        for ((index, category) in customCategoryHandler.withExtraCategories(list).withIndex()) {
            categoryPositionMap[category.id] = index
            categoryItems.add(CategoryItem(category, offers))
        }

        categoryPositions = categoryPositionMap
        categoryViewModels = categoryItems
    }

    /**
     * isLoading is set on subscribe but cleared here only on error; on success the callback must
     * clear it, directly or through loadProductsPage's doFinally.
     */
    private fun loadCategories(onLoaded: (CategoriesResponse) -> Unit): Disposable {
        return productSearchRepository.getCategories(category.id, offers)
                .doOnSuccess(ResponseConsumer(onLoaded))
                .doOnSubscribe { isLoading = true }
                .subscribeBy(onError = {
                    isLoading = false
                    showError(it)
                    Timber.e(it, "Failed to fetch categories")
                })
                .disposeOnInactive()
    }

    private fun loadProducts(): Disposable {
        // The page size equals the category count, so one request fetches every item, and the
        // search is always offers-only.
        return productSearchRepository.searchProducts(pageSize = category.count, onlyOffers = true)
                .doOnSubscribe { isLoading = true }
                .doFinally { isLoading = false }
                .subscribe({
                    onProductsLoaded(it)
                }, {
                    showError(it)
                    Timber.e(it, "Error getting products")
                })
                .disposeOnInactive()
    }

    /**
     * Pages are loaded one after another: a page of exactly 250 triggers the next one. For
     * example, 600 products come back as 250, 250 and 100, and the third page stops it. isLoading
     * is not set here, only cleared after each page.
     */
    private fun loadProductsPage(categories: List<Category>, page: Int): Disposable {
        return productSearchRepository.getProductsByCategories(categories, page, offers)
                .doFinally { isLoading = false }
                .subscribe({
                    onProductsLoaded(it)

                    // Check if this was a full page, then load more
                    if (it.size == 250) {
                        loadProductsPage(categories, page + 1)
                    }
                }, {
                    showError(it)
                    Timber.e(it, "Error getting products")
                })
                .disposeOnInactive()
    }

    /**
     * For example, 120 products become 3 prefetches of 50, 50 and 20 ids, merged; once all
     * complete, the whole accumulated list is refreshed, not just these products. Failures are
     * only logged.
     */
    private fun loadStockInfo(products: List<Product>): Disposable {
        val completables = products.chunked(50)
                .map { productList -> productList.map { it.id } }
                .map { productStockRepository.prefetchStocks(it) }

        return Completable.merge(completables)
                .doOnComplete { productViewModel.invalidateViewModels(this.products) }
                .subscribeBy(onError = { Timber.e(it, "Failed fetching stock info") })
                .disposeOnInactive()
    }

    /**
     * When the dialog's stream signals, the screen pops back only if no product list is showing,
     * since then it has nothing to display.
     */
    private fun showError(e: Throwable) {
        dialogManager.showError(e.toAppError()).subscribe {
            if (!showProducts) {
                navigator.shouldPopBackStack()
            }
        }
                .disposeOnInactive()
    }

    /**
     * sortedBy is stable, so products keep their arrival order within a tab. For tabs {A:0, B:1},
     * a product with categories [X, B] gets key 1, and one with no tab category gets key 0. Stock
     * is fetched only for the new products.
     */
    private fun onProductsLoaded(newProducts: List<Product>) {
        // Order products by the tab position of their first known category
        products = (products + newProducts).sortedBy {
            it.allCategories.firstNotNullOfOrNull { id -> categoryPositions[id] } ?: 0
        }
        productViewModel.invalidateViewModels(products)
        loadStockInfo(newProducts)

    }

    /**
     * On reactivation with tabs and products already present, only stock and basket observation
     * restart; a screen with no tabs loads from scratch, and one with tabs but no products loads
     * nothing.
     */
    override fun activate() {
        super.activate()

        when {
            categoryViewModels.isNotEmpty() && showProducts -> {
                loadStockInfo(products)
                observeBasket()
            }
            categoryViewModels.isEmpty() -> loadCategoriesByType()
        }
    }

    private fun loadCategoriesByType() {
        when (customCategoryHandler.getCategoryType()) {
        // Show product list only
            CustomCategoryHandler.CategoryType.Offer -> {
                observeBasket()
                products = emptyList()
                loadProducts()
            }
        // Display all categories
            CustomCategoryHandler.CategoryType.All -> {
                loadCategories {
                    setCategories(it.childCategories)
                    observeBasket()
                    showTabbar = true
                    loadProductsPage(it.childCategories, 1)
                }
            }
        // Display normal category
            CustomCategoryHandler.CategoryType.Normal -> {
                if (showProducts) {
                    categoryViewModels = listOf(CategoryItem(category, offers))
                    observeBasket()
                    loadProductsPage(listOf(category), 1)
                } else {
                    loadCategories { response ->
                        if (response.childCategories.isEmpty()) {
                            // A category with no children is treated like a leaf: the dispatch
                            // runs again with showProducts set, so the Normal branch takes the
                            // direct product path.
                            showProducts = true
                            loadCategoriesByType()
                            return@loadCategories
                        }

                        // The tab bar and product list appear together; without them, no product
                        // page will run doFinally, so loading is cleared by hand below.
                        showTabbar = shouldShowProducts(response)

                        setCategories(response.childCategories)

                        if (showTabbar) {
                            showProducts = true
                            observeBasket()
                            loadProductsPage(response.childCategories, 1)
                        } else {
                            isLoading = false
                        }
                    }
                }
            }
        }
    }

    /**
     * Finds the first product row that contains the tapped category id. It does not scroll when
     * that id is already selectedCategoryId, which scrollToProductCallback sets while the list
     * scrolls, or when there is no matching row or no view.
     */
    val categorySelectedCallback: (Int) -> Unit = {
        val index = productViewModel.itemViewModels.indexOfFirst { viewModel -> viewModel.categoryIds.contains(it) }
        if (selectedCategoryId != it && index != -1) {
            content?.scrollToPosition(index)
        }
    }

    /**
     * The getter builds a new lambda on each access. Given a row position, it selects the first of
     * that row's category ids that is also a tab id, in the row's own order, because intersect
     * keeps the order of the first collection.
     */
    val scrollToProductCallback: (Int) -> Unit
        get() = {
            if (productViewModel.itemViewModels.isNotEmpty()) {
                val categoryIds = productViewModel.itemViewModels[it].categoryIds
                val tabbarIds = categoryViewModels.map { it.id }
                val tabIndex = categoryIds.intersect(tabbarIds).firstOrNull()
                if (tabIndex != null) {
                    selectedCategoryId = tabIndex
                }
            }
        }

    fun openSearch() {
        navigator.openAllProducts()
    }

    /**
     * Each call adds new subscriptions. Every pending basket error is shown as a dialog, and every
     * basket emission re-renders the current products.
     */
    private fun observeBasket() {
        basketManager.getPendingErrors()
                .flatMapCompletable {
                    Timber.d("PendingActionError received $it")
                    dialogManager.showError(it.error)
                }
                .subscribe()
                .disposeOnInactive()

        basketManager.observeBasket()
                .subscribe { productViewModel.invalidateViewModels(products) }
                .disposeOnInactive()
    }

    /**
     * Lets the view model scroll the product list to the row found by categorySelectedCallback.
     */
    interface CategoryView : NavigationCommands {
        fun scrollToPosition(position: Int)
    }

    /**
     * Inner class, so openCategory uses the outer navigator and the screen's offers flag rather
     * than isOfferCategory. Both diff checks return false, so a diff treats every item as changed.
     */
    inner class CategoryItem(
            private val category: Category,
            val isOfferCategory: Boolean
    ) : DiffableItem {

        val id get() = category.id

        /**
         * A count of 42 gives "(42)".
         */
        val countLabel: String
            get() = "(${category.count})"

        val title get() = category.displayName
        val imageUrl get() = category.imageUrl


        fun openCategory() {
            navigator.openCategory(category, offers)
        }

        override fun isSameItem(other: DiffableItem): Boolean {
            return false
        }

        override fun hasSameContents(other: DiffableItem): Boolean {
            return false
        }
    }
}
