/*
 * Provides Rx wrappers around three Retrofit payment APIs. Each API comes from an
 * AuthorizedApiFactory that is configured with the remote response fetched for one key ("member",
 * "payment" or "pos"). That response is cached with replay(1).autoConnect(), so the fetch and
 * create run once, on the first subscription, and later callers reuse the last created API. Every
 * public method takes that API with firstOrError and flatMaps into a single HTTP call. Several
 * calls also send an X-CustomParams header: Gson JSON of a payment or receipt id plus the
 * base64-encoded store name.
 */
package dk.meldenia.coopplus.payment.data.core

import com.google.gson.Gson
import dk.meldenia.coopplus.core.auth.AuthorizedApiFactory
import dk.meldenia.coopplus.core.error.CodedApiErrorHandler
import dk.meldenia.coopplus.core.error.CppApiError
import dk.meldenia.coopplus.core.error.exception.ApiException
import dk.meldenia.coopplus.core.logging.RemoteLog
import dk.meldenia.coopplus.core.logging.RemoteLogInterceptorBuilder
import dk.meldenia.coopplus.core.model.money.Amount
import dk.meldenia.coopplus.core.optional.Optional
import dk.meldenia.coopplus.core.persistence.interceptor.SignatureInterceptor
import dk.meldenia.coopplus.core.services.ResponseSource
import dk.meldenia.coopplus.core.utils.extensions.encodeToBase64
import dk.meldenia.coopplus.payment.data.BeginPaymentResponse
import dk.meldenia.coopplus.payment.data.CoopPaymentMethod
import dk.meldenia.coopplus.payment.data.FreemiumConversionPaymentRequest
import dk.meldenia.coopplus.payment.data.FreemiumConversionPaymentResponse
import dk.meldenia.coopplus.payment.data.FreemiumPaymentMethodsResponse
import dk.meldenia.coopplus.payment.data.NewPaymentInfo
import dk.meldenia.coopplus.payment.data.Payment
import dk.meldenia.coopplus.payment.data.PaymentInfo
import dk.meldenia.coopplus.payment.data.PaymentOptions
import dk.meldenia.coopplus.payment.data.PaymentStatus
import dk.meldenia.coopplus.payment.data.PosReceiptIdRequest
import dk.meldenia.coopplus.payment.data.VirtualPosPaymentRequest
import io.reactivex.Completable
import io.reactivex.Single
import javax.inject.Provider
import okhttp3.Interceptor
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Only gson is kept as a field; the other constructor arguments are used solely while the three
 * providers below are initialised.
 */
