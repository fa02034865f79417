/*
 * Declares Retrofit endpoints that read, confirm and cancel a payment by its id, each tagged with
 * an X-ActionName header. The status and cancel calls send fixed X-Scopes values, while confirm
 * takes its scopes from the caller.
 */
package dk.meldenia.coopplus.payment.data.core

import dk.meldenia.coopplus.payment.data.PaymentOptions
import dk.meldenia.coopplus.payment.data.PaymentStatus
import io.reactivex.Completable
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path

internal interface PosPaymentApi {
    @GET("v1/payments/{paymentId}/state")
    @Headers("X-ActionName: getPaymentState", "X-Scopes: payment offline_access")
    fun paymentStatus(@Path("paymentId") paymentId: String): Single<PaymentStatus>

    /**
     * The caller must supply the X-Scopes value on each call, and any response body is discarded
     * because the method returns a Completable.
     */
    @Headers("X-ActionName: confirmPaymentMethod")
    @POST("v1/payments/{paymentId}/confirm")
    fun confirmPayment(
            @Path("paymentId") paymentId: String,
            @Header("X-Scopes") scopesHeader: String,
            @Body body: PaymentOptions): Completable


    @Headers("X-ActionName: cancelPayment", "X-Scopes: payment offline_access")
    @POST("v1/payments/{paymentId}/cancel")
    fun cancelPayment(@Path("paymentId") paymentId: String): Completable
}
