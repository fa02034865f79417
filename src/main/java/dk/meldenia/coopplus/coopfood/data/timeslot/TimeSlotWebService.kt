/*
 * Calls the time slot and store endpoints through a Retrofit interface, using an API instance that
 * is rebuilt each time the coopFood remote config emits. Each public method takes the first
 * available API, makes one request and subscribes on the IO scheduler, so it returns a Single. One
 * shared builder gets an error detector and a logging interceptor before any config arrives. Later
 * configs only change that builder's config.
 */
package dk.meldenia.coopplus.coopfood.data.timeslot

import dk.meldenia.coopplus.core.auth.AuthorizedApiFactory
import dk.meldenia.coopplus.core.error.HttpStatusErrorHandler
import dk.meldenia.coopplus.core.logging.RemoteLogInterceptorBuilder
import dk.meldenia.coopplus.core.services.ResponseSource
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import javax.inject.Provider
import org.threeten.bp.LocalDate
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query

class TimeSlotWebService(
    remoteConfigRepository: ResponseSource,
    authServiceApiBuilder: Provider<AuthorizedApiFactory>,
    remoteLogInterceptorBuilder: RemoteLogInterceptorBuilder
) {

    /**
     * autoConnect subscribes upstream only when the first request subscribes, so the config is not
     * fetched until then.
     */
    private val apiProvider: Observable<TimeSlotApi>

    init {
        // The factory is taken from the Provider once and reused, so every config emission changes
        // this same builder.
        val builder =
            authServiceApiBuilder.get().apply {
                withErrorDetector(HttpStatusErrorHandler)
                // The interceptor is tagged FoodOrderHistory for every call this service makes,
                // time slot calls included.
                withInterceptor(remoteLogInterceptorBuilder.buildFor("FoodOrderHistory"))
            }

        // Rebuilds the API for each config and shares the latest one with all subscribers
        apiProvider = remoteConfigRepository
            .fetchResponse("coopFood")
            .map {
                // withConfig runs before create so the new API uses this emission's config.
                builder.withConfig(it)
                builder.create(TimeSlotApi::class.java)
            }
            .map { it }
            .replay(1)
            .autoConnect()
    }

    /**
     * firstOrError takes the API that is current when subscribed. If the config stream completes
     * without emitting, the Single fails with NoSuchElementException.
     */
    fun checkTimeSlot2(timeSlotId: Int, zipCode: Int, storeId: String): Single<TimeSlotChanges> =
        apiProvider
            .firstOrError()
            .flatMap { it.checkTimeSlot(CheckTimeSLotBody(timeSlotId, zipCode, storeId)) }
            .subscribeOn(Schedulers.io())

    fun fetchStores(zipCode: Int): Single<CoopFoodStoresResponse> =
        apiProvider
            .firstOrError()
            .flatMap { it.getStoresForDelivery(zipCode) }
            .subscribeOn(Schedulers.io())

    /**
     * When storeId is null, Retrofit leaves the storeId query parameter out.
     */
    fun fetchTimeSlots(
        zipCode: Int,
        startDate: LocalDate,
        endDate: LocalDate,
        deliveryType: DeliveryType,
        storeId: String?
    ): Single<TimeSlotsResponse> =
        apiProvider
            .firstOrError()
            .flatMap { it.getTimeSlotsForZipCode(zipCode, startDate, endDate, deliveryType, storeId) }
            .subscribeOn(Schedulers.io())

    /**
     * The order id travels as a string inside the request body.
     */
    fun reserveTimeSlot2(timeSlotId: Int, orderId: Int): Single<SelectableTimeSlot> =
        apiProvider
            .firstOrError()
            .flatMap { it.reserveTimeSlot(ReserveTimeSLotBody(timeSlotId, orderId.toString())) }
            .subscribeOn(Schedulers.io())

    /**
     * The check and reserve endpoints fix api-version in their path. Search and stores pass it as
     * a query parameter that defaults to 1.0 when the caller omits it.
     */
    interface TimeSlotApi {

        @POST("timeslot/check?api-version=1.0")
        @Headers(
            "X-SecurityLevel: LOW",
            "X-ActionName: checkTimeSlot"
        )
        fun checkTimeSlot(@Body body: CheckTimeSLotBody): Single<TimeSlotChanges>

        @GET("timeslot/search")
        @Headers(
            "X-SecurityLevel: LOW",
            "X-ActionName: getTimeSlotsForZipCode"
        )
        fun getTimeSlotsForZipCode(
            @Query("zipCode") zipCode: Int,
            @Query("deliveryFrom") deliveryFrom: LocalDate,
            @Query("deliveryTo") deliveryTo: LocalDate,
            @Query("deliveryType") deliveryType: DeliveryType,
            @Query("storeId") storeId: String?,
            @Query("api-version") apiVersion: Float = 1.0f
        ): Single<TimeSlotsResponse>

        @GET("timeslot/stores")
        @Headers(
            "X-SecurityLevel: LOW",
            "X-ActionName: getStore"
        )
        fun getStoresForDelivery(
            @Query("zipCode") zipCode: Int,
            @Query("api-version") apiVersion: Float = 1.0f
        ): Single<CoopFoodStoresResponse>

        @POST("timeslot/reserve?api-version=1.0")
        @Headers(
            "X-SecurityLevel: LOW",
            "X-ActionName: reserveTimeSlot"
        )
        fun reserveTimeSlot(@Body body: ReserveTimeSLotBody): Single<SelectableTimeSlot>
    }
}
