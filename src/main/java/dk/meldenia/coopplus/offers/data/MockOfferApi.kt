/*
 * Stands in for the offer API. The activated and personal offer lists come from bundled JSON files
 * parsed with Gson, while activating an offer and fetching one activated offer go to the wrapped
 * api. The file-backed methods ignore memberId and type, so every member sees the same lists.
 */
package dk.meldenia.coopplus.offers.data

import android.content.Context
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import dk.meldenia.coopplus.core.utils.extensions.readFileAsString
import dk.meldenia.coopplus.offers.data.model.ActivatedOffer
import dk.meldenia.coopplus.offers.data.model.ActivatedOfferHolder
import dk.meldenia.coopplus.offers.data.model.Offer
import io.reactivex.Single
import okhttp3.ResponseBody
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path

internal class MockOfferApi(
    private val api: OfferWebService.OfferApi,
    private val context: Context,
    private val gson: Gson
) : OfferWebService.OfferApi {


    override fun fetchActivatedOffers(memberId: Long, type: String): Single<ActivatedOfferHolder> {
        val json = context.readFileAsString("mocking/offers/activated_empty.json")
        // This reads the same fixed file on each call, so an offer activated through activateOffer
        // never shows up in this list.
        return Single.just(gson.fromJson(json, object : TypeToken<ActivatedOfferHolder>() {}.type))
    }

    override fun fetchPersonalOffers(memberId: Long, type: String): Single<List<Offer>> {
        val json = context.readFileAsString("mocking/offers/activable.json")
        // The TypeToken keeps the List<Offer> element type past erasure. Without it, Gson would
        // build maps instead of Offer objects.
        return Single.just(gson.fromJson(json, object : TypeToken<List<Offer>>() {}.type))
    }

    @Headers("X-SecurityLevel: LOW")
    @POST("{memberId}/coupons/{activityId}/activate")
    override fun activateOffer(@Path("memberId") memberId: Long, @Path("activityId") activityId: String): Single<ResponseBody> {
        return api.activateOffer(memberId, activityId)
    }

    @GET("{memberId}/coupons/{activityId}")
    @Headers("X-SecurityLevel: LOW")
    override fun fetchActivatedOffer(@Path("memberId") memberId: Long, @Path("activityId") activityId: String): Single<ActivatedOffer> {
        return api.fetchActivatedOffer(memberId, activityId)
    }


}
