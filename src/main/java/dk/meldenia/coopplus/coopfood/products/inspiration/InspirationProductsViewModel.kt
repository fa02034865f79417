/*
 * Backs the product screen for one campaign. The caller must set campaignMeta before any getter or
 * activate runs. On activation it refreshes rows on later basket changes. If the list is empty, it
 * then resolves the campaign category from the cache or the repository and flattens its sections
 * into header and product rows. It prefetches stock in batches and, when the category carries an
 * id, pages that category's products into the adapter. The span lookup gives product rows one span
 * and header rows two.
 */
package dk.meldenia.coopplus.coopfood.products.inspiration

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import dk.meldenia.coopplus.core.error.toAppError
import dk.meldenia.coopplus.coopfood.R
import dk.meldenia.coopplus.coopfood.ShopTracking
import dk.meldenia.coopplus.coopfood.data.basket.BasketManager
import dk.meldenia.coopplus.coopfood.data.basket.QuantityState
import dk.meldenia.coopplus.coopfood.data.config.BackgroundResolver
import dk.meldenia.coopplus.coopfood.data.search.CampaignCategory
import dk.meldenia.coopplus.coopfood.data.search.Category
import dk.meldenia.coopplus.coopfood.data.search.Product
import dk.meldenia.coopplus.coopfood.data.search.ProductSearchRepository
import dk.meldenia.coopplus.coopfood.data.search.Section
import dk.meldenia.coopplus.coopfood.data.search.StockRepository
import dk.meldenia.coopplus.coopfood.navigation.FeatureNavigator
import dk.meldenia.coopplus.coopfood.products.category.CategoryViewModel
import dk.meldenia.coopplus.coopfood.products.inspiration.SectionedProductAdapter.SectionedItem
import dk.meldenia.coopplus.coopfood.products.listing.ProductItemViewModel
import dk.meldenia.coopplus.coopfood.ui.BasketToolbarViewModel
import dk.meldenia.coopplus.core.arch.dialogs.DialogPresenter
import dk.meldenia.coopplus.core.arch.helpers.ColorResources
import dk.meldenia.coopplus.core.arch.helpers.DrawableResources
import dk.meldenia.coopplus.core.resources.StringResolver
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import timber.log.Timber
import java.util.concurrent.TimeUnit

