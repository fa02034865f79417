/*
 * Fetches local offers and news for one store from the marketing API and returns them as
 * LocalNewsItem lists. The Retrofit Api proxy is created once per instance from the injected
 * config and auth builder. Each response passes through LocalPromoMapper.
 */
package dk.meldenia.coopplus.localstore.data

import dk.meldenia.coopplus.core.auth.AuthServiceApiBuilder
import dk.meldenia.coopplus.core.ws.WebServiceConfig
import dk.meldenia.coopplus.offers.data.model.LocalPromo
import io.reactivex.Single
import javax.inject.Inject
import javax.inject.Named
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

class LocalNewsWebService @Inject constructor(@Named("apiconfig.marketing") config: WebServiceConfig,
                                               authServiceApiBuilder: AuthServiceApiBuilder) {

    private val api = authServiceApiBuilder.build(config).create(Api::class.java)

    fun fetchLocalNewsItems(kardexId: Long): Single<List<LocalNewsItem>> =
            if (kardexId == -1L) {
                Single.just(emptyList())
            } else {
                api.getLocalPromos(kardexId, 2, true).map(LocalPromoMapper)

            }

    interface Api {

        @GET("marketing/localofferandnews/{kardexId}")
        fun getLocalPromos(
                @Path("kardexId") kardexId: Long,
                @Query("FromSystemId") int: Int?,
                @Query("active") isActive: Boolean): Single<LocalPromo>

    }
}
