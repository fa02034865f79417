/*
 * Wraps the food basket and checkout REST endpoints as RxJava Singles. A shared apiProvider stream
 * fetches the "coopFood" remote config, applies it to one authorized API factory that already has
 * a 400-error detector and a remote-log interceptor, and creates a BasketApi from it.
 * replay(1).autoConnect() starts that fetch on the first subscription and hands the latest created
 * API to later callers. Each public method takes that API, calls one endpoint and subscribes on
 * the IO scheduler, so basket validation failures reach subscribers as ApiException errors.
 */
package dk.meldenia.coopplus.coopfood.data.basket

import com.google.gson.Gson
import dk.meldenia.coopplus.coopfood.data.CoopFoodError
import dk.meldenia.coopplus.coopfood.data.basketcompletion.CompleteBasketRequest
import dk.meldenia.coopplus.coopfood.data.basketcompletion.CompleteBasketResponse
import dk.meldenia.coopplus.coopfood.data.basketcompletion.InitPaymentResponse
import dk.meldenia.coopplus.core.auth.AuthorizedApiFactory
import dk.meldenia.coopplus.core.error.exception.ApiException
import dk.meldenia.coopplus.core.logging.RemoteLogInterceptorBuilder
import dk.meldenia.coopplus.core.persistence.ErrorDetector
import dk.meldenia.coopplus.core.services.ResponseSource
import dk.meldenia.coopplus.core.utils.extensions.peekBodyString
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import okhttp3.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.Headers
import retrofit2.http.POST
import timber.log.Timber

/**
 * The constructor arguments are only read while apiProvider is initialised and are not kept as
 * fields.
 */
