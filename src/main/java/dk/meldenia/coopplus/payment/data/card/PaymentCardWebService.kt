/*
 * Exposes four member-scoped endpoints for PIN codes and payment cards as RxJava types, through
 * one API client built when the service is created. Each internal method forwards its arguments
 * unchanged to the matching call on that client, which does the request work.
 */
package dk.meldenia.coopplus.payment.data.card

import androidx.annotation.Keep
import dk.meldenia.coopplus.core.auth.AuthServiceApiBuilder
import dk.meldenia.coopplus.core.error.CppApiError
import dk.meldenia.coopplus.core.error.CppApiErrorHandler
import dk.meldenia.coopplus.core.logging.RemoteLogInterceptorBuilder
import dk.meldenia.coopplus.core.persistence.WebServiceConfig
import io.reactivex.Completable
import io.reactivex.Single
import javax.inject.Inject
import javax.inject.Named
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path

@Keep
class PaymentCardWebService @Inject constructor(
    @Named("apiconfig.member") config: WebServiceConfig,
    authServiceApiBuilder: AuthServiceApiBuilder,
    remoteLogInterceptorBuilder: RemoteLogInterceptorBuilder
) {

    /**
     * The client is set up in this order: the member config, an error handler using
     * CppApiError.FACTORY, then a remote log interceptor tagged "paymentCard". Every call below
     * shares this one instance.
     */
    private val api: Api = authServiceApiBuilder
        .withConfig(config)
        .withErrorHandler(CppApiErrorHandler(CppApiError.FACTORY))
        .withInterceptor(remoteLogInterceptorBuilder.buildFor("paymentCard"))
        .build(Api::class.java)

    /**
     * Each endpoint sends an X-SecurityLevel and an X-ActionName header. Only setNewPin is marked
     * HIGH; the other three are LOW.
     */
    internal interface Api {

        @Headers("X-SecurityLevel: LOW", "X-ActionName: checkPinCode")
        @GET("{memberId}/pin/check")
        fun checkPinCode(@Path("memberId") memberId: Long): Single<PinCodeInfo>

        // The card is chosen by both path segments, so one request removes one card of one member.
        @Headers("X-SecurityLevel: LOW", "X-ActionName: deleteCreditCard")
        @DELETE("{memberId}/cards/{cardId}")
        fun deleteCreditCard(
            @Path("memberId") memberId: Long,
            @Path("cardId") cardId: String
        ): Completable

        @Headers("X-SecurityLevel: LOW", "X-ActionName: fetchCreditCards")
        @GET("{memberId}/cards")
        fun fetchCreditCards(@Path("memberId") memberId: Long): Single<List<CreditCard>>

        // The new PIN goes in the request body, not in the path, unlike the other calls.
        @Headers("X-SecurityLevel: HIGH", "X-ActionName: setNewPin")
        @POST("{memberId}/pin")
        fun setNewPin(
            @Path("memberId") memberId: Long,
            @Body newPinBody: NewPinBody
        ): Completable
    }

    internal fun checkPinCode(@Path("memberId") memberId: Long): Single<PinCodeInfo> {
        return api.checkPinCode(memberId)
    }

    internal fun deleteCreditCard(
        @Path("memberId") memberId: Long,
        @Path("cardId") cardId: String
    ): Completable {
        return api.deleteCreditCard(memberId, cardId)
    }

    internal fun fetchCreditCards(@Path("memberId") memberId: Long): Single<List<CreditCard>> {
        return api.fetchCreditCards(memberId)
    }

    internal fun setNewPin(
        @Path("membershipId") memberId: Long,
        @Body newPinBody: NewPinBody
    ): Completable {
        return api.setNewPin(memberId, newPinBody)
    }
}
