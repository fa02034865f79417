/*
 * Wraps the basket REST API in RxJava `Single` calls. The constructor configures the shared
 * authorized API factory with an error detector and a logging interceptor. It then builds the API
 * from the "scanPayBasket" remote config response and caches it so all calls share it. Each public
 * method takes the cached API, sends one request tagged with a fresh request id, and (except the
 * status fetch) resubscribes through `RetryOnServerTimeout`. `fetchBasket` also zeroes the totals
 * of baskets still waiting for a customer.
 */
package dk.meldenia.coopplus.scanpay.data

import android.os.Build
import com.google.gson.annotations.SerializedName
import dk.meldenia.coopplus.core.auth.AuthorizedApiFactory
import dk.meldenia.coopplus.core.error.NamedApiErrorHandler
import dk.meldenia.coopplus.core.logging.RemoteLogInterceptorBuilder
import dk.meldenia.coopplus.core.persistence.WebServiceBuilder
import dk.meldenia.coopplus.core.persistence.WebServiceConfig
import dk.meldenia.coopplus.core.services.AppInfo
import dk.meldenia.coopplus.core.services.ResponseSource
import dk.meldenia.coopplus.scanpay.withBasketWebServiceLogEnhancer
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.functions.Function
import java.math.BigDecimal
import java.util.UUID
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

