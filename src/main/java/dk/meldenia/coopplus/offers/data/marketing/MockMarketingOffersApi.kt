/*
 * Serves part of the marketing API from bundled JSON assets and forwards the rest to a real API
 * instance. The e-paper, member, paper and weekly leaflet calls pass straight through to the
 * wrapped API. The local offer availability, local promo and campaign calls ignore their arguments
 * and return the same parsed asset on every call. Gson reads each asset into the requested model
 * through a TypeToken.
 */
package dk.meldenia.coopplus.offers.data.marketing

import android.content.Context
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import dk.meldenia.coopplus.core.utils.extensions.readAssetFile
import dk.meldenia.coopplus.offers.data.marketing.MarketingOfferWebService.MarketingOffersApi
import dk.meldenia.coopplus.offers.data.model.AppKup
import dk.meldenia.coopplus.offers.data.model.AvailableNewLocalOffer
import dk.meldenia.coopplus.offers.data.model.EpaperOffers
import dk.meldenia.coopplus.offers.data.model.LocalPromo
import dk.meldenia.coopplus.offers.data.model.Offer
import dk.meldenia.coopplus.offers.data.model.WeeklyLeafletOfferResponse
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Query

class MockMarketingOffersApi(
    private val api: MarketingOffersApi,
    private val context: Context,
    private val gson: Gson
) : MarketingOffersApi {

    @GET("marketing/etilbudsavispublications")
    override fun getEPaperOffers(): Single<EpaperOffers> {
        // Pure pass-through: the wrapped API performs the network request, and its result and
        // errors reach the caller unchanged.
        return api.getEPaperOffers()
    }

    @GET("marketing/memberoffers")
    override fun getMemberOffers(): Single<List<Offer>> {
        return api.getMemberOffers()
    }

    @GET("marketing/paperoffers")
    override fun getPaperOffers(@Query("\$filter") filterArgs: String): Single<List<Offer>> {
        return api.getPaperOffers(filterArgs)
    }

    @GET("marketing/ipaperoffers")
    override fun getWeeklyLeafletOffers(): Single<List<WeeklyLeafletOfferResponse>> {
        return api.getWeeklyLeafletOffers()
    }

    override fun getNewLocalOfferAvailability(
        kardexId: Long,
        timeStamp: String
    ): Single<AvailableNewLocalOffer> {
        // The asset is read and parsed when this method is called, not when the Single is
        // subscribed, so a missing file or malformed JSON throws from the call itself instead of
        // surfacing as a Single error.
        val assetFile =
            context.readAssetFile(
                "mocking/localoffersandnews/new_local_offers_available.json"
            )
        val type = object : TypeToken<AvailableNewLocalOffer>() {}.type
        return Single.just(gson.fromJson(assetFile, type))
    }

    override fun getLocalPromos(
        kardexId: Long,
        systemId: Int?,
        active: Boolean
    ): Single<LocalPromo> {
        // kardexId, systemId and active have no effect here, so every call yields the same promo
        // content whatever the caller passes.
        val assetFile = context.readAssetFile(
            "mocking/marketing/200_local_promo.json"
        )
        val type = object : TypeToken<LocalPromo>() {}.type
        return Single.just(gson.fromJson(assetFile, type))
    }

    override fun getAppKupCampaign(): Single<AppKup> {
        val assetFile = context.readAssetFile(
            "mocking/marketing/appkup.json"
        )
        // The anonymous TypeToken subclass supplies the full target type, which Gson uses to build
        // an AppKup from the asset text.
        val type = object : TypeToken<AppKup>() {}.type
        return Single.just(gson.fromJson(assetFile, type))
    }
}
