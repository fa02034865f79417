/*
 * Exposes marketing offer lookups as RxJava Singles over a Retrofit API that is set up from the
 * "marketing" remote response. The API instance is built once, from the first response, and cached
 * for later callers. On each call a feature toggle decides whether that instance or an
 * asset-backed mock wrapping it serves the request. Every public method takes the first available
 * API, issues one request and maps the payload into the model type callers use.
 */
package dk.meldenia.coopplus.offers.data.marketing

import android.content.Context
import com.google.gson.Gson
import dk.meldenia.coopplus.core.persistence.WebServiceBuilder
import dk.meldenia.coopplus.core.optional.Optional
import dk.meldenia.coopplus.core.features.FeatureToggles
import dk.meldenia.coopplus.core.features.MockMarketingOffersFeature
import dk.meldenia.coopplus.core.services.ResponseSource
import dk.meldenia.coopplus.offers.data.model.AppKup
import dk.meldenia.coopplus.offers.data.model.AppKupCampaign
import dk.meldenia.coopplus.offers.data.model.AvailableNewLocalOffer
import dk.meldenia.coopplus.offers.data.model.EpaperOffers
import dk.meldenia.coopplus.offers.data.model.EpaperPublication
import dk.meldenia.coopplus.offers.data.model.LocalOffer
import dk.meldenia.coopplus.offers.data.model.LocalPromo
import dk.meldenia.coopplus.offers.data.model.Offer
import dk.meldenia.coopplus.offers.data.model.WeeklyLeafletOffer
import dk.meldenia.coopplus.offers.data.model.WeeklyLeafletOfferResponse
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

class MarketingOfferWebService constructor(
    remoteConfigRepository: ResponseSource,
    private val context: Context,
    authServiceApiBuilder: WebServiceBuilder,
    private val featureManager: FeatureToggles,
    private val gson: Gson,
) {

    /**
     * The builder is configured from the response and only then asked to create the API, so these
     * two calls must stay in this order; replay(1) with autoConnect subscribes to the source on
     * first use and hands the last built API to every later subscriber instead of rebuilding it.
     */
    private val apiProvider = remoteConfigRepository.fetchResponse("marketing")
        .map { response ->
            authServiceApiBuilder.withConfig(response)
            authServiceApiBuilder.create(MarketingOffersApi::class.java)
        }
        .replay(1)
        .autoConnect()
        .map { marketingOffersApi ->
            // Swap in the asset-backed mock when the feature is enabled
            when {
                // This map sits after the replay, so the toggle is read again for each
                // subscription. Switching it takes effect on the next call without rebuilding the
                // API, and the mock still wraps the real instance for the calls it forwards.
                featureManager.isEnabled(MockMarketingOffersFeature) -> MockMarketingOffersApi(
                    marketingOffersApi,
                    context,
                    gson
                )
                else -> marketingOffersApi
            }
        }

    fun getEpaperPublications(): Single<List<EpaperPublication>> {
        // firstOrError turns the API stream into a Single that uses only the first API emitted; if
        // the stream completes without producing one, the call fails with NoSuchElementException.
        return apiProvider.firstOrError()
            .flatMap { it.getEPaperOffers() }
            .map { it.publications }
    }

    fun getLocalOffers(kardexId: Long): Single<List<LocalOffer>> {
        // -1 carries no kardex id, so there is nothing to fetch
        return if (kardexId == -1L) Single.just(emptyList()) else {
            // The FromSystemId value 3 and active=true are sent on every request; each returned
            // promo item is converted with LocalOffer.fromLocalPromoItem.
            apiProvider.firstOrError()
                .flatMap { it.getLocalPromos(kardexId, 3, true) }
                .map { localPromo -> localPromo.localPromoItems!!.map { LocalOffer.fromLocalPromoItem(it) } }
        }

    }

    fun getMemberOffers(): Single<List<Offer>> = apiProvider.firstOrError().flatMap { it.getMemberOffers() }

    fun getNewLocalOfferAvailability(kardexId: Long, timeStamp: String): Single<AvailableNewLocalOffer> {
        return apiProvider.firstOrError().flatMap { it.getNewLocalOfferAvailability(kardexId, timeStamp) }
    }

    /**
     * The string is sent unchanged as the $filter query parameter, so the server applies it as the
     * filter.
     */
    fun getPaperOffers(): Single<List<Offer>> = apiProvider.firstOrError()
        .flatMap { it.getPaperOffers("Bonus ne null") }

    /**
     * Each response element is mapped with toWeeklyLeafletOffer, and list order is kept.
     */
    fun getWeeklyLeafletOffers(): Single<List<WeeklyLeafletOffer>> = apiProvider.firstOrError()
        .flatMap { it.getWeeklyLeafletOffers() }
        .map { response -> response.map { it.toWeeklyLeafletOffer() } }

    /**
     * A missing campaign becomes an empty Optional rather than an error, so callers handle the
     * present and absent cases only.
     */
    fun getAppKupCampaign(): Single<Optional<AppKupCampaign>> = apiProvider.firstOrError()
        .flatMap { it.getAppKupCampaign() }
        .map { Optional.fromNullable(it.campaign) }

    /**
     * Retrofit interface whose relative paths resolve against the base the builder was configured
     * with. Path parameters are substituted into the URL and query parameters are appended; a null
     * systemId leaves FromSystemId out of the request.
     */
    interface MarketingOffersApi {
        @GET("marketing/etilbudsavispublications")
        fun getEPaperOffers(): Single<EpaperOffers>

        @GET("marketing/localoffer/{kardexId}/{timeStamp}")
        fun getNewLocalOfferAvailability(
            @Path("kardexId") kardexId: Long,
            @Path("timeStamp") timeStamp: String
        ): Single<AvailableNewLocalOffer>

        @GET("marketing/localofferandnews/{kardexId}")
        fun getLocalPromos(
            @Path("kardexId") kardexId: Long,
            @Query("FromSystemId") systemId: Int?,
            @Query("active") active: Boolean
        ): Single<LocalPromo>

        @GET("marketing/memberoffers")
        fun getMemberOffers(): Single<List<Offer>>

        @GET("marketing/paperoffers")
        fun getPaperOffers(@Query("\$filter") filterArgs: String): Single<List<Offer>>

        @GET("marketing/ipaperoffers")
        fun getWeeklyLeafletOffers(): Single<List<WeeklyLeafletOfferResponse>>

        @GET("marketing/appkup")
        fun getAppKupCampaign(): Single<AppKup>
    }
}
