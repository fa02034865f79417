/*
 * Exposes the recipes endpoints as RxJava calls that first resolve an API built from remote
 * configuration. The config fetched under "recipes" becomes a RecipesApi via ConfigToApiMapper,
 * and replay(1).autoConnect() shares the latest built API among all callers. Each public method
 * takes that cached API with firstOrError and flatMaps it through a one-request Function class.
 */
package dk.meldenia.coopplus.recipes.data.ws

import dk.meldenia.coopplus.core.auth.AuthorizedApiFactory
import dk.meldenia.coopplus.core.error.HttpStatusErrorHandler
import dk.meldenia.coopplus.core.logging.RemoteLogInterceptorBuilder
import dk.meldenia.coopplus.core.services.ResponseSource
import dk.meldenia.coopplus.recipes.model.FavoriteRecipeMeta
import dk.meldenia.coopplus.recipes.model.RecipeModel
import dk.meldenia.coopplus.recipes.model.RecipesSearchResponse
import dk.meldenia.coopplus.recipes.model.RecipesSuggestionsResponse
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import javax.inject.Provider
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.PUT
import retrofit2.http.Query
import retrofit2.http.QueryMap

class RecipesWebService(remoteConfigRepository: ResponseSource, authServiceApiBuilder: Provider<AuthorizedApiFactory>, remoteLogInterceptorBuilder: RemoteLogInterceptorBuilder) {

    interface RecipesApi {

        @GET("recipes/search?organization=coop&sort=metrics.pageview7&count=100")
        @Headers("X-SecurityLevel: LOW", "X-ActionName: getRecipesBySearch")
        fun getPopularRecipes(): Single<RecipesSearchResponse>

        @GET("recipes/search?organization=coop&sort=metrics.pageview7&count=100&collectionName=novo")
        @Headers("X-SecurityLevel: LOW", "X-ActionName: getNovoRecipes")
        fun getNovoRecipes(@QueryMap pageViewMap: Map<String, String>): Single<RecipesSearchResponse>

        @GET("recipes/typeahead?organization=coop")
        @Headers("X-SecurityLevel: LOW", "X-ActionName: getRecipesSearchSuggestions")
        fun getRecipesByTypeAhead(@Query("term") term: String, @Query("results") results: Int): Single<RecipesSuggestionsResponse>

        /**
         * Retrofit repeats the id parameter for each list element, so ids [a, b] yields id=a&id=b.
         */
        @GET("recipes?organization=coop")
        @Headers("X-SecurityLevel: LOW", "X-ActionName: getFavoriteRecipes")
        fun getRecipesById(@Query("id") ids: List<String>): Single<List<RecipeModel>>

        /**
         * The id travels as the PUT body here, whereas removal sends it as a query parameter.
         */
        @PUT("social/setfavorite?organization=coop")
        @Headers("X-SecurityLevel: LOW", "X-ActionName: addRecipeAsFavorite")
        fun addRecipeAsFavorite(@Body recipeId: String): Single<FavoriteRecipeMeta>

        @DELETE("social/deletefavorite?organization=coop")
        @Headers("X-SecurityLevel: LOW", "X-ActionName: removeRecipeAsFavorite")
        fun removeRecipeAsFavorite(@Query("recipeId") recipeId: String): Single<String>

        @GET("social/getfavorites?organization=coop")
        @Headers("X-SecurityLevel: LOW", "X-ActionName: getFavoriteRecipeIds")
        fun getFavoriteRecipeIds(): Single<List<FavoriteRecipeMeta>>
    }

    /**
     * The config fetch starts on the first subscription only; later subscribers get the replayed
     * API. The builder is obtained once, and each config emission is applied to that same
     * instance.
     */
    private val apiProvider: Observable<RecipesApi> = remoteConfigRepository.fetchResponse("recipes")
        .map(ConfigToApiMapper(authServiceApiBuilder.get().apply {
            // Registered before any config arrives, so every API created from this builder carries
            // the error detector and the log interceptor.
            withErrorDetector(HttpStatusErrorHandler)
            withInterceptor(remoteLogInterceptorBuilder.buildFor("Recipes"))
        }))
        .map(IdentityMapper<RecipesApi>())
        .replay(1)
        .autoConnect()


    /**
     * Popular and novo searches subscribe on the io scheduler; suggestions, lookups by id and
     * favorite changes leave threading to the caller.
     */
    fun getPopularRecipes() =
        apiProvider
            .firstOrError()
            .flatMap(PopularRecipesFunction())
            .subscribeOn(Schedulers.io())

    fun getNovoRecipes(pageViewMap: Map<String, String>) =
        apiProvider
            .firstOrError()
            .flatMap(NovoRecipesFunction(pageViewMap))
            .subscribeOn(Schedulers.io())

    fun getSearchSuggestions(term: String, count: Int) = apiProvider.firstOrError().flatMap(TypeAheadFunction(term, count))

    fun getRecipesById(ids: List<String>) = apiProvider.firstOrError().flatMap(RecipesByIdFunction(ids))

    /**
     * A 404 ApiException from either request turns into an empty list; other errors, including a
     * NullPointerException from a null recipeId, still reach the subscriber.
     */
    fun getFavoriteRecipes(): Single<List<RecipeModel>> =
        apiProvider
            .firstOrError()
            .flatMap(FavoriteIdsFunction())
            .flatMap { favoutiteIds ->
                getRecipesById(favoutiteIds.map { it.recipeId!! })
            }.onErrorResumeNext(EmptyOn404Handler.instance)

    /**
     * The returned favorite metadata is dropped; only completion or the error is passed on.
     */
    fun addFavorite(recipeId: String): Completable =
        apiProvider
            .firstOrError()
            .flatMap(AddFavoriteFunction(recipeId))
            .ignoreElement()

    fun removeFavorite(recipeId: String): Completable =
        apiProvider
            .firstOrError()
            .flatMap(RemoveFavoriteFunction(recipeId))
            .ignoreElement()
}
