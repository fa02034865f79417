/*
 * Builds the stamp card API client from the "stampCards" remote config response, then sends each
 * call to either that client or an in-memory mock. replay(1).autoConnect() shares the created
 * client, so the config fetch and client creation happen on the first subscription and later
 * callers reuse the latest client. The mock check comes after the replay, so it is checked on
 * every call and a toggle change needs no new config fetch. Each public method takes the first
 * client from the stream.
 */
package dk.meldenia.coopplus.offers.data.core.stampcards

import android.content.Context
import com.google.gson.Gson
import dk.meldenia.coopplus.core.auth.AuthorizedApiFactory
import dk.meldenia.coopplus.core.features.FeatureToggles
import dk.meldenia.coopplus.core.features.MockStampCardsFeature
import dk.meldenia.coopplus.core.services.ResponseSource
import dk.meldenia.coopplus.offers.data.model.StampCardOfferModel
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.PUT
import retrofit2.http.Path

class StampCardOffersWebService(
    context: Context,
    authServiceApiBuilder: AuthorizedApiFactory,
    remoteConfigRepository: ResponseSource,
    featureManager: FeatureToggles,
    gson: Gson
) {

    private val apiProvider: Observable<StampCardOffersApi> =
        remoteConfigRepository
            .fetchResponse("stampCards")
            .map {
                // The factory is configured with the response before create is called, so each
                // created client follows the latest config.
                authServiceApiBuilder.withConfig(it)
                authServiceApiBuilder.create(StampCardOffersApi::class.java)
            }
            .map { it }
            .replay(1)
            .autoConnect()
            .map {
                // This runs for each subscription, so a new mock is built on each call; its
                // activations survive because the mock keeps them in its companion object.
                if (featureManager.isEnabled(MockStampCardsFeature)) {
                    MockStampCardOffersApi(it, context, gson)
                } else {
                    it
                }
            }

    fun fetchStampCardOffers(): Single<List<StampCardOfferModel>> {
        // firstOrError gives a NoSuchElementException if the provider completes without a client.
        return apiProvider.firstOrError().flatMap { it.fetchStampCardOffers() }
    }

    fun activateStampCard(stampCardId: String): Completable {
        return apiProvider.firstOrError().flatMapCompletable { it.activateStampCardOffer(stampCardId) }
    }

    interface StampCardOffersApi {

        /**
         * Relative paths resolve against the base URL of the client the factory creates, and both
         * endpoints send the same security header.
         */
        @GET("cards")
        @Headers("X-SecurityLevel: LOW")
        fun fetchStampCardOffers(): Single<List<StampCardOfferModel>>

        @PUT("cards/{stampCardOfferId}/activate")
        @Headers("X-SecurityLevel: LOW")
        fun activateStampCardOffer(@Path("stampCardOfferId") stampCardOfferId: String): Completable

    }
}
