/*
 * Wraps the member card REST endpoints in Rx streams. The authorized API factory gets an error
 * handler, a signature interceptor and a logging interceptor. The remote "member" config is then
 * turned into a PaymentCardApi once something subscribes, and the latest API is cached for reuse.
 * Each public call takes the first cached API and calls one endpoint. Add and change return no
 * data to the app. Instead, the request behind their HTTP response becomes a web request config
 * the caller can open as a web flow, with a fixed callback URL.
 */
package dk.meldenia.coopplus.payment.data

import dk.meldenia.coopplus.core.auth.AuthorizedApiFactory
import dk.meldenia.coopplus.core.error.CodedApiErrorHandler
import dk.meldenia.coopplus.core.error.CppApiError
import dk.meldenia.coopplus.core.error.exception.ApiException
import dk.meldenia.coopplus.core.logging.RemoteLogInterceptorBuilder
import dk.meldenia.coopplus.core.model.WebRequestConfig
import dk.meldenia.coopplus.core.persistence.WebRequestConverter
import dk.meldenia.coopplus.core.persistence.WebServiceBuilder
import dk.meldenia.coopplus.core.persistence.WebServiceConfig
import dk.meldenia.coopplus.core.persistence.interceptor.SignatureInterceptor
import dk.meldenia.coopplus.core.services.ResponseSource
import dk.meldenia.coopplus.payment.data.card.CreditCard
import dk.meldenia.coopplus.payment.data.card.web.CardCallbackResult
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.functions.Function
import okhttp3.ResponseBody
import retrofit2.adapter.rxjava2.Result
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Path

class CoopPaymentCardWebService(
        authServiceApiBuilder: AuthorizedApiFactory,
        remoteLogInterceptorBuilder: RemoteLogInterceptorBuilder,
        remoteConfigRepository: ResponseSource,
        xSignatureInterceptor: SignatureInterceptor
){

    /**
     * The memberId and cardId path values fill the placeholders in each path. The header
     * annotations are sent with every call and read by the factory's interceptors.
     */
    interface PaymentCardApi {

        @GET("{memberId}/cards")
        @Headers("X-SecurityLevel: LOW", "X-Request-Signature: xxx", "X-ActionName: fetchCreditCards")
        fun fetchCreditCards(@Path("memberId") memberId: Long): Single<List<CreditCard>>

        @GET("{memberId}/cards/add")
        @Headers("X-SecurityLevel: LOW", "X-ActionName: addCreditCard")
        fun addCreditCard(@Path("memberId") memberId: Long): Single<Result<ResponseBody>>

        @GET("{memberId}/cards/change")
        @Headers("X-SecurityLevel: LOW", "X-ActionName: changeCreditCard")
        fun changeCreditCard(@Path("memberId") memberId: Long): Single<Result<ResponseBody>>

        @DELETE("{memberId}/cards/{cardId}")
        @Headers("X-SecurityLevel: LOW", "X-ActionName: deleteCreditCard")
        fun deleteCreditCard(@Path("memberId") memberId: Long, @Path("cardId") cardId: String): Completable


    }

    private val cardWebHelper = CardWebResultParser()

    /**
     * The run block configures the factory in the constructor. The config fetch and API creation
     * happen only when the stream is first subscribed.
     */
    private val apiProvider =
    authServiceApiBuilder.run {
        withErrorHandler(CodedApiErrorHandler(CppApiError.FACTORY))
        withSignatureInterceptor(xSignatureInterceptor)
        withInterceptor(remoteLogInterceptorBuilder.buildFor("paymentCard"))
        remoteConfigRepository
                .fetchResponse("member")
                .map(ConfigToApiMapper(authServiceApiBuilder))
                .map(IdentityMapper<PaymentCardApi>())
                .replay(1)
                .autoConnect()
    }

    fun deleteCard(cardId: String, memberId: Long): Completable =
            apiProvider
                    .firstOrError()
                    .flatMapCompletable(DeleteCardMapper(memberId, cardId))

    fun fetchCards(memberId: Long): Single<List<CreditCard>> =
            apiProvider
                    .firstOrError()
                    .flatMap(FetchCardsMapper(memberId))

    fun addCard(memberId: Long): Single<WebRequestConfig> =
            apiProvider
                    .firstOrError()
                    .flatMap(AddCardMapper(memberId))
                    .map { handleEditCardResult(it)!! }



    /**
     * Resolution is delegated to the parser held in cardWebHelper; the API stream is not involved.
     */
    fun createEditCardWebFlow(url : String, callbackUrl: String): CardCallbackResult = cardWebHelper.resolve(url, callbackUrl)

    fun changeCard(memberId: Long): Single<WebRequestConfig> =
                apiProvider
                        .firstOrError()
                        .flatMap(ChangeCardMapper(memberId))
                        .map { handleEditCardResult(it)!! }

    /**
     * Runs for each config emission. It mutates the shared builder with that config before
     * creating the interface, so the builder keeps the state of the latest config.
     */
    private class ConfigToApiMapper(private val builder: WebServiceBuilder): Function<WebServiceConfig,PaymentCardApi> {

        override fun apply(t: WebServiceConfig): PaymentCardApi {

            builder.withConfig(t)

            return builder.create(PaymentCardApi::class.java)
        }
    }

    private class FetchCardsMapper(private val memberId: Long) : Function<PaymentCardApi, Single<List<CreditCard>>> {

        override fun apply(t: PaymentCardApi): Single<List<CreditCard>> {
            return t.fetchCreditCards(memberId)
        }
    }

    private class AddCardMapper(private val memberId: Long) : Function<PaymentCardApi, Single<Result<ResponseBody>>> {

        override fun apply(t: PaymentCardApi): Single<Result<ResponseBody>> {
            return t.addCreditCard(memberId)
        }
    }

    private class ChangeCardMapper(private val memberId: Long) : Function<PaymentCardApi, Single<Result<ResponseBody>>> {

        override fun apply(t: PaymentCardApi): Single<Result<ResponseBody>> {
            return t.changeCreditCard(memberId)
        }
    }

    /**
     * Returns its input unchanged; the map step only restates the stream's element type.
     */
    private class IdentityMapper<T : Any>: Function<T,T> {

        override fun apply(t: T): T = t
    }

    private class DeleteCardMapper(private val memberId: Long, private val cardId: String) : Function<PaymentCardApi, Completable> {

        override fun apply(t: PaymentCardApi): Completable = t.deleteCreditCard(memberId, cardId)

    }

    /**
     * Error results are rethrown through throwError. Otherwise the request behind the raw response
     * is converted to a config with its callbackUrl replaced. If the response or its request is
     * missing, or conversion gives null, the result is null.
     */
    private fun handleEditCardResult(result: Result<ResponseBody>): WebRequestConfig? {
        return if (result.isError) {
            result.throwError()
        } else {
            // OkHttp's raw response request is the one that produced the final response, so after
            // followed redirects it is the last request sent, not the original call.
            val req = result.response()?.raw()?.request
            val res = if (req != null) WebRequestConverter.toWebRequestConfig(req) else null
            res?.copy(callbackUrl = "oob://app.example/callback")

        }
    }

    /**
     * Always throws. An ApiException is converted by toEditCreditCardException, any other error is
     * rethrown as-is, and a null error becomes a NullPointerException through !!. The nullable
     * return type lets it stand as a branch of the if expression.
     */
    private fun Result<ResponseBody>.throwError(): WebRequestConfig? {
        val err = error()
        throw if (err is ApiException) err.toEditCreditCardException() else err!!
    }
}