class PaymentWebService(
    private val gson: Gson,
    remoteConfigRepository: ResponseSource,
    remoteLogInterceptorBuilder: RemoteLogInterceptorBuilder,
    authServiceApiBuilder: Provider<AuthorizedApiFactory>,
    xSignatureInterceptor: SignatureInterceptor
) {

    /**
     * Runs with the log entry as receiver (bound to logger). For an ApiException whose error is
     * INVALID_PIN or PIN_REQUIRED it sets level INFO and a fixed message; any other error leaves
     * the entry unchanged. It must stay declared above the providers, because Kotlin runs property
     * initialisers in order and they would otherwise read it uninitialised.
     */
    private val logInterceptor: Interceptor = remoteLogInterceptorBuilder.withCustomLogEnhancement { error, _, _ -> val logger = this
        when ((error as? ApiException)?.error) {
            CppApiError.INVALID_PIN -> logger.level(RemoteLog.Level.INFO).message("Invalid Pin")
            CppApiError.PIN_REQUIRED -> logger.level(RemoteLog.Level.INFO).message("Pin Required")
            else -> Unit
        }
    }.buildFor("payment")

    /**
     * withConfig and create run inside map, on the builder receiver, only when the "member"
     * response emits. replay(1).autoConnect() subscribes upstream on first use and hands every
     * later subscriber the latest PaymentApi immediately. If the response emits again, the builder
     * is reconfigured and the newer API replaces the cached one.
     */
    private val paymentApiProvider = authServiceApiBuilder.get().run {
        withErrorDetector(CodedApiErrorHandler(CppApiError.FACTORY))
        withInterceptor(logInterceptor)
        remoteConfigRepository.fetchResponse("member")
            .map {
                withConfig(it)
                create(PaymentApi::class.java)
            }.map { it }
            .replay(1)
            .autoConnect()
    }

    /**
     * Same pattern as paymentApiProvider, but it uses the "payment" response and also registers
     * the SignatureInterceptor through withLoggingInterceptor, ahead of the shared log
     * interceptor.
     */
    private val mobileAppPaymentApiProvider = authServiceApiBuilder.get().run {
        withErrorDetector(CodedApiErrorHandler(CppApiError.FACTORY))
        withLoggingInterceptor(xSignatureInterceptor)
        withInterceptor(logInterceptor)
        remoteConfigRepository.fetchResponse("payment")
            .map {
                withConfig(it)
                create(MobileAppPaymentApi::class.java)
            }.map { it }
            .replay(1)
            .autoConnect()
    }

    /**
     * No error detector is registered here, so responses from this API are not run through
     * CodedApiErrorHandler, unlike the other two providers.
     */
    private val posReceiptApiProvider = authServiceApiBuilder.get().run {
        withInterceptor(logInterceptor)
        remoteConfigRepository.fetchResponse("pos")
            .map {
                withConfig(it)
                create(PosReceiptApi::class.java)
            }.map { it }
            .replay(1)
            .autoConnect()
    }

    /**
     * Creates a receipt id for a freemium conversion payment.
     */
    fun createReceiptId2(): Single<String> {
        // firstOrError turns a provider that completes without emitting into a
        // NoSuchElementException error instead of a Single that never finishes.
        return posReceiptApiProvider
            .firstOrError()
            .flatMap { it.createReceiptId(PosReceiptIdRequest("FreemiumConversion")) }
    }

    /**
     * The endpoint's response body is read directly as a String, the receipt id.
     */
    interface PosReceiptApi {

        @Headers("X-SecurityLevel: LOW", "X-ActionName: createReceiptId")
        @POST("posreceipts/receiptid")
        fun createReceiptId(@Body posReceiptIdRequest: PosReceiptIdRequest): Single<String>
    }

    /**
     * Creates a new payment transaction.
     */
    fun createPayment2(newPaymentInfo: NewPaymentInfo, memberId: Long): Single<Payment> =
        paymentApiProvider
            .firstOrError()
            .flatMap { it.createPayment(memberId, newPaymentInfo) }

    fun fetchPaymentMethods2(paymentId: String? = null, receiptId: String? = null, memberId: Long) =
        mobileAppPaymentApiProvider
            .firstOrError()
            .flatMap { it.fetchPaymentMethods(memberId, paymentId, receiptId) }

    /**
     * The non-null assertion throws inside map, so a response without methods reaches subscribers
     * as an onError NullPointerException.
     */
    fun fetchFreemiumMethods(memberId: Long) =
        mobileAppPaymentApiProvider
            .firstOrError()
            .flatMap { it.fetchFreemiumPaymentMethods(memberId) }
            .map { it.methods!! }

    fun createVirtualPosPayment2(paymentInfo: PaymentInfo, paymentOptions: PaymentOptions, memberId: Long) =
        mobileAppPaymentApiProvider
            .firstOrError()
            .flatMap {
                // Currency is always "DKK"; the amount value is copied from paymentInfo.amount
                // unchanged, with no conversion in this code.
                val request = VirtualPosPaymentRequest(
                    paymentMethodIds = paymentOptions.paymentMethodIds,
                    pin = paymentOptions.pin,
                    deviceId = paymentInfo.deviceId,
                    amount = Amount(currency = "DKK", value = paymentInfo.amount),
                    storeId = paymentInfo.storeId
                )

                // The receipt id serves both as the URL path segment and, through
                // receiptLogParams, as "payment_id" in the custom params header.
                it.createVirtualPosPayment(memberId, paymentInfo.receiptId, request, gson.toJson(receiptLogParams(paymentInfo)))
            }

    /**
     * Begins a new payment.
     */
    fun beginPayment2(paymentId: String, memberId: Long) =
        mobileAppPaymentApiProvider
            .firstOrError()
            .flatMap { it.beginPayment(memberId, paymentId) }

    /**
     * A response whose transactionId is null becomes an absent Optional, not an error.
     */
    fun buyMembership2(body: FreemiumConversionPaymentRequest, memberId: Long): Single<Optional<String>> =
        mobileAppPaymentApiProvider
            .firstOrError()
            .flatMap { it.buyMembership(memberId, body) }
            .map { Optional.fromNullable(it.transactionId) }

    /**
     * Returns a payment status for a payment
     */
    fun getPaymentStatus2(payment: Payment, memberId: Long) =
        paymentApiProvider
            .firstOrError()
            .flatMap { it.getPaymentStatus(memberId, payment.paymentId, gson.toJson(paymentLogParams(payment))) }

    /**
     * Returns a payment status for a payment
     */
    fun getPaymentStatusById(paymentId: String, memberId: Long) =
        paymentApiProvider
            .firstOrError()
            .flatMap { it.getPaymentStatus(memberId, paymentId) }


    /**
     * Returns the payment status for a receipt
     */
    fun getVirtualPosPaymentStatus2(receiptId: String, memberId: Long) =
        paymentApiProvider
            .firstOrError()
            .flatMap { it.getVirtualPosPaymentStatus(memberId, receiptId, "{}") }

    /**
     * Confirms a payment with the given payment options
     */
    fun confirmPayment2(payment: Payment, paymentOptions: PaymentOptions, memberId: Long) =
        mobileAppPaymentApiProvider
            .firstOrError()
            .flatMap { it.confirmPayment(memberId, payment.paymentId, paymentOptions, gson.toJson(paymentLogParams(payment))) }

    /**
     * Unlike confirmPayment2, it has only an id, so the custom params header falls back to the
     * interface default "{}".
     */
    fun confirmPaymentById(paymentId: String, paymentOptions: PaymentOptions, memberId: Long) =
        mobileAppPaymentApiProvider
            .firstOrError()
            .flatMap { it.confirmPayment(memberId, paymentId, paymentOptions) }

    /**
     * Cancels a payment
     */
    fun cancelPayment2(payment: Payment, memberId: Long) =
        paymentApiProvider
            .firstOrError()
            .flatMapCompletable { it.cancelPayment(memberId, payment.paymentId, gson.toJson(paymentLogParams(payment))) }

    /**
     * Confirms the Mobile Pay step has been completed
     */
    fun completeMobilePayStep(payment: Payment, memberId: Long) =
        paymentApiProvider
            .firstOrError()
            .flatMapCompletable {
                // ignoreElement drops the returned PaymentStatus, so callers only learn success or
                // failure; confirmMobilePayStep below keeps the status.
                it.confirmMobilePayStepCompleted(memberId, payment.paymentId, gson.toJson(paymentLogParams(payment)))
                    .ignoreElement()
            }

    /**
     * Uses the interface default, so X-CustomParams is "{}".
     */
    fun confirmMobilePayStep(paymentId: String, memberId: Long) =
        paymentApiProvider
            .firstOrError()
            .flatMap { it.confirmMobilePayStepCompleted(memberId, paymentId) }

    /**
     * Goes through paymentApiProvider even though the create call for the same receipt uses the
     * mobile app API.
     */
    fun confirmVirtualPosPaymentStep(paymentInfo: PaymentInfo, memberId: Long) =
        paymentApiProvider
            .firstOrError()
            .flatMap { it.confirmVirtualPosMobilePayStepCompleted(memberId, paymentInfo.receiptId, gson.toJson(receiptLogParams(paymentInfo))) }

    /**
     * Gson serialises this to {"payment_id":"p1","store_name":"…"} for paymentId "p1". The store
     * name is passed through encodeToBase64 first.
     */
    private fun paymentLogParams(payment: Payment) =
        mapOf(
            "payment_id" to payment.paymentId,
            "store_name" to payment.storeInfo.storeName.encodeToBase64()
        )

    /**
     * Puts the receipt id under the same "payment_id" key, so receipt-based calls fill the header
     * in the same shape as payment-based ones.
     */
    private fun receiptLogParams(paymentInfo: PaymentInfo) =
        mapOf(
            "payment_id" to paymentInfo.receiptId,
            "store_name" to paymentInfo.storeName.encodeToBase64()
        )

    /**
     * Paths are relative to the base set by the "member" response and start directly with the
     * member id. Every call is marked X-SecurityLevel LOW.
     */
    interface PaymentApi {

        @Headers("X-SecurityLevel: LOW", "X-ActionName: createPayment")
        @POST("{memberId}/payments")
        fun createPayment(
            @Path("memberId") memberId: Long,
            @Body newPaymentInfo: NewPaymentInfo
        ): Single<Payment>

        // getVirtualPosPaymentStatus2 always sends "{}" here, because this method declares no
        // default for the header.
        @GET("{memberId}/payments/receiptid/{receiptId}")
        @Headers("X-SecurityLevel: LOW", "X-ActionName: getVirtualPosPaymentStatus")
        fun getVirtualPosPaymentStatus(
            @Path("memberId") memberId: Long,
            @Path("receiptId") receiptId: String,
            @Header("X-CustomParams") customParamsJson: String
        ): Single<PaymentStatus>

        @Headers("X-SecurityLevel: LOW", "X-ActionName: virtualPosMpCompleted")
        @POST("{memberId}/receipt/{receiptId}/mpcompleted")
        fun confirmVirtualPosMobilePayStepCompleted(
            @Path("memberId") memberId: Long,
            @Path("receiptId") receiptId: String,
            @Header("X-CustomParams") customParamsJson: String
        ): Single<PaymentStatus>

        @Headers("X-SecurityLevel: LOW", "X-ActionName: cancelPayment")
        @POST("{memberId}/payments/{paymentId}/cancel")
        fun cancelPayment(
            @Path("memberId") memberId: Long,
            @Path("paymentId") paymentId: String,
            @Header("X-CustomParams") customParamsJson: String
        ): Completable

        // The "{}" default is what getPaymentStatusById sends; getPaymentStatus2 overrides it with
        // payment log params.
        @GET("{memberId}/payments/{paymentId}")
        @Headers("X-SecurityLevel: LOW", "X-ActionName: getPaymentStatus")
        fun getPaymentStatus(
            @Path("memberId") memberId: Long,
            @Path("paymentId") paymentId: String,
            @Header("X-CustomParams") customParamsJson: String = "{}"
        ): Single<PaymentStatus>

        // Shared by completeMobilePayStep, which passes log params, and confirmMobilePayStep,
        // which relies on this default.
        @Headers("X-SecurityLevel: LOW", "X-ActionName: mpCompleted")
        @POST("{memberId}/payments/{paymentId}/mpcompleted")
        fun confirmMobilePayStepCompleted(
            @Path("memberId") memberId: Long,
            @Path("paymentId") paymentId: String,
            @Header("X-CustomParams") customParamsJson: String = "{}"
        ): Single<PaymentStatus>
    }

    /**
     * Paths start with "members/", and every endpoint statically declares an X-Request-Signature
     * header next to the SignatureInterceptor registered on its provider.
     */
    interface MobileAppPaymentApi {
        @Headers("X-SecurityLevel: LOW", "X-Request-Signature: xxx", "X-ActionName: confirmPayment")
        @POST("members/{memberId}/payments/{paymentId}/confirm")
        fun confirmPayment(
            @Path("memberId") memberId: Long,
            @Path("paymentId") paymentId: String,
            @Body paymentOptions: PaymentOptions,
            @Header("X-CustomParams") customParamsJson: String = "{}"
        ): Single<PaymentStatus>

        @Headers("X-SecurityLevel: LOW", "X-Request-Signature: xxx", "X-ActionName: buyMembership")
        @POST("members/{memberId}/buyMembershipPayments")
        fun buyMembership(
            @Path("memberId") memberId: Long,
            @Body body: FreemiumConversionPaymentRequest
        ): Single<FreemiumConversionPaymentResponse>

        @Headers("X-SecurityLevel: LOW", "X-Request-Signature: xxx", "X-ActionName: beginOnlinePayment")
        @POST("members/{memberId}/online-payments/{paymentId}/begin")
        fun beginPayment(@Path("memberId") memberId: Long, @Path("paymentId") paymentId: String): Single<BeginPaymentResponse>

        @Headers("X-SecurityLevel: LOW", "X-Request-Signature: xxx", "X-ActionName: fetchFreemiumPaymentMethods")
        @GET("members/{memberId}/paymentmethods/freemiumconversion")
        fun fetchFreemiumPaymentMethods(@Path("memberId") memberId: Long): Single<FreemiumPaymentMethodsResponse>

        /**
         * Both query parameters are nullable and are left out of the URL when null.
         */
        @Headers("X-SecurityLevel: LOW", "X-Request-Signature: xxx", "X-ActionName: fetchPaymentMethods")
        @GET("members/{memberId}/paymentmethods")
        fun fetchPaymentMethods(
            @Path("memberId") memberId: Long,
            @Query("paymentId") paymentId: String?,
            @Query("receiptId") receiptId: String?
        ): Single<List<CoopPaymentMethod>>

        @Headers("X-SecurityLevel: LOW", "X-Request-Signature: xxx", "X-ActionName: createVirtualPosPayment")
        @POST("members/{memberId}/payments/receiptid/{receiptId}")
        fun createVirtualPosPayment(@Path("memberId") memberId: Long,
                                    @Path("receiptId") receiptId: String,
                                    @Body request: VirtualPosPaymentRequest,
                                    @Header("X-CustomParams") customParamsJson: String
        ): Single<PaymentStatus>
    }
}
