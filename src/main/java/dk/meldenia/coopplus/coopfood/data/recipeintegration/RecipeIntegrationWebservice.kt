/*
 * Builds a Retrofit client for the recipe endpoints from the "coopFood" remote config, and exposes
 * three calls that each send one request. The builder from the provider is configured once with an
 * error detector and a remote-log interceptor, and each emitted config is applied before an API
 * instance is created. replay(1).autoConnect() shares that stream: the config fetch starts with
 * the first subscriber, and later subscribers receive the most recent API instance instead of
 * fetching again. Each public method takes the first available instance, issues its request, and
 * subscribes on the io scheduler.
 */
package dk.meldenia.coopplus.coopfood.data.recipeintegration

import dk.meldenia.coopplus.coopfood.data.basket.AddRecipeRequestModel
import dk.meldenia.coopplus.coopfood.data.basket.Basket
import dk.meldenia.coopplus.coopfood.data.search.Product
import dk.meldenia.coopplus.core.auth.AuthorizedApiFactory
import dk.meldenia.coopplus.core.error.HttpStatusErrorHandler
import dk.meldenia.coopplus.core.logging.RemoteLogInterceptorBuilder
import dk.meldenia.coopplus.core.services.ResponseSource
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import javax.inject.Provider
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path

class RecipeIntegrationWebservice(
        remoteConfigRepository: ResponseSource,
        authServiceApiBuilder: Provider<AuthorizedApiFactory>,
        remoteLogInterceptorBuilder: RemoteLogInterceptorBuilder) {

    /**
     * Every endpoint passes api-version=1.0 as a query parameter and sends X-SecurityLevel LOW
     * plus its own X-ActionName header.
     */
    interface RecipeIntegrationApi {

        @POST("recipe?api-version=1.0")
        @Headers("X-SecurityLevel: LOW", "X-ActionName: postRecipe")
        fun addRecipe(@Body addRecipeRequestModel: AddRecipeRequestModel): Single<Basket>

        @GET("recipe/substitute/{substituteId}?api-version=1.0")
        @Headers("X-SecurityLevel: LOW", "X-ActionName: recipeSubstitutionSuggestions")
        fun getSubstitutionSuggestions(@Path("substituteId") id: String): Single<List<Product>>

        @DELETE("recipe/{id}?api-version=1.0")
        @Headers("X-SecurityLevel: LOW", "X-ActionName: removeRecipe")
        fun removeRecipe(@Path("id") id: String): Single<Basket>
    }

    // Shared, replayed API instance built from the latest CoopFood remote config
    private val apiProvider = authServiceApiBuilder.get().apply {
        withErrorDetector(HttpStatusErrorHandler)
        withInterceptor(remoteLogInterceptorBuilder.buildFor("FoodOrderHistory"))
    }.let { builder ->
        remoteConfigRepository
            .fetchResponse("coopFood")
            .map { config ->
                builder.withConfig(config)
                // The same builder is reused for every config emission, so a later config
                // reconfigures it before a fresh API instance is created.
                builder.create(RecipeIntegrationApi::class.java)
            }
            .replay(1).autoConnect()
    }

    /**
     * firstOrError fails with NoSuchElementException if the config stream completes without
     * emitting an API. subscribeOn moves both the first config fetch and the request onto the io
     * scheduler.
     */
    fun addRecipe(recipeId: String, portions: Int): Single<Basket> = apiProvider
        .firstOrError()
        .flatMap { it.addRecipe(AddRecipeRequestModel(recipeId, portions)) }
        .subscribeOn(Schedulers.io())

    fun getSubstitutionSuggestions(substituteId: String): Single<List<Product>> = apiProvider
        .firstOrError()
        .flatMap { it.getSubstitutionSuggestions(substituteId) }
        .subscribeOn(Schedulers.io())

    fun removeRecipe(recipeId: String): Single<Basket> = apiProvider
        .firstOrError()
        .flatMap { it.removeRecipe(recipeId) }
        .subscribeOn(Schedulers.io())
}