class BasketWebService(
        remoteConfigRepository: ResponseSource,
        authServiceApiBuilder: javax.inject.Provider<AuthorizedApiFactory>,
        remoteLogInterceptorBuilder: RemoteLogInterceptorBuilder
) {

    // Turns a 400 response into an ApiException carrying the basket validation status.
    object ValidationErrorHandler : ErrorDetector {
        /**
         * Any status other than 400 passes through untouched, so other failures are left to the
         * factory's remaining handling.
         */
        override fun checkResponse(response: Response, gson: Gson) {
            if (response.code != 400) return
            val bodyString = response.peekBodyString()
            // A body that Gson cannot map to BasketErrorResponse falls into the catch, where it is
            // logged with its code and raw text.
            val basketErrorResponse: BasketErrorResponse = try {
                gson.fromJson(bodyString, BasketErrorResponse::class.java)
            } catch (e: Exception) {
                Timber.e("Unable to extract API error: %s, code=%d, body=%s", e.message, response.code, bodyString)
                // An unparseable 400 still becomes an ApiException, but with the Unknown status
                // and no message name or error payload.
                throw ApiException(CoopFoodError.FACTORY.create(ValidationStatus.Unknown), null, null, response)
            }
            // Every 400 ends in a throw, so this detector never returns normally for that code;
            // the status enum's name serves as the message.
            throw ApiException(
                    CoopFoodError.FACTORY.create(basketErrorResponse.validationStatus),
                    basketErrorResponse.validationStatus.name,
                    basketErrorResponse,
                    response
            )
        }
    }

    /**
     * Every endpoint sends security level LOW and an action name matching its method, and every
     * path pins api-version=1.0.
     */
    interface BasketApi {
        @Headers("X-SecurityLevel: LOW", "X-ActionName: getBasket")
        @GET("basket?api-version=1.0")
        fun getBasket(): Single<Basket>

        @Headers("X-SecurityLevel: LOW", "X-ActionName: clearBasket")
        @DELETE("basket?api-version=1.0")
        fun clearBasket(): Single<Basket>

        @Headers("X-SecurityLevel: LOW", "X-ActionName: addOrUpdateItem")
        @POST("basket/lineitem?api-version=1.0")
        fun addOrUpdateItem(@Body items: List<ItemUpdateBody>): Single<Basket>

        @Headers("X-SecurityLevel: LOW", "X-ActionName: addVoucher")
        @POST("voucher?api-version=1.0")
        fun addVoucher(@Body voucherBody: VoucherBody): Single<Basket>

        @Headers("X-SecurityLevel: LOW", "X-ActionName: deleteVoucher")
        @HTTP(method = "DELETE", path = "voucher?api-version=1.0", hasBody = true)
        fun deleteVoucher(@Body voucherBody: VoucherBody): Single<Basket>

        @Headers("X-SecurityLevel: LOW", "X-ActionName: prepareCheckout")
        @GET("basket/checkout/prepare?api-version=1.0")
        fun prepareCheckout(): Single<Basket>

        @Headers("X-SecurityLevel: LOW", "X-ActionName: addInvoiceAddress")
        @POST("basket/checkout/invoiceaddress?api-version=1.0")
        fun addInvoiceAddress(@Body billingInfoRequest: BillingInfoRequest): Single<Basket>

        @Headers("X-SecurityLevel: LOW", "X-ActionName: addDeliveryAddress")
        @POST("basket/checkout/delivery?api-version=1.0")
        fun addDeliveryAddress(@Body deliveryInfoRequest: DeliveryInfoRequest): Single<Basket>

        @Headers("X-SecurityLevel: LOW", "X-ActionName: completeBasket")
        @POST("basket/checkout/complete?api-version=1.0")
        fun completeBasket(@Body orderCompleteRequest: CompleteBasketRequest): Single<CompleteBasketResponse>

        @Headers("X-SecurityLevel: LOW", "X-ActionName: initiatePayment")
        @POST("basket/checkout/initiatepayment?api-version=1.0")
        fun initiatePayment(): Single<InitPaymentResponse>
    }

    // Shares the latest configured API instance with all callers.
    private val apiProvider = run {
        // The factory is taken from the Provider once and configured before any config arrives;
        // every later config emission reuses this same instance.
        val authApi = authServiceApiBuilder.get().apply {
            withErrorDetector(ValidationErrorHandler)
            withInterceptor(remoteLogInterceptorBuilder.buildFor("FoodBasket"))
        }

        // Each emitted config is applied to the shared factory before a new BasketApi is created
        // from it.
        remoteConfigRepository.fetchResponse("coopFood")
                .map { config ->
                    authApi.withConfig(config)
                    authApi.create(BasketApi::class.java)
                }
                .map { it }
                .replay(1)
                .autoConnect()
    }

    /**
     * firstOrError completes with the replayed API instance, or with the config stream's error; if
     * the stream completes without a value, it fails with NoSuchElementException.
     */
    fun getBasket(): Single<Basket> = apiProvider.firstOrError().flatMap { it.getBasket() }.subscribeOn(Schedulers.io())

    fun clearBasket(): Single<Basket> = apiProvider.firstOrError().flatMap { it.clearBasket() }.subscribeOn(Schedulers.io())

    fun updateItems(updateBodies: List<ItemUpdateBody>): Single<Basket> = apiProvider.firstOrError().flatMap { it.addOrUpdateItem(updateBodies) }.subscribeOn(Schedulers.io())

    /**
     * The bare code is wrapped in a VoucherBody; deleteVoucher sends the same body shape.
     */
    fun addVoucher(voucherCode: String): Single<Basket> = apiProvider.firstOrError().flatMap { it.addVoucher(VoucherBody(voucherCode)) }.subscribeOn(Schedulers.io())

    fun deleteVoucher(voucherCode: String): Single<Basket> = apiProvider.firstOrError().flatMap { it.deleteVoucher(VoucherBody(voucherCode)) }.subscribeOn(Schedulers.io())

    fun prepareCheckout(): Single<Basket> = apiProvider.firstOrError().flatMap { it.prepareCheckout() }.subscribeOn(Schedulers.io())

    fun addBillingInfo(billingInfoRequest: BillingInfoRequest): Single<Basket> = apiProvider.firstOrError().flatMap { it.addInvoiceAddress(billingInfoRequest) }.subscribeOn(Schedulers.io())

    fun addDeliveryInfo(deliveryInfoRequest: DeliveryInfoRequest): Single<Basket> = apiProvider.firstOrError().flatMap { it.addDeliveryAddress(deliveryInfoRequest) }.subscribeOn(Schedulers.io())

    /**
     * The order code is wrapped in a CompleteBasketRequest before posting.
     */
    fun completeBasket2(orderCode: String): Single<CompleteBasketResponse> = apiProvider.firstOrError().flatMap { it.completeBasket(CompleteBasketRequest(orderCode)) }.subscribeOn(Schedulers.io())

    fun initiatePayment2(): Single<InitPaymentResponse> = apiProvider.firstOrError().flatMap { it.initiatePayment() }.subscribeOn(Schedulers.io())

}
