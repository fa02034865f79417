/*
 * Wraps a Retrofit API for product search, categories, campaigns, suggestions, similar items and
 * stock behind RxJava Singles. One shared API stream is built from an authorized web service
 * builder plus the remote "coopFood" config. Each public fetch method takes the first API from
 * that stream, runs its request and subscribes on the IO scheduler, and some then unwrap the
 * result object to a list. Values such as api-version and the fixed headers come from the nested
 * interface's defaults and annotations.
 */
package dk.meldenia.coopplus.coopfood.data.search

import dk.meldenia.coopplus.core.auth.AuthorizedApiFactory
import dk.meldenia.coopplus.core.error.HttpStatusErrorHandler
import dk.meldenia.coopplus.core.logging.RemoteLogInterceptorBuilder
import dk.meldenia.coopplus.core.persistence.WebServiceBuilder
import dk.meldenia.coopplus.core.services.ResponseSource
import dk.meldenia.coopplus.core.utils.extensions.replayUntilError
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

class ProductSearchWebService(remoteConfigRepository: ResponseSource,
                              authServiceApiBuilder: javax.inject.Provider<AuthorizedApiFactory>,
                              remoteLogInterceptorBuilder: RemoteLogInterceptorBuilder) {


    // The builder is configured once, then bound to each config emitted for "coopFood".
    private val apiProvider: Observable<ProductSearchApi> = (authServiceApiBuilder.get() as WebServiceBuilder)
            .run {
                // The error detector and log interceptor are set on the builder before the config
                // stream is built, so they are already in place when the create call below runs.
                withErrorDetector(HttpStatusErrorHandler)
                withInterceptor(remoteLogInterceptorBuilder.buildFor("FoodProducts"))
                // With replayUntilError() the config is fetched only when the first call
                // subscribes, and later calls reuse the latest API instead of refetching.
                remoteConfigRepository.fetchResponse("coopFood")
                        .map { config ->
                            withConfig(config)
                            // withConfig must run before create, since create builds the API from
                            // the builder's state at that moment.
                            create(ProductSearchApi::class.java)
                        }
                        .map { it }
                        .replayUntilError()
            }

    /**
     * Every fetch follows this pattern: firstOrError takes one API from the shared stream and
     * fails the Single if the stream ends with none, flatMap issues the request, and subscribeOn
     * moves the subscription, including a first config fetch, onto the IO scheduler.
     */
    fun fetchCampaignCategory(categoryId: Int): Single<CampaignCategory> =
            apiProvider.firstOrError()
                    .flatMap { it.getCampaignCategory(categoryId) }
                    .subscribeOn(Schedulers.io())

    fun fetchCampaigns(): Single<List<Campaign>> =
            apiProvider.firstOrError()
                    .flatMap { it.getCampaigns() }
                    .subscribeOn(Schedulers.io())

    fun fetchChildCategories(parentCategory: Int, onlyOffers: Boolean): Single<CategoriesResponse> {
        val query = mutableMapOf<String, Int>()
        // -1 means no parent, so parentId is left out; for example (12, true) sends parentId=12,
        // api-version=1.0 and OffersOnly=true, while (-1, true) sends only the last two.
        if (parentCategory != -1) {
            query["parentId"] = parentCategory
        }
        return apiProvider.firstOrError()
                .flatMap { it.getChildCategories(query, onlyOffers = onlyOffers) }
                .subscribeOn(Schedulers.io())
    }

    fun fetchProductDetails(id: String): Single<Product> =
            apiProvider.firstOrError()
                    .flatMap { it.getProductDetails(id) }
                    .subscribeOn(Schedulers.io())

    /**
     * The products field of the search result is unwrapped, so callers get only the list for the
     * requested page.
     */
    fun searchProducts(searchTerm: String, pageNum: Int, pageSize: Int, showOffers: Boolean): Single<List<Product>> =
            apiProvider.firstOrError()
                    .flatMap { it.getProductsBy(searchTerm, pageNum, pageSize, showOffers) }
                    .subscribeOn(Schedulers.io())
                    .map { it.products }

    fun searchProductsByCategories(categories: List<Int>, pageNum: Int, pageSize: Int, showOffers: Boolean): Single<List<Product>> =
            apiProvider.firstOrError()
                    .flatMap { it.getProductsBy(categories, pageNum, pageSize, showOffers) }
                    .subscribeOn(Schedulers.io())
                    .map { it.products }


    /**
     * Only the suggestions list from the result reaches the caller.
     */
    fun fetchSearchSuggestions(hint: String): Single<List<String>>
            = apiProvider.firstOrError()
            .flatMap { it.getSearchSuggestions(hint) }
            .subscribeOn(Schedulers.io())
            .map { it.suggestions }


    fun fetchSimilarProducts(productId: String, quantity: Int): Single<List<Product>> =
            apiProvider.firstOrError()
                    .flatMap { it.getSimilarItems(productId, quantity) }
                    .subscribeOn(Schedulers.io())

    /**
     * Product ids go out as repeated productIds parameters; an empty list sends none.
     */
    fun fetchProductStock(list: List<String>): Single<List<ProductStock>> =
            apiProvider.firstOrError()
                    .flatMap { it.getStockForItems(list) }
                    .subscribeOn(Schedulers.io())

    /**
     * Retrofit interface that the builder creates; each request carries the X-SecurityLevel and
     * X-ActionName headers, and the apiVersion defaults add api-version=1.0 unless a caller
     * overrides them.
     */
    interface ProductSearchApi {

        @Headers("X-SecurityLevel: LOW", "X-ActionName: category")
        @GET("category")
        fun getCampaignCategory(@Query("id") categoryId: Int,
                                @Query("api-version") apiVersion: Float = 1.0f): Single<CampaignCategory>

        // Here api-version is fixed in the relative URL rather than passed as a parameter.
        @Headers("X-SecurityLevel: LOW", "X-ActionName: getCampaigns")
        @GET("category/campaigns?api-version=1.0")
        fun getCampaigns(): Single<List<Campaign>>

        @Headers("X-SecurityLevel: LOW", "X-ActionName: getCategoryChildren")
        @GET("category/children")
        fun getChildCategories(@QueryMap query: MutableMap<String, Int>,
                               @Query("api-version") apiVersion: Float = 1f,
                               @Query("OffersOnly") onlyOffers: Boolean): Single<CategoriesResponse>

        @Headers("X-SecurityLevel: LOW", "X-ActionName: getProduct")
        @GET("product/{id}")
        fun getProductDetails(@Path("id") productId: String,
                              @Query("api-version") apiVersion: Float = 1f): Single<Product>

        // Both getProductsBy overloads hit search and differ by term versus categories; this class
        // always passes page and size, so the defaults of 15 and 50 apply only to callers that
        // omit them.
        @Headers("X-SecurityLevel: LOW", "X-ActionName: getProductsByFreeText")
        @GET("search")
        fun getProductsBy(@Query("term") queryText: String,
                          @Query("page") numPage: Int = 1, // first page is 1
                          @Query("pageSize") pageSize: Int = 15,
                          @Query("onlyOffers") onlyOffers: Boolean,
                          @Query("api-version") apiVersion: Float = 1.0f): Single<ProductSearchResult>

        @Headers("X-SecurityLevel: LOW", "X-ActionName: getProductsByCategories")
        @GET("search")
        fun getProductsBy(@Query("categories") categories: List<Int>,
                          @Query("page") numPage: Int = 1, // first page is 1
                          @Query("pageSize") pageSize: Int = 50,
                          @Query("OnlyOffers") onlyOffers: Boolean,
                          @Query("api-version") apiVersion: Float = 1.0f): Single<ProductSearchResult>

        @Headers("X-SecurityLevel: LOW", "X-ActionName: getSuggestions")
        @GET("search/suggest")
        fun getSearchSuggestions(@Query("term") queryText: String,
                                 @Query("api-version") apiVersion: Float = 1.0f): Single<SuggestionsResult>

        // context is left at its default, so fetchSimilarProducts always sends context=basket.
        @Headers("X-SecurityLevel: LOW", "X-ActionName: getProduct")
        @GET("product/similar")
        fun getSimilarItems(@Query("productId") productId: String,
                            @Query("minimumStockQuantity") quantity: Int,
                            @Query("context") context: String = "basket",
                            @Query("api-version") apiVersion: Float = 1f): Single<List<Product>>

        @Headers("X-SecurityLevel: LOW", "X-ActionName: getProductStock")
        @GET("product/stock")
        fun getStockForItems(@Query("productIds") productIds: List<String>,
                             @Query("api-version") apiVersion: Float = 1f): Single<List<ProductStock>>

    }

}
