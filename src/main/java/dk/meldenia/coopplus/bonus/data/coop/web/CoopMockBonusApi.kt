/*
 * Answers the bonus list and report calls by parsing bundled asset files with Gson, and passes
 * every other call straight to the wrapped API. The asset read and parse run when the method is
 * invoked, before the returned Single is subscribed, and the result is wrapped with Single.just.
 * The nested TypeToken subclasses carry the generic target types that Gson needs at runtime.
 */
package dk.meldenia.coopplus.bonus.data.coop.web

import android.content.Context

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import dk.meldenia.coopplus.bonus.data.coop.AccountBonusReport
import dk.meldenia.coopplus.bonus.data.coop.AccountBonusTransactionDetail
import dk.meldenia.coopplus.bonus.data.coop.BonusItem
import dk.meldenia.coopplus.bonus.data.coop.BonusMissingAmount
import dk.meldenia.coopplus.bonus.data.coop.PagedResponse
import dk.meldenia.coopplus.bonus.data.coop.web.CoopBonusWebService.BonusApi
import dk.meldenia.coopplus.core.utils.extensions.readAssetFile

import io.reactivex.Single

import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Path
import retrofit2.http.Query

// Serves the bonus list and report from bundled JSON assets; other calls go to the real API
class CoopMockBonusApi(
    private val api: BonusApi,
    private val context: Context,
    private val gson: Gson
) : BonusApi {

    /**
     * memberId, page and pageSize are ignored, so every page request returns the same asset
     * contents.
     */
    override fun fetchAccountBonusList(
        memberId: Long,
        page: Int,
        pageSize: Int
    ): Single<PagedResponse<BonusItem>> {
        // A failure to read or parse throws from this call rather than through the Single.
        // CoopBonusWebService calls it inside flatMap, which turns the exception into the Single's
        // error.
        val json =
            context.readAssetFile("mocking/account_bonus.json")
        // The TypeToken is needed because PagedResponse<BonusItem> loses its type argument at
        // runtime, and without it Gson would not build BonusItem elements.
        val result =
            gson.fromJson<PagedResponse<BonusItem>>(json, BonusListType().type)
        return Single.just(result)
    }

    override fun fetchAccountBonusReport(
        memberId: Long
    ): Single<AccountBonusReport> {
        // The report asset is read again on every call, and memberId does not change which file is
        // used.
        val json =
            context.readAssetFile("mocking/coop_bonus_statistics.json")
        val result =
            gson.fromJson<AccountBonusReport>(json, BonusReportType().type)
        return Single.just(result)
    }

    /**
     * This override and the ones below only delegate to the wrapped api, which performs the real
     * request.
     */
    @GET("{memberId}/transactions/{transactionId}")
    @Headers("X-SecurityLevel: LOW", "X-ActionName: getAccountBonusTransaction")
    override fun fetchAccountBonusTransactionDetail(
        @Path("memberId") memberId: Long,
        @Path("transactionId") transactionId: Long
    ): Single<AccountBonusTransactionDetail> =
        api.fetchAccountBonusTransactionDetail(memberId, transactionId)

    @GET("{memberId}/transactions/{transactionId}/entries/{entryId}")
    @Headers("X-SecurityLevel: LOW", "X-ActionName: getAccountBonusTransaction")
    override fun fetchAccountBonusTransactionDetail(
        @Path("memberId") memberId: Long,
        @Path("transactionId") transactionId: Long,
        @Path("entryId") entryId: Long
    ): Single<AccountBonusTransactionDetail> =
        api.fetchAccountBonusTransactionDetail(memberId, transactionId, entryId)

    @GET("{memberId}/bonus/limit")
    @Headers("X-SecurityLevel: LOW", "X-ActionName: getBonusLimit")
    override fun fetchBonusMissingAmount(
        @Path("memberId") memberId: Long
    ): Single<BonusMissingAmount> =
        api.fetchBonusMissingAmount(memberId)

    @GET("{memberId}/partner/bonus")
    @Headers("X-SecurityLevel: LOW", "X-ActionName: getPartnerBonusStatements")
    override fun fetchPartnerBonusList(
        @Path("memberId") memberId: Long,
        @Query("state") state: String,
        @Query("page") page: Int,
        @Query("pageSize") pageSize: Int
    ): Single<PagedResponse<BonusItem>> =
        api.fetchPartnerBonusList(memberId, state, page, pageSize)

    /**
     * Subclassing TypeToken keeps the full generic type in the class's superclass signature, which
     * is where the type property reads it from.
     */
    class BonusListType : TypeToken<PagedResponse<BonusItem>>()

    class BonusReportType : TypeToken<AccountBonusReport>()
}
