/*
 * Exposes member credit and e-money top-up calls as RxJava types over a Retrofit interface. The
 * init block configures the shared API factory with an error handler, a signature interceptor and
 * a remote-log interceptor. Each config emitted for "member" then builds a fresh TopUpApi, and the
 * latest one is cached. Every public method takes that cached API with firstOrError, calls one
 * endpoint and reshapes the result. Nothing is requested until the returned Single or Completable
 * is subscribed.
 */
package dk.meldenia.coopplus.prime.topup.data

import dk.meldenia.coopplus.core.auth.AuthorizedApiFactory
import dk.meldenia.coopplus.core.optional.Optional
import dk.meldenia.coopplus.core.error.CodedApiErrorHandler
import dk.meldenia.coopplus.core.error.CppApiError
import dk.meldenia.coopplus.core.error.exception.ApiException
import dk.meldenia.coopplus.core.logging.RemoteLog
import dk.meldenia.coopplus.core.logging.RemoteLogInterceptorBuilder
import dk.meldenia.coopplus.core.persistence.interceptor.SignatureInterceptor
import dk.meldenia.coopplus.core.services.ResponseSource

import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.Observable

import okhttp3.Interceptor
import okhttp3.ResponseBody

import retrofit2.adapter.rxjava2.Result
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

