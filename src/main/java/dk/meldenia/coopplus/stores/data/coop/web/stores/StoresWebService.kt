/*
 * Fetches store markers, store lists and single stores through a Retrofit API built once from the
 * "store" response config and cached for later callers. Each fetch takes the first API, swaps in
 * MockStoresApi when UnknownFeature is enabled, calls one endpoint and unwraps the payload.
 */
package dk.meldenia.coopplus.stores.data.coop.web.stores

import android.content.Context
import com.google.gson.Gson
import dk.meldenia.coopplus.core.auth.AuthorizedApiFactory
import dk.meldenia.coopplus.core.error.HttpStatusErrorHandler
import dk.meldenia.coopplus.core.features.FeatureToggles
import dk.meldenia.coopplus.core.features.UnknownFeature
import dk.meldenia.coopplus.core.services.ResponseSource
import io.reactivex.Single
import javax.inject.Inject
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

internal class StoresWebService @Inject constructor(
        remoteConfigRepository: ResponseSource,
        authServiceApiBuilder: AuthorizedApiFactory,
        private val featureManager: FeatureToggles,
        gson: Gson,
        context: Context
) {
    init {
        // Runs at construction, before any create call in apiProvider, so every API built here
        // gets this error handler.
        authServiceApiBuilder.withErrorHandler(HttpStatusErrorHandler)
    }

    private val apiProvider = remoteConfigRepository.fetchResponse("store")
            .map { config ->
                authServiceApiBuilder.withConfig(config)
                authServiceApiBuilder.create(StoresApi::class.java)
            }
            .replay(1)
            .autoConnect()
            // Checked per use, so the mock API is served whenever the feature is enabled
            .map {
                // The real API is passed as delegate so the mock can still forward marker
                // requests.
                it
                        .takeUnless { featureManager.isEnabled(UnknownFeature) }
                        ?: MockStoresApi(context, gson, it)
            }

    /**
     * Fails with a NullPointerException when the response has no Data.
     */
    fun fetchGeoStores(page: Int, size: Int): Single<List<GeoStoreMarker>> = apiProvider
            .firstOrError()
            .flatMap { it.fetchAllGeoStores(page, size) }
            .map { it.geoStores!! }

    /**
     * A response without stores fails with NullPointerException from the !! operator.
     */
    fun fetchStores(storeFilterModel: StoreFilterModel, page: Int, size: Int): Single<List<StoreModel>> = apiProvider
            .firstOrError()
            .flatMap { it.fetchAllStores(storeFilterModel, page, size) }
            .map { it.stores!! }

    /**
     * A null store becomes StoreNotFoundException; being an object, the same instance is thrown
     * each time, so callers can match it with is or ==.
     */
    fun fetchStore(storeId: Long): Single<StoreModel> = apiProvider
            .firstOrError()
            .flatMap { it.fetchStore(storeId) }
            .map { it.store ?: throw StoreNotFoundException }

    internal object StoreNotFoundException : RuntimeException()

    internal interface StoresApi {
        @GET("markers")
        fun fetchAllGeoStores(@Query("page") page: Int, @Query("size") size: Int): Single<GeoStoresResponse>

        @POST("shopformap")
        fun fetchAllStores(@Body filterModel: StoreFilterModel, @Query("page") page: Int, @Query("size") size: Int): Single<StoresModel>

        @GET("{storeId}")
        fun fetchStore(@Path("storeId") storeId: Long): Single<StoreWrapperModel>
    }
}
