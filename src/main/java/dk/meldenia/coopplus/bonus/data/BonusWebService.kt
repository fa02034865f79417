/*
 * Wraps the member bonus REST endpoints. A Retrofit Api is built once per instance through
 * AuthServiceApiBuilder, with the member config, an ApiErrorHandler and a remote-log interceptor.
 * Each public method fills in the injected userId as the memberId path segment and returns an
 * RxJava Single. The two list calls unwrap ListWrapper so callers get a plain List<BonusItem>, and
 * the partner list turns a BonusState into its canonicalName for the state query.
 */
package dk.meldenia.coopplus.bonus.data

import androidx.annotation.Keep
import dk.meldenia.coopplus.bonus.ListWrapper
import dk.meldenia.coopplus.core.auth.AuthServiceApiBuilder
import dk.meldenia.coopplus.core.error.ApiErrorHandler
import dk.meldenia.coopplus.core.error.CppApiError
import dk.meldenia.coopplus.core.logging.RemoteLogInterceptorBuilder
import dk.meldenia.coopplus.core.ws.WebServiceConfig
import io.reactivex.Single
import io.reactivex.functions.Function
import javax.inject.Inject
import javax.inject.Named
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Path
import retrofit2.http.Query

@Keep
class BonusWebService @Inject constructor(
    @Named("UserId") private val userId: Long,
    @Named("apiconfig.member") config: WebServiceConfig,
    authServiceApiBuilder: AuthServiceApiBuilder,
    remoteLogInterceptorBuilder: RemoteLogInterceptorBuilder
) {

    interface Api {
        @GET("{memberId}/bonus/report")
        @Headers("X-SecurityLevel: LOW", "X-ActionName: getBonusReport")
        fun fetchAccountBonusReport(@Path("memberId") memberId: Long): Single<AccountBonusReport>

        @GET("{memberId}/bonus/limit")
        @Headers("X-SecurityLevel: LOW", "X-ActionName: getBonusLimit")
        fun fetchBonusMissingAmount(@Path("memberId") memberId: Long): Single<BonusMissingAmount>

        /**
         * page and pageSize are sent unchanged, with no bounds checks here. For example, page 2
         * with pageSize 20 becomes ?page=2&pageSize=20.
         */
        @GET("{memberId}/bonus/statements")
        @Headers("X-SecurityLevel: LOW", "X-ActionName: getAccountBonusStatements")
        fun fetchAccountBonusList(
            @Path("memberId") memberId: Long,
            @Query("page") page: Int,
            @Query("pageSize") pageSize: Int
        ): Single<ListWrapper<BonusItem>>

        @GET("{memberId}/transactions/{transactionId}")
        @Headers("X-SecurityLevel: LOW", "X-ActionName: getAccountBonusTransaction")
        fun fetchAccountBonusTransactionDetail(
            @Path("memberId") memberId: Long,
            @Path("transactionId") transactionId: Long
        ): Single<AccountBonusTransactionDetail>

        @GET("{memberId}/partner/bonus")
        @Headers("X-SecurityLevel: LOW", "X-ActionName: getPartnerBonusStatements")
        fun fetchPartnerBonusList(
            @Path("memberId") memberId: Long,
            @Query("state") state: String,
            @Query("page") page: Int,
            @Query("pageSize") pageSize: Int
        ): Single<ListWrapper<BonusItem>>


        /**
         * Partner detail shares the transactions path of the account detail and adds an entries
         * segment to pick one entry.
         */
        @GET("{memberId}/transactions/{transactionId}/entries/{entryId}")
        @Headers("X-SecurityLevel: LOW", "X-ActionName: getPartnerBonusTransaction")
        fun fetchPartnerBonusTransactionDetail(
            @Path("memberId") memberId: Long,
            @Path("transactionId") transactionId: Long,
            @Path("entryId") entryId: Long
        ): Single<PartnerBonusTransactionDetail>
    }

    /**
     * The chain attaches the error handler and the "member" log interceptor before create, so
     * requests made through api are set up with both.
     */
    private val api: Api = authServiceApiBuilder.withConfig(config)
        .withErrorHandler(ApiErrorHandler(CppApiError.FACTORY))
        .withInterceptor(remoteLogInterceptorBuilder.buildFor("member"))
        .create(Api::class.java)

    /**
     * Every public method passes the injected userId, so an instance only queries the member it
     * was constructed for.
     */
    fun fetchAccountBonusReport(): Single<AccountBonusReport> {
        return api.fetchAccountBonusReport(userId)
    }

    fun fetchBonusMissingAmount(): Single<BonusMissingAmount> {
        return api.fetchBonusMissingAmount(userId)
    }

    /**
     * map runs only on a successful response. A request error passes down the Single without
     * reaching the mapper.
     */
    fun fetchAccountBonusList(page: Int, pageSize: Int): Single<List<BonusItem>> {
        return api.fetchAccountBonusList(userId, page, pageSize)
            .map(AccountBonusListMapper)
    }

    fun fetchAccountBonusTransactionDetail(transactionId: Long): Single<AccountBonusTransactionDetail> {
        return api.fetchAccountBonusTransactionDetail(userId, transactionId)
    }

    fun fetchPartnerBonusList(
        state: BonusState,
        page: Int,
        pageSize: Int
    ): Single<List<BonusItem>> {
        // For example, BonusState.WAITING goes out as state=Waiting.
        return api.fetchPartnerBonusList(userId, state.canonicalName, page, pageSize)
            .map(PartnerBonusListMapper)
    }

    fun fetchPartnerBonusTransactionDetail(
        transactionId: Long,
        entryId: Long
    ): Single<PartnerBonusTransactionDetail> {
        return api.fetchPartnerBonusTransactionDetail(userId, transactionId, entryId)
    }

    /**
     * A stateless Rx Function held as a singleton object. It returns the wrapper's list as is.
     */
    private object AccountBonusListMapper : Function<ListWrapper<BonusItem>, List<BonusItem>> {
        override fun apply(it: ListWrapper<BonusItem>): List<BonusItem> {
            return it.list
        }
    }

    /**
     * It has the same body as AccountBonusListMapper but is a separate object used by the partner
     * list.
     */
    private object PartnerBonusListMapper : Function<ListWrapper<BonusItem>, List<BonusItem>> {
        override fun apply(it: ListWrapper<BonusItem>): List<BonusItem> {
            return it.list
        }
    }
}
