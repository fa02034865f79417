/*
 * Fetches food inspiration from the "foodtips" endpoint. Its configuration comes from the response
 * source under "recipesLegacy", and each configuration is applied to the builder to create an API.
 * replay(1).autoConnect() connects on the first fetch and keeps the latest API, so later fetches
 * reuse it without asking for the configuration again.
 */
package dk.meldenia.coopplus.foodinspiration.data

import dk.meldenia.coopplus.core.persistence.WebServiceBuilder
import dk.meldenia.coopplus.core.services.AppInfo
import dk.meldenia.coopplus.core.services.ResponseSource
import io.reactivex.Observable
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Query

class FoodInspirationWebService(
    remoteConfigRepository: ResponseSource,
    authServiceApiBuilder: WebServiceBuilder
) {

    private val apiStream: Observable<FoodInspirationApi> = remoteConfigRepository.fetchResponse("recipesLegacy")
        .map { config ->
            authServiceApiBuilder.withConfig(config)
            authServiceApiBuilder.create(FoodInspirationApi::class.java)
        }
        .map { it }
        .replay(1)
        .autoConnect()

    fun fetchFoodInspiration(): Single<FoodInspiration> {
        return apiStream
            .firstOrError()
            .flatMap { api ->
                val filter = if (AppInfo.isAnalyticsDisabled) "KNBApp" else "CoopApp"
                api.getFoodInspiration(filter)
            }
    }

    interface FoodInspirationApi {
        @GET("foodtips")
        fun getFoodInspiration(@Query("AppFilter") appFilter: String): Single<FoodInspiration>
    }

}
