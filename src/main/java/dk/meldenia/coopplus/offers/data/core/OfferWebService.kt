/*
 * Sends the member's offer and coupon requests through an OfferApi built lazily from the "member"
 * remote response. The shared api stream resolves that response once, configures the authorized
 * factory with it, creates OfferApi, and swaps in OfferRepository when UnknownFeature is enabled.
 * Each public method takes the first cached instance and forwards its arguments to it. Activation
 * returns a Completable, and the fetches return Singles.
 */
package dk.meldenia.coopplus.offers.data.core

import android.content.Context
import com.google.gson.Gson
import dk.meldenia.coopplus.core.auth.AuthorizedApiFactory
import dk.meldenia.coopplus.core.features.FeatureToggles
import dk.meldenia.coopplus.core.features.UnknownFeature
import dk.meldenia.coopplus.core.services.ResponseSource
import dk.meldenia.coopplus.offers.data.model.ActivatedOffer
import dk.meldenia.coopplus.offers.data.model.ActivatedOfferHolder
import dk.meldenia.coopplus.offers.data.model.Offer
import dk.meldenia.coopplus.offers.data.toParamValue
import dk.meldenia.coopplus.offers.domain.models.ActivableOfferType
import io.reactivex.Completable
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

class OfferWebService(
    remoteConfigRepository: ResponseSource,
    context: Context,
    authServiceApiBuilder: AuthorizedApiFactory,
    featureManager: FeatureToggles,
    gson: Gson
) {
    /**
     * replay(1).autoConnect() runs the chain only on the first subscription, so every later
     * firstOrError gets the same cached api. A failure from fetchResponse or create is replayed to
     * all later calls instead of being retried.
     */
    private val api = remoteConfigRepository.fetchResponse("member")
        .map { memberServer ->
            authServiceApiBuilder.withConfig(memberServer)
            // create must follow withConfig on the same factory, because the member configuration
            // is held by the factory between these two calls.
            authServiceApiBuilder.create(OfferApi::class.java)
        }
        .map { offerApi ->
            if (featureManager.isEnabled(UnknownFeature)) {
                OfferRepository(offerApi, context, gson)
            } else {
                offerApi
            }
        }
        .replay(1)
        .autoConnect()

    fun activateOffer(activityId: String, chainId: Int?, memberId: Long): Completable {
        return api.firstOrError().flatMapCompletable {
            it.activateOffer(memberId, activityId, chainId)
        }
    }

    fun fetchPersonalOffers(type: ActivableOfferType, memberId: Long): Single<List<Offer>> {
        return api.firstOrError().flatMap {
            it.fetchPersonalOffers(memberId, type.toParamValue())
        }
    }

    fun fetchActivatedOffer(offerId: String, memberId: Long): Single<ActivatedOffer> {
        return api.firstOrError().flatMap {
            it.fetchActivatedOffer(memberId, offerId)
        }
    }

    fun fetchActivatedOffers(type: ActivableOfferType, memberId: Long): Single<ActivatedOfferHolder> {
        return api.firstOrError().flatMap {
            it.fetchActivatedOffers(memberId, type.toParamValue())
        }
    }

    interface OfferApi {
        @Headers("X-SecurityLevel: LOW")
        @GET("{membershipid}/personaloffers")
        fun fetchPersonalOffers(@Path("membershipid") memberId: Long, @Query("offerTypes") offerTypes: String): Single<List<Offer>>

        @Headers("X-SecurityLevel: LOW")
        @GET("{memberId}/coupons/activated")
        fun fetchActivatedOffers(@Path("memberId") memberId: Long, @Query("couponTypes") couponTypes: String): Single<ActivatedOfferHolder>

        @Headers("X-SecurityLevel: LOW")
        @GET("{memberId}/coupons/{activityId}")
        fun fetchActivatedOffer(@Path("memberId") memberId: Long, @Path("activityId") offerId: String): Single<ActivatedOffer>

        @Headers("X-SecurityLevel: LOW")
        @POST("{memberId}/coupons/{activityId}/activate")
        fun activateOffer(@Path("memberId") memberId: Long, @Path("activityId") activityId: String, @Query("chainId") chainId: Int?): Completable
    }
}