class BasketWebService(
        remoteConfigRepository: ResponseSource,
        authServiceApiBuilder: AuthorizedApiFactory,
        remoteLogInterceptorBuilder: RemoteLogInterceptorBuilder
) {
    /**
     * Emits the `BasketApi` built from the remote config. Because of `replay(1)` with
     * `autoConnect`, the first subscriber starts the config fetch. Later subscribers receive the
     * most recent API without fetching again, and a new config emission replaces the cached API.
     */
    private val apiProvider: Observable<BasketApi>

    init {
        // Both settings are applied to the builder before any API is created, because
        // `BasketApiFactory` calls `create2` on this same builder instance when the config
        // arrives.
        authServiceApiBuilder.withErrorDetector(NamedApiErrorHandler(BasketError.FACTORY))
        // Each request made through the created API passes through a remote-log interceptor tagged
        // "basket", with the basket-specific log enhancer applied.
        authServiceApiBuilder.withInterceptor(
                remoteLogInterceptorBuilder
                        .withBasketWebServiceLogEnhancer()
                        .buildFor("basket"))
        // Nothing is fetched here: the chain only runs once a public method subscribes.
        // `IdentityMapper` passes each API through unchanged.
        apiProvider = remoteConfigRepository
                .fetchResponse("scanPayBasket")
                .map(BasketApiFactory(authServiceApiBuilder))
                .map(IdentityMapper<BasketWebService.BasketApi>())
                .replay(1)
                .autoConnect()
    }

    companion object {
        /**
         * Built once when the companion is initialised and sent as the default `Client-Version`
         * header. For example, SDK 30 gives "Android-30/MemberApp/" followed by the app version.
         */
        private val userAgent = "Android-${Build.VERSION.SDK_INT}/MemberApp/${AppInfo.appVersion}"
    }

    /**
     * Returns "|android-" followed by a random UUID. It is called inside each `flatMap` lambda, so
     * a retry, which resubscribes and reruns the lambda, sends a new request id rather than
     * repeating the old one.
     */
    private fun newRequestId(): String {
        return "|android-${UUID.randomUUID()}"
    }

    /**
     * `firstOrError` takes the cached API or fails with `NoSuchElementException` if the provider
     * completes empty. The result is the updated `Basket` returned by PUT baskets/{id}/customer.
     */
    fun addCustomer(basketId: String, customerId: String): Single<Basket> =
            apiProvider
                    .firstOrError()
                    .flatMap { service ->
                        service.addCustomer(newRequestId(), basketId, AddCustomerRequest(customerId))
                    }
                    .retryWhen(RetryOnServerTimeout())

    /**
     * Posts the scanned SKU to baskets/{id}/items and returns the whole basket as the server sends
     * it back.
     */
    fun addItem(basketId: String, sku: String): Single<Basket> {
        return apiProvider
                .firstOrError()
                .flatMap { service ->
                    service.addItem(newRequestId(), basketId, AddItemRequest(sku))
                }
                .retryWhen(RetryOnServerTimeout())
    }

    fun cancelBasket(basketId: String, reason: CancellationReason): Single<BasketStatus> =
            apiProvider
                    .firstOrError()
                    .flatMap { service ->
                        service.cancelBasket(newRequestId(), basketId, CancelBasketRequest(reason))
                    }
                    .retryWhen(RetryOnServerTimeout())

    /**
     * Sends DELETE to baskets/{id}/checkout, the reverse of `checkoutBasket`, and returns the full
     * basket rather than a status.
     */
    fun cancelBasketPayment(basketId: String): Single<Basket> =
            apiProvider
                    .firstOrError()
                    .flatMap { service ->
                        service.cancelBasketPayment(newRequestId(), basketId)
                    }
                    .retryWhen(RetryOnServerTimeout())


    /**
     * Sends PUT to baskets/{id}/checkout and returns the resulting `BasketStatus`.
     */
    fun checkoutBasket(basketId: String): Single<BasketStatus> =
            apiProvider.firstOrError()
                    .flatMap { service ->
                        service.checkoutBasket(newRequestId(), basketId)
                    }
                    .retryWhen(RetryOnServerTimeout())

    /**
     * Calls the API's `completeBasket`, which is PUT baskets/{id}/complete, and returns the
     * resulting status.
     */
    fun confirmBasket(basketId: String): Single<BasketStatus> =
            apiProvider
                    .firstOrError()
                    .flatMap { service ->
                        service.completeBasket(newRequestId(), basketId)
                    }
                    .retryWhen(RetryOnServerTimeout())

    /**
     * The only call without a basket id: all three identifiers travel in the POST body, and the
     * server's new `Basket` is returned.
     */
    fun createBasket(storeId: String, customerId: String, terminalId: String): Single<Basket> {
        return apiProvider
                .firstOrError()
                .flatMap { service ->
                    service.createBasket(newRequestId(), CreateBasketRequest(storeId, customerId, terminalId))
                }
                .retryWhen(RetryOnServerTimeout())
    }

    /**
     * `PendingBasketNormalizer` runs after the retry stage, so it only sees the basket from the
     * attempt that succeeded.
     */
    fun fetchBasket(basketId: String): Single<Basket> {
        return apiProvider
                .firstOrError()
                .flatMap { service ->
                    service.fetchBasket(newRequestId(), basketId)
                }
                .retryWhen(RetryOnServerTimeout())
                .map(PendingBasketNormalizer)
    }

    /**
     * Has no `retryWhen`, so a server timeout reaches the subscriber as an error on the first
     * failure.
     */
    fun fetchBasketStatus(basketId: String): Single<BasketStatus> {
        return apiProvider
                .firstOrError()
                .flatMap { service ->
                    service.fetchBasketStatus(newRequestId(), basketId)
                }
    }

    /**
     * Sends POST to baskets/{id}/refresh with no body and returns the basket the server sends
     * back.
     */
    fun refreshBasket(basketId: String): Single<Basket> {
        return apiProvider
                .firstOrError()
                .flatMap { service ->
                    service.refreshBasket(newRequestId(), basketId)
                }
                .retryWhen(RetryOnServerTimeout())
    }

    /**
     * `itemId` fills the path segment of DELETE baskets/{id}/items/{itemId}, and the remaining
     * basket is returned.
     */
    fun removeItem(basketId: String, itemId: Long): Single<Basket>  {
        return apiProvider
                .firstOrError()
                .flatMap { service ->
                    service.removeItem(newRequestId(), basketId, itemId)
                }
                .retryWhen(RetryOnServerTimeout())
    }

    /**
     * The new quantity travels in the body; the basket and item ids go into the path.
     */
    fun updateItem(basketId: String, itemId: Long, quantity: Int): Single<Basket> {
        return apiProvider
                .firstOrError()
                .flatMap { service ->
                    service.updateItem(newRequestId(), basketId, itemId, UpdateItemRequest(quantity))
                }
                .retryWhen(RetryOnServerTimeout())
    }

    private data class CreateBasketRequest(@SerializedName("storeId") private val storeId: String, @SerializedName("customerId") private val customerId: String, @SerializedName("terminalId") private val terminalId: String)

    data class AddCustomerRequest(@SerializedName("customerId") private val customerId: String)

    data class AddItemRequest(@SerializedName("sku") val sku: String)

    private data class UpdateItemRequest(@SerializedName("quantity") private val quantity: Int)

    /**
     * Body of the DELETE request sent by `cancelBasket`. Its only key is "reason".
     */
    private data class CancelBasketRequest(@SerializedName("reason") private val reason: CancellationReason)

    /**
     * Retrofit definition of the basket endpoints. Each method takes the `Request-Id` header from
     * the caller and defaults `Client-Version` to `userAgent`, and each also sends fixed
     * `X-SecurityLevel` and `X-ActionName` headers. The public methods never pass `clientVersion`,
     * so the default is what reaches the server.
     */
    private interface BasketApi {

        // POST /baskets
        @Headers("X-SecurityLevel: LOW", "X-ActionName: create")
        @POST("baskets")
        fun createBasket(
                @Header("Request-Id") requestId: String,
                @Body request: CreateBasketRequest,
                @Header("Client-Version") clientVersion: String = BasketWebService.userAgent): Single<Basket>

        // GET /baskets/:id
        @Headers("X-SecurityLevel: LOW", "X-ActionName: fetch")
        @GET("baskets/{basketId}")
        fun fetchBasket(
                @Header("Request-Id") requestId: String,
                @Path("basketId") basketId: String,
                @Header("Client-Version") clientVersion: String = BasketWebService.userAgent): Single<Basket>

        // GET /baskets/:id/status
        @Headers("X-SecurityLevel: LOW", "X-ActionName: fetchStatus")
        @GET("baskets/{basketId}/status")
        fun fetchBasketStatus(
                @Header("Request-Id") requestId: String,
                @Path("basketId") basketId: String,
                @Header("Client-Version") clientVersion: String = BasketWebService.userAgent): Single<BasketStatus>

        // PUT /baskets/:id/customer
        @Headers("X-SecurityLevel: LOW", "X-ActionName: fetch")
        @PUT("baskets/{basketId}/customer")
        fun addCustomer(
                @Header("Request-Id") requestId: String,
                @Path("basketId") basketId: String,
                @Body request: AddCustomerRequest,
                @Header("Client-Version") clientVersion: String = BasketWebService.userAgent): Single<Basket>

        // POST /baskets/:id/items
        @Headers("X-SecurityLevel: LOW", "X-ActionName: addItem")
        @POST("baskets/{basketId}/items")
        fun addItem(
                @Header("Request-Id") requestId: String,
                @Path("basketId") basketId: String,
                @Body request: AddItemRequest,
                @Header("Client-Version") clientVersion: String = BasketWebService.userAgent): Single<Basket>

        // PUT /baskets/:id/items/:itemId
        @Headers("X-SecurityLevel: LOW", "X-ActionName: updateItem")
        @PUT("baskets/{basketId}/items/{itemId}")
        fun updateItem(
                @Header("Request-Id") requestId: String,
                @Path("basketId") basketId: String,
                @Path("itemId") itemId: Long,
                @Body request: UpdateItemRequest,
                @Header("Client-Version") clientVersion: String = BasketWebService.userAgent): Single<Basket>

        // DELETE /baskets/:id/items/:itemId
        @Headers("X-SecurityLevel: LOW", "X-ActionName: removeItem")
        @DELETE("baskets/{basketId}/items/{itemId}")
        fun removeItem(
                @Header("Request-Id") requestId: String,
                @Path("basketId") basketId: String,
                @Path("itemId") itemId: Long,
                @Header("Client-Version") clientVersion: String = BasketWebService.userAgent): Single<Basket>

        // PUT /baskets/:id/checkout
        @Headers("X-SecurityLevel: LOW", "X-ActionName: checkout")
        @PUT("baskets/{basketId}/checkout")
        fun checkoutBasket(
                @Header("Request-Id") requestId: String,
                @Path("basketId") basketId: String,
                @Header("Client-Version") clientVersion: String = BasketWebService.userAgent): Single<BasketStatus>

        // DELETE /baskets/:id/checkout
        @Headers("X-SecurityLevel: LOW", "X-ActionName: cancelPayment")
        @DELETE("baskets/{basketId}/checkout")
        fun cancelBasketPayment(
                @Header("Request-Id") requestId: String,
                @Path("basketId") basketId: String,
                @Header("Client-Version") clientVersion: String = BasketWebService.userAgent): Single<Basket>

        // POST /baskets/:id/refresh
        @Headers("X-SecurityLevel: LOW", "X-ActionName: refresh")
        @POST("baskets/{basketId}/refresh")
        fun refreshBasket(
                @Header("Request-Id") requestId: String,
                @Path("basketId") basketId: String,
                @Header("Client-Version") clientVersion: String = BasketWebService.userAgent): Single<Basket>

        // PUT /baskets/:id/complete
        @Headers("X-SecurityLevel: LOW", "X-ActionName: complete")
        @PUT("baskets/{basketId}/complete")
        fun completeBasket(
                @Header("Request-Id") requestId: String,
                @Path("basketId") basketId: String,
                @Header("Client-Version") clientVersion: String = BasketWebService.userAgent): Single<BasketStatus>


        // DELETE /baskets/:id
        @Headers("X-SecurityLevel: LOW", "X-ActionName: cancel")
        @HTTP(method = "DELETE", path = "baskets/{basketId}", hasBody = true)
        fun cancelBasket(
                @Header("Request-Id") requestId: String,
                @Path("basketId") basketId: String,
                @Body request: CancelBasketRequest,
                @Header("Client-Version") clientVersion: String = BasketWebService.userAgent): Single<BasketStatus>

    }

    /**
     * Turns each emitted `WebServiceConfig` into a `BasketApi`.
     */
    private class BasketApiFactory(
            private val webServiceBuilder: WebServiceBuilder
    ): Function<WebServiceConfig, BasketApi> {
        override fun apply(config: WebServiceConfig): BasketApi {
            // The builder is shared with the constructor's setup and is mutated here. Each config
            // emission therefore reconfigures the same builder before `create2` is called on it.
            webServiceBuilder.withConfig(config)
            return webServiceBuilder.create2(BasketApi::class.java)
        }
    }

    /**
     * Returns its input unchanged. In `apiProvider` it leaves each emitted API as it is.
     */
    private class IdentityMapper<T : Any> :Function<T, T> {
        override fun apply(o1: T): T {
            return o1
        }
    }

    /**
     * Applied only to `fetchBasket` results. A basket in state `PENDING_CUSTOMER` is returned as a
     * copy whose `total` has zero amount, tax and discount, while all other fields are kept. For
     * example, an amount of 125.50 becomes 0.
     */
    internal object PendingBasketNormalizer : Function<Basket, Basket> {
        override fun apply(basket: Basket): Basket {
            return if(basket.state == BasketState.PENDING_CUSTOMER) {
                // A basket still waiting for its customer is given zero totals
                basket.copy(total = Price(amount = BigDecimal.ZERO, tax = BigDecimal.ZERO, discount = BigDecimal.ZERO))
            } else {
                // Baskets in any other state are returned as the same instance, untouched.
                basket
            }
        }
    }
}
