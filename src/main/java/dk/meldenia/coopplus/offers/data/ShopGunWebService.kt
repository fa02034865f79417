/*
 * Wraps a Retrofit API for the ShopGun offer search. The API is built once from the injected
 * config. Each getOffers call reads the current ShopGun SDK session token at that moment and sends
 * it with the search text and the dealer ids of the given retail groups.
 */
package dk.meldenia.coopplus.offers.data

import com.shopgun.android.sdk.ShopGun
import dk.meldenia.coopplus.core.store.RetailGroup
import dk.meldenia.coopplus.core.ws.SimpleServiceApiBuilder
import dk.meldenia.coopplus.core.persistence.WebServiceConfig
import dk.meldenia.coopplus.offers.data.model.EpaperQueryOffer
import io.reactivex.Single
import javax.inject.Inject
import javax.inject.Named
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Query

class ShopGunWebService @Inject constructor(
    @Named("apiconfig.shopgun") config: WebServiceConfig,
    simpleServiceApiBuilder: SimpleServiceApiBuilder
) {
    /**
     * Built once per service instance, so every request uses the same base config.
     */
    private val api: Api = simpleServiceApiBuilder
            .build(config)
            .create<Api>(Api::class.java)

    interface Api {

        @Headers("X-ActionName: shopgun.offerSearch")
        @GET("/v2/offers/search")
        fun getOffers(
            @Query("_token")
            token: String,
            @Query("query")
            query: String,
            @Query("dealer_ids")
            dealerids: String
        ): Single<List<EpaperQueryOffer>>
    }

    // Session token of the current ShopGun SDK session
    private fun getToken(): String = ShopGun.getInstance()
        .sessionManager
        .session
        .token

    /**
     * Dealer ids are joined with commas, so groups with ids "a" and "b" give dealer_ids=a,b. The
     * token is fetched again on every call rather than cached.
     */
    fun getOffers(
        query: String,
        retailGroups: List<RetailGroup>
    ): Single<List<EpaperQueryOffer>> {
        return api.getOffers(
            getToken(),
            query,
            retailGroups.joinToString(",") { it.shopGunDealerId }
        )
    }
}
