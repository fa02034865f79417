/*
 * Builds the authorised Retrofit API for member accounts and fetches one member's account data
 * with it. The web-service config comes asynchronously from ResponseSource under "member" and is
 * turned into an AccountsApi by a shared builder. The result is replayed to later callers, so each
 * fetch takes the latest API instance and issues a single GET.
 */
package dk.meldenia.coopplus.accounts.data

import dk.meldenia.coopplus.core.auth.AuthorizedApiFactory
import dk.meldenia.coopplus.core.error.CodedApiErrorHandler
import dk.meldenia.coopplus.core.error.CppApiError
import dk.meldenia.coopplus.core.logging.RemoteLogInterceptorBuilder
import dk.meldenia.coopplus.core.persistence.WebServiceBuilder
import dk.meldenia.coopplus.core.persistence.WebServiceConfig
import dk.meldenia.coopplus.core.services.ResponseSource
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.functions.Function
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Path

class AccountsWebService(remoteConfigRepository: ResponseSource,
                         authServiceApiBuilder: AuthorizedApiFactory,
                         remoteLogInterceptorBuilder: RemoteLogInterceptorBuilder) {

    /**
     * Configures the shared builder with the coded error handler and a "member" remote-log
     * interceptor before any config arrives. replay(1).autoConnect() subscribes upstream on the
     * first subscriber and hands every later subscriber the most recent API.
     */
    private val accountsApi: Observable<AccountsApi> = run {
        authServiceApiBuilder.withErrorDetector(CodedApiErrorHandler(CppApiError.FACTORY))
        authServiceApiBuilder.withInterceptor(remoteLogInterceptorBuilder.buildFor("member"))

        remoteConfigRepository.fetchResponse("member")
                .map(ApiCreator(authServiceApiBuilder))
                .map(IdentityMapper<AccountsApi>())
                .replay(1)
                .autoConnect()
    }

    /**
     * firstOrError makes the Single fail if the API stream completes without emitting. Otherwise
     * it flat-maps to the request for memberId.
     */
    fun fetchAccountData(memberId: Long): Single<AccountData> {
        return accountsApi
                .firstOrError()
                .flatMap(AccountDataFetcher(memberId))
    }

    interface AccountsApi {

        /**
         * The X-SecurityLevel header is read and stripped by AuthInterceptor to decide which
         * access token to attach.
         */
        @Headers("X-SecurityLevel: LOW", "X-ActionName: getAccounts")
        @GET("{memberId}/accounts")
        fun fetchMemberAccountData(@Path("memberId") memberId: Long): Single<AccountData>
    }

    /**
     * Passes each element through unchanged, returning the same instance.
     */
    private class IdentityMapper<T : Any> : Function<T, T> {
        @Throws(Exception::class)
        override fun apply(o: T): T {
            return o
        }
    }

    /**
     * The builder is shared, so every config emission reconfigures it with withConfig before
     * creating a new AccountsApi.
     */
    private class ApiCreator internal constructor(private val builder: WebServiceBuilder) : Function<WebServiceConfig, AccountsApi> {
        @Throws(Exception::class)
        override fun apply(config: WebServiceConfig): AccountsApi {
            builder.withConfig(config)
            return builder.create(AccountsApi::class.java)
        }
    }

    private class AccountDataFetcher internal constructor(private val memberId: Long) : Function<AccountsApi, SingleSource<AccountData>> {
        @Throws(Exception::class)
        override fun apply(accountsApi: AccountsApi): SingleSource<AccountData> {
            return accountsApi.fetchMemberAccountData(memberId)
        }
    }
}