class TopUpWebService(
    remoteConfigRepository: ResponseSource,
    authServiceApiBuilder: AuthorizedApiFactory,
    remoteLogInterceptorBuilder: RemoteLogInterceptorBuilder,
    xSignatureInterceptor: SignatureInterceptor
) {
    /**
     * Each endpoint path is relative and starts with the member id: memberId 42 on getEMoneyStatus
     * gives 42/emoney/v2/status. The X-ActionName header repeats the method name.
     */
    interface TopUpApi {
        @Headers(
            "X-SecurityLevel: LOW",
            "X-ActionName: getCreditCurrentInfo"
        )
        @GET("{memberId}/credit/current")
        fun getCreditCurrentInfo(@Path("memberId") memberId: Long): Single<Optional<CreditInfo>>

        @Headers(
            "X-SecurityLevel: LOW",
            "X-ActionName: getEMoneyStatus"
        )
        @GET("{memberId}/emoney/v2/status")
        fun getEMoneyStatus(@Path("memberId") memberId: Long): Single<EMoneyStatusResponse>

        @Headers(
            "X-SecurityLevel: LOW",
            "X-ActionName: getEMoneyStatements"
        )
        /**
         * Paging goes in query parameters, so page 2 with pageSize 20 adds ?page=2&pageSize=20 to
         * the path.
         */
        @GET("{memberId}/emoney/statements")
        fun getEMoneyStatements(@Path("memberId") memberId: Long, @Query("page") page: Int, @Query("pageSize") pageSize: Int): Single<EMoneyStatementList>

        @Headers(
            "X-SecurityLevel: LOW",
            "X-Request-Signature: xxx",
            "X-ActionName: getEnrollmentUrl"
        )
        /**
         * Returns the raw Result rather than a parsed body, so the caller can read the final
         * request URL instead of the response content.
         */
        @POST("{memberId}/emoney/enrollment")
        fun getEnrollmentUrl(
                @Path("memberId") memberId: Long,
                @Query("isTermsConsented") isTermsConsented: Boolean,
                @Query("isUseOfDataConsented") isUseOfDataConsented: Boolean,
                @Query("isMarketingConsented") isMarketingConsented: Boolean
        ): Single<Result<ResponseBody>>

        /**
         * This is the only endpoint marked with security level HIGH, and it yields completion
         * only, with no body.
         */
        @Headers(
            "X-SecurityLevel: HIGH",
            "X-ActionName: giveTopUpConsent"
        )
        @POST("{memberId}/givetopupandcreditconsent")
        fun giveTopUpConsent(@Path("memberId") memberId: Long): Completable

        @Headers(
            "X-SecurityLevel: LOW",
            "X-Request-Signature: xxx",
            "X-ActionName: topUpEMoney"
        )
        @POST("{memberId}/emoney/v2/topup")
        fun topUpEMoney(@Path("memberId") memberId: Long, @Body request: TopUpEMoneyRequest): Single<TopUpEMoneyResponse>

        @Headers(
            "X-SecurityLevel: LOW",
            "X-Request-Signature: xxx",
            "X-ActionName: getCreditAvailability"
        )
        @GET("{memberId}/credit/availability")
        fun getCreditAvailability(@Path("memberId") memberId: Long): Single<Optional<CreditInfo>>

        @Headers(
            "X-SecurityLevel: LOW",
            "X-Request-Signature: xxx",
            "X-ActionName: applyForCredit"
        )
        @POST("{memberId}/credit/apply")
        fun applyForCredit(@Path("memberId") memberId: Long, @Body request: TopUpCreditRequest): Single<TopUpResponse>

        @Headers(
            "X-SecurityLevel: LOW",
            "X-Request-Signature: xxx",
            "X-ActionName: repayCredit"
        )
        @POST("{memberId}/credit/repay")
        fun repayCredit(@Path("memberId") memberId: Long, @Body request: TopUpCreditRequest): Completable
    }

    // Invalid PINs are logged as info; a missing e-money status (404) is not logged.
    private val remoteLogInterceptor: Interceptor = remoteLogInterceptorBuilder
        .withCustomLogEnhancement { throwable, _, action ->
            if (throwable is ApiException) {
                // Any other error falls through both branches without touching the log entry.
                when {
                    throwable.error == CppApiError.INVALID_PIN -> level(RemoteLog.Level.INFO).message("Invalid Pin")
                    // The 404 match is limited to the action name getEMoneyStatus, the same case
                    // that getEMoneyStatus2 turns into NOT_FOUND.
                    throwable.statusCode == 404 && action == "getEMoneyStatus" -> level(RemoteLog.Level.IGNORE)
                }
            }
        }
        .buildFor("topup")

    /**
     * Kotlin runs property initialisers and init blocks in declaration order, so
     * remoteLogInterceptor must be declared above this block. The builder is configured here,
     * before apiProvider creates any API.
     */
    init {
        authServiceApiBuilder.withErrorHandler(CodedApiErrorHandler(CppApiError.FACTORY))
        authServiceApiBuilder.withSignatureInterceptor(xSignatureInterceptor)
        authServiceApiBuilder.withInterceptor(remoteLogInterceptor)
    }

    /**
     * replay(1) with autoConnect subscribes to the config stream once, on first use, and hands
     * every later caller the most recent API.
     */
    private val apiProvider: Observable<TopUpApi> = remoteConfigRepository.fetchResponse("member")
        .map {
            // The shared builder is reconfigured on each emission, so a newer config replaces the
            // one used for the next create call.
            authServiceApiBuilder.withConfig(it)
            authServiceApiBuilder.create(TopUpApi::class.java)
        }
        .replay(1)
        .autoConnect()

    /**
     * firstOrError takes the cached API or waits for the first config; if the config stream
     * completes without emitting, the Single fails with NoSuchElementException.
     */
    fun getCreditCurrentInfo2(memberId: Long) = apiProvider.firstOrError().flatMap {
        it.getCreditCurrentInfo(memberId)
    }

    fun topUpEMoney2(pin: String, amount: Float, operationId: String, memberId: Long) = apiProvider.firstOrError()
        .flatMap { it.topUpEMoney(memberId, TopUpEMoneyRequest(pin, amount, operationId)) }

    fun getCreditAvailability2(memberId: Long) = apiProvider.firstOrError().flatMap {
        it.getCreditAvailability(memberId)
    }

    fun applyForCredit2(pin: String, memberId: Long) = apiProvider.firstOrError()
        .flatMap { it.applyForCredit(memberId, TopUpCreditRequest(pin)) }

    /**
     * flatMapCompletable keeps only completion, so callers learn success or failure and nothing
     * else.
     */
    fun repayCredit2(pin: String, memberId: Long) = apiProvider.firstOrError()
        .flatMapCompletable { it.repayCredit(memberId, TopUpCreditRequest(pin)) }

    fun getEMoneyStatus2(memberId: Long): Single<EMoneyStatus> = apiProvider.firstOrError()
        .flatMap { it.getEMoneyStatus(memberId) }
        .map { it.status!! }
        .onErrorResumeNext { throwable: Throwable ->
            if (throwable is ApiException && throwable.statusCode == 404) {
                Single.just(EMoneyStatus.NOT_FOUND)
            } else {
                Single.error(throwable)
            }
        }

    /**
     * Returns just the list field, dropping any other fields of EMoneyStatementList.
     */
    fun getEMoneyStatements2(page: Int, pageSize: Int, memberId: Long): Single<List<EMoneyStatement>> = apiProvider.firstOrError()
        .flatMap { it.getEMoneyStatements(memberId, page, pageSize) }
        .map { it.list }

    // The enrollment URL is the URL of the final request, after any redirects.
    fun getEnrollmentUrl2(isMarketingConsented: Boolean, memberId: Long): Single<String> = apiProvider.firstOrError()
        .flatMap { it.getEnrollmentUrl(memberId, isTermsConsented = true, isUseOfDataConsented = true, isMarketingConsented = isMarketingConsented) }
        .map {
            // Result marks only transport failures as errors, so an HTTP error status still yields
            // a response whose request URL is returned. Terms and data-use consent are always sent
            // as true; only marketing consent comes from the caller.
            if (it.isError) throw it.error()!!
            "${it.response()?.raw()?.request?.url}"
        }

    fun giveTopUpConsent2(memberId: Long): Completable = apiProvider.firstOrError()
        .flatMapCompletable { it.giveTopUpConsent(memberId) }
}
