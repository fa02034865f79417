/*
 * Stands in for the marketing offers API. The app-kup campaign is parsed with Gson from a bundled
 * JSON file, and every other call is forwarded unchanged to the wrapped api. Callers see the same
 * interface, so only the campaign data is local.
 */
package dk.meldenia.coopplus.offers.data

import android.content.Context
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import dk.meldenia.coopplus.core.utils.extensions.readFileAsString
import dk.meldenia.coopplus.offers.data.marketing.MarketingOfferWebService
import dk.meldenia.coopplus.offers.data.model.AppKup
import dk.meldenia.coopplus.offers.data.model.AvailableNewLocalOffer
import dk.meldenia.coopplus.offers.data.model.EpaperOffers
import dk.meldenia.coopplus.offers.data.model.LocalPromo
import dk.meldenia.coopplus.offers.data.model.Offer
import dk.meldenia.coopplus.offers.data.model.WeeklyLeafletOfferResponse
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

internal class MockMarketingOffersApi(
    private val api: MarketingOfferWebService.MarketingOffersApi,
    private val context: Context,
    private val gson: Gson
) : MarketingOfferWebService.MarketingOffersApi {

    override fun getAppKupCampaign(): Single<AppKup> {
        val json = context.readFileAsString("mocking/marketing/appkup.json")
        // Parsing runs when getAppKupCampaign is called, not on subscribe, because Single.just
        // takes a value that is already built. Malformed JSON therefore throws here instead of
        // reaching onError, and Single.just also rejects a null result.
        return Single.just(gson.fromJson(json, object : TypeToken<AppKup>(){}.type))
    }

    @GET("marketing/etilbudsavispublications")
    override fun getEPaperOffers(): Single<EpaperOffers> = api.getEPaperOffers()

    @GET("marketing/localofferandnews/{kardexId}")
    override fun getLocalPromos(
        @Path("kardexId") kardexId: Long,
        @Query("FromSystemId") fromSystemId: Int?,
        @Query("active") active: Boolean
    ): Single<LocalPromo> = api.getLocalPromos(kardexId, fromSystemId, active)

    @GET("marketing/memberoffers")
    override fun getMemberOffers(): Single<List<Offer>> = api.getMemberOffers()

    @GET("marketing/localoffer/{kardexId}/{timeStamp}")
    override fun getNewLocalOfferAvailability(
        @Path("kardexId") kardexId: Long,
        @Path("timeStamp") timeStamp: String
    ): Single<AvailableNewLocalOffer> = api.getNewLocalOfferAvailability(kardexId, timeStamp)

    @GET("marketing/paperoffers")
    override fun getPaperOffers(@Query("\$filter") filterArgs: String): Single<List<Offer>>  = api.getPaperOffers(filterArgs)

    @GET("marketing/ipaperoffers")
    override fun getWeeklyLeafletOffers(): Single<List<WeeklyLeafletOfferResponse>> = api.getWeeklyLeafletOffers()
}
