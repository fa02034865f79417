/*
 * Wraps a Retrofit API for catalog images and offer search behind one shared, lazily built client.
 * The client comes from the "shopGun" remote config: each emitted config is applied to the builder
 * and a ShopGunApi is created from it. Each fetch takes the first cached API, reads the current
 * ShopGun session token and sends one request.
 */
package dk.meldenia.coopplus.offers.data.shopgun

import com.shopgun.android.sdk.ShopGun
import dk.meldenia.coopplus.core.services.ResponseSource
import dk.meldenia.coopplus.core.store.RetailGroup
import dk.meldenia.coopplus.core.persistence.WebServiceBuilder
import dk.meldenia.coopplus.offers.data.model.CatalogImages
import dk.meldenia.coopplus.offers.data.model.EpaperQueryOffer
import dk.meldenia.coopplus.offers.data.model.Images
import io.reactivex.Observable
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Path
import retrofit2.http.Query

class ShopGunWebService(
    remoteConfigRepository: ResponseSource,
    simpleServiceApiBuilder: WebServiceBuilder
) {
    /**
     * autoConnect starts the config fetch only when the first subscriber arrives, and replay(1)
     * gives every later subscriber the last built API without fetching again.
     */
    private val apis: Observable<ShopGunApi> = remoteConfigRepository
        .fetchResponse("shopGun")
        .map { config ->
            simpleServiceApiBuilder.withConfig(config)
            simpleServiceApiBuilder.create(ShopGunApi::class.java)
        }
        .map { it }
        .replay(1)
        .autoConnect()

    fun fetchCatalogImages(id: String): Single<Images> = apis
        .firstOrError()
        .flatMap { api -> api.getCatalogImages(id, sessionToken()).map { catalog -> catalog.images } }

    /**
     * Dealer ids are joined with commas, so groups with ids a1 and b2 send dealer_ids=a1,b2.
     */
    fun fetchOffers(query: String, retailGroups: List<RetailGroup>): Single<List<EpaperQueryOffer>> = apis
        .firstOrError()
        .flatMap { api ->
            api.getOffers(
                token = sessionToken(),
                query = query,
                dealerIds = retailGroups.joinToString(",") { retail -> retail.shopGunDealerId }
            )
        }

    /**
     * This is called inside flatMap, so each request uses the token that is current when that
     * request is built.
     */
    private fun sessionToken() = ShopGun.getInstance().sessionManager.session.token

    interface ShopGunApi {

        @Headers("X-ActionName: shopgun.fetchCatalogImages")
        @GET("/v2/catalogs/{id}")
        fun getCatalogImages(
            @Path("id") id: String,
            @Query("_token") token: String
        ): Single<CatalogImages>

        @Headers("X-ActionName: shopgun.offerSearch")
        @GET("/v2/offers/search")
        fun getOffers(
            @Query("_token") token: String,
            @Query("query") query: String,
            @Query("dealer_ids") dealerIds: String
        ): Single<List<EpaperQueryOffer>>
    }
}
