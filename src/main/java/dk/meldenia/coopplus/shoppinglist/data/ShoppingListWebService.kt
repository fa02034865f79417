/*
 * Wraps the shopping-list HTTP endpoints, declared as a Retrofit interface, in RxJava Single and
 * Completable calls. At construction it registers a body checker and a logging interceptor on the
 * supplied factory. It then derives the API instance from a remotely fetched config, cached so
 * that later calls reuse it. Each public method takes the current API instance, sends one request
 * with the language code attached, and maps the ApiResponse envelope down to its payload.
 * ResponseChecker turns successful HTTP responses whose body carries a positive rc into an
 * ApiException.
 */
package dk.meldenia.coopplus.shoppinglist.data

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.google.gson.annotations.SerializedName
import dk.meldenia.coopplus.core.auth.AuthorizedApiFactory
import dk.meldenia.coopplus.core.error.GenericActionError
import dk.meldenia.coopplus.core.error.exception.ApiException
import dk.meldenia.coopplus.core.logging.RemoteLogInterceptorBuilder
import dk.meldenia.coopplus.core.persistence.ErrorDetector
import dk.meldenia.coopplus.core.persistence.WebServiceBuilder
import dk.meldenia.coopplus.core.persistence.WebServiceConfig
import dk.meldenia.coopplus.core.services.AppInfo
import dk.meldenia.coopplus.core.services.ResponseSource
import dk.meldenia.coopplus.core.utils.extensions.peekBodyString
import dk.meldenia.coopplus.shoppinglist.data.models.ShoppingList
import dk.meldenia.coopplus.shoppinglist.data.models.ShoppingListCategory
import dk.meldenia.coopplus.shoppinglist.data.models.ShoppingListCommand
import dk.meldenia.coopplus.shoppinglist.data.models.ShoppingListFavoriteItem
import dk.meldenia.coopplus.shoppinglist.data.models.ShoppingListSearchItem
import dk.meldenia.coopplus.shoppinglist.data.models.ShoppingListShareResponse
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.functions.Function
import okhttp3.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query

