/*
 * Builds the Retrofit API for order history from a shared authorized builder and the remote
 * "coopFood" config, then exposes one Single per endpoint. Each public method takes the first API
 * from apiProvider, calls its endpoint and subscribes on the io scheduler. That way the config
 * fetch and the HTTP call both start off the caller's thread. All four endpoints send a LOW
 * security level header plus an action name, and pass api-version 1 unless told otherwise.
 */
package dk.meldenia.coopplus.coopfood.data.history

import dk.meldenia.coopplus.coopfood.data.basket.Basket
import dk.meldenia.coopplus.coopfood.data.search.Product
import dk.meldenia.coopplus.core.auth.AuthorizedApiFactory
import dk.meldenia.coopplus.core.error.HttpStatusErrorHandler
import dk.meldenia.coopplus.core.logging.RemoteLogInterceptorBuilder
import dk.meldenia.coopplus.core.persistence.WebServiceBuilder
import dk.meldenia.coopplus.core.services.ResponseSource
import dk.meldenia.coopplus.core.utils.extensions.replayUntilError
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import javax.inject.Provider
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query

class OrderHistoryWebService(
    remoteConfigRepository: ResponseSource,
    authServiceApiBuilder: Provider<AuthorizedApiFactory>,
    remoteLogInterceptorBuilder: RemoteLogInterceptorBuilder
) {

    /**
     * Built lazily: autoConnect starts the remote config fetch on the first subscription.
     * replayUntilError then hands the last built API to every later caller, so the config is fetched only
     * once, unless the fetch fails, in which case the next caller fetches it again.
     */
    private val apiProvider =
        (authServiceApiBuilder.get() as WebServiceBuilder)
            .apply {
                // These run once, when the service is constructed and before any config arrives.
                // The cast above means the injected factory must be a WebServiceBuilder, or
                // construction throws ClassCastException.
                withErrorDetector(HttpStatusErrorHandler)
                withInterceptor(
                    remoteLogInterceptorBuilder.buildFor("FoodOrderHistory")
                )
            }
            .let { builder ->
                remoteConfigRepository.fetchResponse("coopFood").map {
                    // The config is written into the one shared builder before create. Each config
                    // emission therefore builds the API from the config set last.
                    builder.withConfig(it)
                    builder.create(OrderHistoryApi::class.java)
                }.map { it }
            }.replayUntilError()

    interface OrderHistoryApi {
        // fetchOrderHistory calls this with no arguments, so it always requests page 1 with a page
        // size of 100.
        @Headers("X-SecurityLevel: LOW", "X-ActionName: getOrderHistory")
        @GET("orderhistory")
        fun getOrderHistory(
            @Query("page") page: Int = 1,
            @Query("pageSize") size: Int = 100,
            @Query("api-version") apiVersion: Float = 1f
        ): Single<OrderHistoryResponse>

        @Headers("X-SecurityLevel: LOW", "X-ActionName: getOrderTracking")
        @GET("orderhistory/track")
        fun getOrderTracking(
            @Query("orderIdentifier") orderIdentifier: String,
            @Query("api-version") apiVersion: Float = 1f
        ): Single<OrderTracking>

        @Headers("X-SecurityLevel: LOW", "X-ActionName: getTopProducts")
        @GET("orderhistory/top100")
        fun getTopProducts(
            @Query("api-version") apiVersion: Float = 1f
        ): Single<List<Product>>

        // Reorder is the only POST. The order identifier still travels in the query string rather
        // than a body, and the response is the resulting Basket.
        @Headers("X-SecurityLevel: LOW", "X-ActionName: reOrderBasket")
        @POST("orderhistory/reorder")
        fun reOrderBasket(
            @Query("orderIdentifier") orderIdentifier: String,
            @Query("api-version") apiVersion: Float = 1f
        ): Single<Basket>
    }

    /**
     * firstOrError takes one API from the replayed stream and turns an empty completion into an
     * error. flatMap then runs the request, so a failed config fetch fails this Single just as a
     * failed request does.
     */
    fun fetchOrderHistory(): Single<OrderHistoryResponse> {
        return apiProvider.firstOrError().flatMap { it.getOrderHistory() }.subscribeOn(
            Schedulers.io()
        )
    }

    fun getOrderTracking(orderIdentifier: String): Single<OrderTracking> {
        return apiProvider.firstOrError().flatMap { it.getOrderTracking(orderIdentifier) }.subscribeOn(
            Schedulers.io()
        )
    }

    fun getTopProducts(): Single<List<Product>> {
        return apiProvider.firstOrError().flatMap { it.getTopProducts() }.subscribeOn(
            Schedulers.io()
        )
    }

    fun reOrderBasket(orderIdentifier: String): Single<Basket> {
        return apiProvider.firstOrError().flatMap { it.reOrderBasket(orderIdentifier) }.subscribeOn(
            Schedulers.io()
        )
    }
}
