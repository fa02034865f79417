/*
 * Exposes the member PIN endpoints as Rx calls, built like the card service. The remote "member"
 * config is mapped into a PinCodeApi on first subscription and cached with replay(1), and each
 * call takes the first cached API before calling one endpoint. Checking PIN status sends a low
 * security level header, while setting a new PIN sends a high one. hasHighSecurityAuth asks the
 * authentication manager to refresh the session at that high level.
 */
package dk.meldenia.coopplus.payment.data

import dk.meldenia.coopplus.core.auth.AuthenticationManager
import dk.meldenia.coopplus.core.auth.AuthorizedApiFactory
import dk.meldenia.coopplus.core.auth.SecurityLevel
import dk.meldenia.coopplus.core.error.CodedApiErrorHandler
import dk.meldenia.coopplus.core.error.CppApiError
import dk.meldenia.coopplus.core.logging.RemoteLogInterceptorBuilder
import dk.meldenia.coopplus.core.persistence.WebServiceBuilder
import dk.meldenia.coopplus.core.persistence.WebServiceConfig
import dk.meldenia.coopplus.core.services.ResponseSource
import dk.meldenia.coopplus.payment.data.card.NewPinBody
import dk.meldenia.coopplus.payment.data.card.PinCodeInfo
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.functions.Function
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path

class CoopPinCodeWebService(

        remoteConfigRepository: ResponseSource,
        authServiceApiBuilder: AuthorizedApiFactory,
        remoteLogInterceptorBuilder: RemoteLogInterceptorBuilder,
        private val authenticationManager: AuthenticationManager

){

    interface PinCodeApi {

        @Headers("X-SecurityLevel: LOW", "X-ActionName: checkPinCode")
        @GET("{memberId}/pin/check")
        fun checkPinCode(@Path("memberId") memberId: Long): Single<PinCodeInfo>

        /**
         * This is the only endpoint here that is marked HIGH. The Completable reports only success
         * or failure, with no response body.
         */
        @Headers("X-SecurityLevel: HIGH", "X-ActionName: setNewPin")
        @POST("{memberId}/pin")
        fun setNewPin(@Path("memberId") memberId: Long, @Body newPin: NewPinBody): Completable
    }

    /**
     * Unlike the card service, no signature interceptor is added. The factory is configured in the
     * constructor, while the config fetch and API creation wait for the first subscriber.
     */
    private val apiProvider =
            authServiceApiBuilder.run {
                withErrorHandler(CodedApiErrorHandler(CppApiError.FACTORY))
                withInterceptor(remoteLogInterceptorBuilder.buildFor("paymentCard"))
                remoteConfigRepository
                        .fetchResponse("member")
                        .map(CoopPinCodeWebService.ConfigToApiMapper(authServiceApiBuilder))
                        .map(CoopPinCodeWebService.IdentityMapper<PinCodeApi>())
                        .replay(1)
                        .autoConnect()
            }

    /**
     * Fails with NoSuchElementException if the config stream completes before any API is built.
     */
    fun fetchPinStatus(memberId: Long): Single<PinCodeInfo> =
        apiProvider
                .firstOrError()
                .flatMap(CheckPinMapper(memberId))

    /**
     * Delegates straight to refreshSession with HIGH, so the Boolean comes from the authentication
     * manager, not from the PIN API.
     */
    fun hasHighSecurityAuth(): Single<Boolean> =
            authenticationManager
                    .refreshSession(SecurityLevel.HIGH)


    /**
     * The return type is inferred as Completable, and the PIN string is passed on unchanged with
     * no length or format check.
     */
    fun setPinCode(pinCode: String, memberId: Long) =
            apiProvider
                    .firstOrError()
                    .flatMapCompletable(SetPinMapper(memberId, pinCode))

    /**
     * Mutates the shared builder with each config before creating the interface, so the builder
     * keeps the latest config.
     */
    private class ConfigToApiMapper(private val builder: WebServiceBuilder): Function<WebServiceConfig, PinCodeApi> {

        override fun apply(t: WebServiceConfig): PinCodeApi {

            builder.withConfig(t)

            return builder.create(PinCodeApi::class.java)
        }
    }

    private class IdentityMapper<T : Any>: Function<T,T> {

        override fun apply(t: T): T = t
    }

    private class CheckPinMapper(private val memberId: Long) : Function<PinCodeApi, Single<PinCodeInfo>> {

        override fun apply(t: PinCodeApi): Single<PinCodeInfo> {
            return t.checkPinCode(memberId)
        }
    }

    /**
     * The raw PIN is wrapped in NewPinBody here, so it becomes the POST body.
     */
    private class SetPinMapper(private val memberId: Long, private val pin: String) : Function<PinCodeApi, Completable> {

        override fun apply(t: PinCodeApi): Completable {
            return t.setNewPin(memberId, NewPinBody(pin))
        }
    }

}