class ShoppingListWebService(remoteConfigRepository: ResponseSource,
                             authServiceApiBuilder: AuthorizedApiFactory,
                             remoteLogInterceptorBuilder: RemoteLogInterceptorBuilder) {

    /**
     * Chosen once per instance, at construction time, and sent as the lang query parameter on
     * every request below.
     */
    private val language = if (AppInfo.instance.isAnalyticsEnabled()) "da" else "kl"
    /**
     * Shared by every request this service makes, because it is registered on the builder in init.
     */
    private val responseHandler = ResponseChecker()
    /**
     * Emits ShoppingListApi instances built from the remote config; every public method reads only
     * its first value through firstOrError.
     */
    private val apiProvider: Observable<ShoppingListApi>

    init {
        // Both registrations happen in init, before apiProvider can emit, because the builder is
        // asked to create the API only once a config arrives.
        authServiceApiBuilder.withErrorDetector(responseHandler)
        authServiceApiBuilder.withInterceptor(remoteLogInterceptorBuilder.buildFor("shoppinglist"))

        // replay(1).autoConnect() starts the config fetch on the first subscription only and hands
        // later subscribers the cached API instance without fetching again. If the source
        // completes without emitting, each firstOrError below fails with NoSuchElementException.
        apiProvider = remoteConfigRepository.fetchResponse("shoppingList")
                .map(ApiFactory(authServiceApiBuilder))
                .map { it }
                .replay(1)
                .autoConnect()
    }

    /**
     * The favorites endpoint returns a whole ShoppingList envelope; FavoritesMapper pulls out just
     * its favorites.
     */
    fun fetchFavorites2(listId: String?, guestId: String?): Single<List<ShoppingListFavoriteItem>> {
        return apiProvider.firstOrError()
                .flatMap { it.fetchFavorites(listId, guestId, language) }
                .map(FavoritesMapper)
    }

    /**
     * Completable: any response body is discarded, and only success, or an error raised by
     * ResponseChecker or the transport, reaches the caller.
     */
    fun getSharingListCode2(listId: String?, guestId: String?): Completable {
        return apiProvider.firstOrError()
                .flatMapCompletable { it.getSharingListCode(listId, guestId, language) }
    }

    fun stopSharingList2(listId: String?, guestId: String?): Completable {
        return apiProvider.firstOrError()
                .flatMapCompletable { it.stopSharingList(listId, guestId, language) }
    }

    /**
     * guestId is passed before validateOnly here because that is the parameter order of the
     * interface method.
     */
    fun acceptSharedList2(sharingCode: String, transferItems: Boolean, validateOnly: Boolean, guestId: String?): Single<Boolean> {
        // Note the argument reorder: validateOnly moves after guestId to match
        // ShoppingListApi.acceptSharedList.
        return apiProvider.firstOrError()
                .flatMap { it.acceptSharedList(sharingCode, transferItems, guestId, validateOnly, language) }
                .map(AcceptResultMapper)
    }

    fun findItems2(name: String?, numResults: Int?, listId: String?, guestId: String?): Single<List<ShoppingListSearchItem>> {
        return apiProvider.firstOrError()
                .flatMap { it.findItems(name, numResults, listId, guestId, language) }
                .map(SearchItemsMapper)
    }

    fun getOfflineItems2(listId: String?, guestId: String?): Single<List<ShoppingListSearchItem>> {
        return apiProvider.firstOrError()
                .flatMap { it.getOfflineItems(listId, guestId, language) }
                .map(OfflineItemsMapper)
    }

    /**
     * listName is sent as the listId query parameter. Brands are joined with commas, so ["A", "B"]
     * becomes "A,B". The commands list goes out as the JSON request body.
     */
    fun bulkUpdate2(commands: List<ShoppingListCommand>,
                    getCategories: Boolean?,
                    getFavorites: Boolean?,
                    listName: String?,
                    guestId: String?,
                    brands: List<String>): Single<ShoppingList> {
        return apiProvider.firstOrError()
                .flatMap { it.bulkUpdate(getCategories, getFavorites, listName, guestId, brands.joinToString(","), language, commands) }
                .map(ShoppingListMapper)
    }

    /**
     * Every endpoint sends the same X-SecurityLevel header plus an X-ActionName naming the action.
     * Paths are relative to the base URL supplied through WebServiceConfig.
     */
    private interface ShoppingListApi {

        @GET("api/shoppinglist/get")
        @Headers("X-SecurityLevel: LOW", "X-ActionName: getShoppingList")
        fun fetchShoppingList(@Query("listId") listId: String?, @Query("guestId") guestId: String?, @Query("lang") lang: String?): Single<ApiResponse<ShoppingList>>

        @GET("api/shoppinglist/favorites")
        @Headers("X-SecurityLevel: LOW", "X-ActionName: getFavorites")
        fun fetchFavorites(@Query("listId") listId: String?, @Query("guestId") guestId: String?, @Query("lang") lang: String?): Single<ApiResponse<ShoppingList>>

        @GET("api/shoppinglist/categories/get")
        @Headers("X-SecurityLevel: LOW", "X-ActionName: getCategories")
        fun fetchCategories(@Query("listId") listId: String?, @Query("guestId") guestId: String?, @Query("lang") lang: String?): Single<ApiResponse<List<ShoppingListCategory>>>

        @GET("api/sharing/getCode")
        @Headers("X-SecurityLevel: LOW", "X-ActionName: getSharingListCode")
        fun getSharingListCode(@Query("listId") listId: String?, @Query("guestId") guestId: String?, @Query("lang") lang: String?): Completable

        @GET("api/sharing/stopSharing")
        @Headers("X-SecurityLevel: LOW", "X-ActionName: stopSharingList")
        fun stopSharingList(@Query("listId") listId: String?, @Query("guestId") guestId: String?, @Query("lang") lang: String?): Completable

        @GET("api/sharing/accept")
        @Headers("X-SecurityLevel: LOW", "X-ActionName: acceptSharedList")
        fun acceptSharedList(@Query("sharingCode") sharingCode: String?, @Query("transferItems") transferItems: Boolean, @Query("guestId") guestId: String?, @Query("validateOnly") validateOnly: Boolean, @Query("lang") lang: String?): Single<ShoppingListShareResponse>

        @GET("api/shoppinglist/item/find")
        @Headers("X-SecurityLevel: LOW", "X-ActionName: findItems")
        fun findItems(@Query("name") name: String?, @Query("numResults") maxResults: Int?, @Query("listId") listId: String?, @Query("guestId") guestId: String?, @Query("lang") lang: String?): Single<ApiResponse<List<ShoppingListSearchItem>>>

        @GET("api/shoppinglist/offlineItems")
        @Headers("X-SecurityLevel: LOW", "X-ActionName: addOffer")
        fun getOfflineItems(@Query("listId") listId: String?, @Query("guestId") guestId: String?, @Query("lang") lang: String?): Single<ApiResponse<List<ShoppingListSearchItem>>>

        /**
         * Each argument maps to one query parameter of the same request; timeStamp and actionType
         * are non-null and are always sent.
         */
        @GET("api/offers/setItem")
        @Headers("X-SecurityLevel: LOW", "X-ActionName: addOffer")
        fun addOfferItem(@Query("listId") listId: String?,
                         @Query("guestId") guestId: String?,
                         @Query("lir") lir: String?,
                         @Query("itemName") itemName: String?,
                         @Query("ts") timeStamp: Long,
                         @Query("quantity") quantity: Float?,
                         @Query("unitType") unit: String?,
                         @Query("offerId") offerId: String?,
                         @Query("type") actionType: Int,
                         @Query("brand") brand: String?,
                         @Query("publish") publish: String?,
                         @Query("expire") expire: String?,
                         @Query("catId") catId: String?,
                         @Query("catPage") catPage: Int?,
                         @Query("extra") extra: String?,
                         @Query("lang") lang: String?): Completable

        /**
         * The only POST endpoint; commands is typed Any and is serialized by the builder's
         * converter as the request body.
         */
        @POST("api/shoppinglist/bulkUpdate")
        @Headers("X-SecurityLevel: LOW", "X-ActionName: bulkUpdate")
        fun bulkUpdate(@Query("categories") fetchCategories: Boolean?,
                       @Query("favorites") fetchFavorites: Boolean?,
                       @Query("listId") listId: String?,
                       @Query("guestId") guestId: String?,
                       @Query("brands") brands: String?,
                       @Query("lang") lang: String?,
                       @Body commands: Any): Single<ApiResponse<ShoppingList>>

        @GET("guest/getID")
        @Headers("X-SecurityLevel: LOW", "X-ActionName: getGuestId")
        fun generateGuestId(): Single<ApiResponse<String>>
    }

    /**
     * Reuses a single builder for every config emission: withConfig mutates it, then create2
     * builds the API from that state, so the two steps must stay in this order.
     */
    private class ApiFactory(private val builder: WebServiceBuilder) : Function<WebServiceConfig, ShoppingListApi> {
        override fun apply(config: WebServiceConfig): ShoppingListApi {
            with(builder) {
                withConfig(config)
                return create2(ShoppingListApi::class.java)
            }
        }
    }

    /**
     * Unlike the other mappers, this reads asset straight off ShoppingListShareResponse, because
     * acceptSharedList does not return an ApiResponse envelope.
     */
    private object AcceptResultMapper : Function<ShoppingListShareResponse, Boolean> {
        override fun apply(it: ShoppingListShareResponse): Boolean {
            return it.asset
        }
    }

    private object ShoppingListMapper : Function<ApiResponse<ShoppingList>, ShoppingList> {
        override fun apply(it: ApiResponse<ShoppingList>): ShoppingList {
            return it.asset
        }
    }

    private object FavoritesMapper : Function<ApiResponse<ShoppingList>, List<ShoppingListFavoriteItem>> {
        override fun apply(it: ApiResponse<ShoppingList>): List<ShoppingListFavoriteItem> {
            // A response whose list has no favorites yields an empty list instead of null.
            return it.asset.favorites ?: emptyList()
        }
    }

    private object SearchItemsMapper : Function<ApiResponse<List<ShoppingListSearchItem>>, List<ShoppingListSearchItem>> {
        override fun apply(it: ApiResponse<List<ShoppingListSearchItem>>): List<ShoppingListSearchItem> {
            return it.asset
        }
    }

    private object OfflineItemsMapper : Function<ApiResponse<List<ShoppingListSearchItem>>, List<ShoppingListSearchItem>> {
        override fun apply(it: ApiResponse<List<ShoppingListSearchItem>>): List<ShoppingListSearchItem> {
            return it.asset
        }
    }

    // Inspects successful responses for a positive return code in the body.
    private class ResponseChecker : ErrorDetector {
        /**
         * Non-2xx responses return at once; only successful bodies are checked for an
         * application-level error code.
         */
        override fun checkResponse(response: Response, gson: Gson) {
            if (!response.isSuccessful) {
                return
            }

            try {
                response.peekBodyString().let { jsonString ->
                    val type = TypeToken.getParameterized(ApiResponse::class.java, String::class.java).type
                    val asset = gson.fromJson<ApiResponse<String>>(jsonString, type)
                    // Example: {"rc":3,"asset":"bad"} throws with the message "3: bad", while an
                    // rc of 0 or below lets the response through.
                    if (asset.returnCode > 0) {
                        throw ApiException(GenericActionError, "${asset.returnCode}: ${asset.asset}", asset, response)
                    }
                }
            } catch (e: ApiException) {
                // Rethrown so that the generic catch below cannot swallow it; any other failure,
                // such as a body that is not JSON, is ignored and the response passes unchanged.
                throw e
            } catch (ignored: Exception) {
            }
        }
    }

    /**
     * JSON envelope shared by most endpoints: asset holds the payload and rc the return code,
     * which ResponseChecker treats as an error when it is above zero.
     */
    private class ApiResponse<out T : Any>(@SerializedName("asset") val asset: T,
                                           @SerializedName("rc") val returnCode: Long)
}
