/*
 * Builds the bonus API for the member service once its config arrives, and exposes one
 * Single-returning method per bonus call. The constructor sets the shared AuthorizedApiFactory's
 * error detector and remote-log interceptor first. Then, for each config emitted by the
 * ResponseSource, it applies the config and creates the API, and the latest instance is cached and
 * shared. Every public method takes the first available API from apiProvider, so a call waits
 * until a config has arrived before it chains the matching endpoint. When BonusMockingFeature is
 * on, calls go through CoopMockBonusApi, which wraps the real API.
 */
package dk.meldenia.coopplus.bonus.data.coop.web

import android.content.Context

import com.google.gson.Gson

import dk.meldenia.coopplus.bonus.data.coop.AccountBonusReport
import dk.meldenia.coopplus.bonus.data.coop.AccountBonusTransactionDetail
import dk.meldenia.coopplus.bonus.data.coop.BonusItem
import dk.meldenia.coopplus.bonus.data.coop.BonusMissingAmount
import dk.meldenia.coopplus.bonus.data.coop.BonusState
import dk.meldenia.coopplus.bonus.data.coop.PagedResponse
import dk.meldenia.coopplus.core.auth.AuthorizedApiFactory
import dk.meldenia.coopplus.core.error.CodedApiErrorHandler
import dk.meldenia.coopplus.core.error.CppApiError
import dk.meldenia.coopplus.core.features.BonusMockingFeature
import dk.meldenia.coopplus.core.features.FeatureToggles
import dk.meldenia.coopplus.core.logging.RemoteLogInterceptorBuilder
import dk.meldenia.coopplus.core.services.ResponseSource

import io.reactivex.Observable
import io.reactivex.Single

import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Path
import retrofit2.http.Query

class CoopBonusWebService(
    remoteConfigRepository: ResponseSource,
    context: Context,
    authServiceApiBuilder: AuthorizedApiFactory,
    featureManager: FeatureToggles,
    gson: Gson,
    remoteLogInterceptorBuilder: RemoteLogInterceptorBuilder
) {

    /**
     * Endpoint paths are relative to the base set by the member config. Each call sends fixed
     * security-level and action-name headers, and both transaction-detail overloads share one
     * action name.
     */
    interface BonusApi {

        @GET("{memberId}/bonus/statements")
        @Headers("X-SecurityLevel: LOW", "X-ActionName: getAccountBonusStatements")
        fun fetchAccountBonusList(
            @Path("memberId") memberId: Long,
            @Query("page") page: Int,
            @Query("pageSize") pageSize: Int
        ): Single<PagedResponse<BonusItem>>

        @GET("{memberId}/bonus/report")
        @Headers("X-SecurityLevel: LOW", "X-ActionName: getBonusReport")
        fun fetchAccountBonusReport(
            @Path("memberId") memberId: Long
        ): Single<AccountBonusReport>

        @GET("{memberId}/transactions/{transactionId}")
        @Headers("X-SecurityLevel: LOW", "X-ActionName: getAccountBonusTransaction")
        fun fetchAccountBonusTransactionDetail(
            @Path("memberId") memberId: Long,
            @Path("transactionId") transactionId: Long
        ): Single<AccountBonusTransactionDetail>

        @GET("{memberId}/transactions/{transactionId}/entries/{entryId}")
        @Headers("X-SecurityLevel: LOW", "X-ActionName: getAccountBonusTransaction")
        fun fetchAccountBonusTransactionDetail(
            @Path("memberId") memberId: Long,
            @Path("transactionId") transactionId: Long,
            @Path("entryId") entryId: Long
        ): Single<AccountBonusTransactionDetail>

        @GET("{memberId}/bonus/limit")
        @Headers("X-SecurityLevel: LOW", "X-ActionName: getBonusLimit")
        fun fetchBonusMissingAmount(
            @Path("memberId") memberId: Long
        ): Single<BonusMissingAmount>

        @GET("{memberId}/partner/bonus")
        @Headers("X-SecurityLevel: LOW", "X-ActionName: getPartnerBonusStatements")
        fun fetchPartnerBonusList(
            @Path("memberId") memberId: Long,
            @Query("state") state: String,
            @Query("page") page: Int,
            @Query("pageSize") pageSize: Int
        ): Single<PagedResponse<BonusItem>>
    }

    /**
     * Emits the API to use for a call. The real instance is replayed and shared, while the mock
     * wrapper is built anew for each subscriber.
     */
    private val apiProvider: Observable<BonusApi>

    init {
        // These calls configure the shared factory by mutation, so they run before any create call
        // in the map below.
        authServiceApiBuilder.withErrorDetector(CodedApiErrorHandler(CppApiError.FACTORY))
        authServiceApiBuilder.withInterceptor(remoteLogInterceptorBuilder.buildFor("bonus"))
        // replay(1).autoConnect() connects to the config source on the first subscriber, keeps the
        // API built from the latest config and hands it to later subscribers without refetching.
        // withConfig runs before create so the new API is built with the config just emitted.
        val sharedApi = remoteConfigRepository.fetchResponse("member")
            .map { config ->
                authServiceApiBuilder.withConfig(config)
                authServiceApiBuilder.create(BonusApi::class.java)
            }
            .map { it }
            .replay(1).autoConnect()
        // Swaps in the asset-backed mock API when the mocking feature is enabled
        apiProvider = sharedApi
            .map {
                // The toggle is read each time a caller subscribes, not once at construction, so
                // switching the feature affects the next call.
                if (featureManager.isEnabled(BonusMockingFeature)) {
                    CoopMockBonusApi(it, context, gson)
                } else {
                    it
                }
            }
    }

    /**
     * The argument order differs from the API method, which takes memberId first. Only the page's
     * list is returned.
     */
    fun getAccountBonusList(
        page: Int,
        pageSize: Int,
        memberId: Long
    ): Single<List<BonusItem>> =
        apiProvider.firstOrError().flatMap { it.fetchAccountBonusList(memberId, page, pageSize) }
            .map { it.list }

    /**
     * As in every method here, firstOrError takes the replayed API and fails the Single with
     * NoSuchElementException if the config stream completes without emitting one.
     */
    fun getAccountBonusReport(
        memberId: Long
    ): Single<AccountBonusReport> =
        apiProvider.firstOrError().flatMap { it.fetchAccountBonusReport(memberId) }

    fun getAccountBonusTransactionDetail(
        transactionId: Long,
        entryId: Long?,
        memberId: Long
    ): Single<AccountBonusTransactionDetail> =
        apiProvider.firstOrError().flatMap {
            // A null entryId selects the transaction-only path and any other value selects the
            // entry path. For example, transactionId 7 with entryId 3 requests
            // {memberId}/transactions/7/entries/3.
            if (entryId != null) {
                it.fetchAccountBonusTransactionDetail(memberId, transactionId, entryId)
            } else {
                it.fetchAccountBonusTransactionDetail(memberId, transactionId)
            }
        }

    fun getBonusMissingAmount(
        memberId: Long
    ): Single<BonusMissingAmount> =
        apiProvider.firstOrError().flatMap { it.fetchBonusMissingAmount(memberId) }

    /**
     * The state enum is sent as its canonicalName in the state query parameter, and only the list
     * is kept.
     */
    fun getPartnerBonusList(
        state: BonusState,
        page: Int,
        pageSize: Int,
        memberId: Long
    ): Single<List<BonusItem>> =
        apiProvider.firstOrError()
            .flatMap { it.fetchPartnerBonusList(memberId, state.canonicalName, page, pageSize) }
            .map { it.list }
}
