/*
 * Declares Retrofit GET calls for bonus balance, statistics and statements. Each emits one untyped
 * response through an RxJava Single and sends headers naming the action and requesting the bonus
 * and offline_access scopes.
 */
package dk.meldenia.coopplus.bonus.data.web

import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Query

internal interface BonusApi {
    @GET("v1/balance")
    @Headers(
        "X-ActionName: getBonusBalance",
        "X-Scopes: bonus offline_access",
    )
    fun fetchBonusBalance(): Single<Any>

    @GET("v1/statistics")
    @Headers(
        "X-ActionName: getBonusStatistics",
        "X-Scopes: bonus offline_access",
    )
    fun fetchBonusStatistics(): Single<Any>

    @GET("v1/statements")
    @Headers(
        "X-ActionName: getBonusStatements",
        "X-Scopes: bonus offline_access",
    )
    /**
     * Pages with a limit and a cursor; Retrofit omits a null cursor from the query.
     */
    fun fetchBonusStatements(
        @Query("limit") limit: Int,
        @Query("cursor") cursor: String?,
    ): Single<Any>
}