class InspirationProductsViewModel(
    private val productSearchRepository: ProductSearchRepository,
    private val productStockRepository: StockRepository,
    private val basketManager: BasketManager,
    private val dialogManager: DialogPresenter,
    private val colorResources: ColorResources,
    private val drawableResources: DrawableResources,
    navigator: FeatureNavigator,
    stringResources: StringResolver,
    backgroundImageProviderCf: BackgroundResolver,
    tracker: ShopTracking,
) : BasketToolbarViewModel<CategoryViewModel.CategoryView>(
    R.string.empty,
    basketManager,
    navigator,
    stringResources,
    dialogManager,
    backgroundImageProviderCf
) {

    /**
     * Reading this before it is set throws UninitializedPropertyAccessException. activate replaces
     * it with a copy that holds the resolved category.
     */
    lateinit var campaignMeta: CampaignWithCategory

    val title get() = campaignMeta.campaign.name

    /**
     * Falls back in this order: the category's top image, then the category image, then the
     * campaign image.
     */
    val headerImageUrl
        get() = campaignMeta.campaignCategory?.topImageUrl
            ?: campaignMeta.campaignCategory?.imageUrl
            ?: campaignMeta.campaign.imageUrl

    val descriptionText get() = campaignMeta.campaignCategory?.text
    /**
     * Both null and empty text count as no description.
     */
    fun hasDescription() = descriptionText.isNullOrEmpty().not()

    val adapter = InspirationProductListViewModel(
        productStockRepository,
        colorResources,
        drawableResources,
        basketManager,
        navigator,
        tracker,
        stringResources
    )

    val spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
        override fun getSpanSize(i: Int): Int {
            // Header rows have no product and take two spans, while product rows and NO_POSITION
            // take one.
            if (i == RecyclerView.NO_POSITION ||
                adapter.itemViewModels[i].hasProduct()
            )
                return 1
            else
                return 2
        }
    }

    private fun createProductItem(product: Product): SectionedItem {
        // With no current basket, or no entry for this product, the row starts from a default
        // QuantityState.
        val quantity = basketManager.currentBasket?.quantityMap?.get(product.id) ?: QuantityState()
        return SectionedItem(
            product = ProductItemViewModel(
                product,
                false,
                productStockRepository.getCachedStock(product.id),
                adapter,
                quantity,
                colorResources,
                drawableResources
            )
        )
    }

    /**
     * Emits each section's header followed by its products, so two sections of 3 and 2 products
     * give 7 rows.
     */
    private fun buildSectionItems(category: CampaignCategory): List<SectionedItem> {
        val list = mutableListOf<SectionedItem>()
        category.sections.forEach { section ->
            list.add(SectionedItem(section.name))
            section.products.forEach {
                list.add(createProductItem(it))
            }
        }
        return list
    }

    /**
     * f is the category id sent to the search, and paging starts at 1.
     */
    private fun loadProducts(f: Int, page: Int = 1) {
        val disposable = productSearchRepository.getProductsByCategories(
            categories = listOf(Category(f, "none")),
            page = page,
            onlyOffers = false
        )
            .map { products -> products.map(::createProductItem) }
            .doOnSuccess { fetchStockInBatches(it) }
            .subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    adapter.invalidateViewModels(it)
                    // A page of exactly 250 is taken as a sign that more may follow, so the next
                    // page is requested. For example, 600 products load as 250, 250 and 100. A
                    // total that is an exact multiple of 250 costs one extra request that returns
                    // fewer items.
                    if (it.size == 250) {
                        loadProducts(f, page + 1)
                    }
                },
                {
                    Timber.d(it)
                }
            )
        addDisposable(disposable)
    }

    private fun fetchStockInBatches(list: List<SectionedItem>): Disposable {
        // Only product rows are sent, 50 ids per request, so 120 products give requests of 50, 50
        // and 20.
        val chunks = list.filter { it.hasProduct() }.chunked(50)
        val completables = chunks.map { chunk ->
            productStockRepository.prefetchStocks(
                chunk.map { it.product!!.id }
            )
        }
        // The batches are merged and the rows refresh once on the main thread after every batch
        // completes. If any batch fails, the merge errors, so the refresh is skipped and only a
        // log entry is written.
        val disposable = Completable.merge(completables)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnComplete {
                adapter.invalidateViewModels()
            }
            .subscribeBy(
                onError = { Timber.e(it, "Failed fetching stock info") }
            )
        addDisposable(disposable)
        return disposable
    }

    override fun activate() {
        super.activate()
        // skip(1) drops the first emission, so only later basket changes refresh the rows. This
        // subscription is added on every activation, including ones that return early below.
        val disposable = basketManager.observeBasket().skip(1)
            .subscribe { adapter.invalidateViewModels() }
        addDisposable(disposable)

        if (adapter.itemViewModels.isNotEmpty()) return

        // Use the cached campaign category if available, else fetch it remotely
        val disposable2 = Single.defer(
            {
                // defer reads campaignMeta at subscription time rather than when the chain is
                // built. A successful result reaches the subscriber after one second on the main
                // thread.
                campaignMeta.campaignCategory?.let { cached ->
                    Single.just(cached)
                } ?: productSearchRepository.getCampaignCategory(campaignMeta.campaign)
            }
        ).delay(1L, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
            .subscribe(
                {
                    it?.let { campaignCategory ->
                        var category = campaignCategory

                        // Categories with a category id get an extra section, which is filled with all of that category's products
                        if (category.categoryId != null) {
                            // The added section has no products, so it contributes only a trailing
                            // header row named after the category.
                            category = category.copy(
                                sections = category.sections + Section(
                                    category.name,
                                    listOf()
                                )
                            )
                        }

                        // The category is stored back so that campaignMeta and the header getters
                        // reflect the resolved category and its extra section.
                        campaignMeta = campaignMeta.copy(
                            campaignCategory = category
                        )
                        adapter.replaceItems(buildSectionItems(category))
                        // This covers the sections' own products, while products paged in by
                        // loadProducts get their own prefetch there.
                        fetchStockInBatches(adapter.itemViewModels)
                        category.categoryId?.let { catId -> loadProducts(catId) }
                    }
                },
                {
                    Timber.d(it)
                    // A failure in either the cached or the remote path is logged and shown as an
                    // error dialog, and the list stays empty.
                    dialogManager.showError(it.toAppError()).subscribe()
                }
            )
        addDisposable(disposable2)
    }
}
