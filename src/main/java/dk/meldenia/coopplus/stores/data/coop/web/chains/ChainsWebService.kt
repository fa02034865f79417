/*
 * Supplies the retail-group list through a Retrofit API built from the "chains" response config.
 * The first subscriber to apiProvider triggers the config fetch and API creation, which
 * replayUntilError then shares. Each fetchChains takes the first API emitted and calls it,
 * swapping in MockChainsApi when UnknownFeature is enabled at that moment.
 */
package dk.meldenia.coopplus.stores.data.coop.web.chains

import android.content.Context
import com.google.gson.Gson
import dk.meldenia.coopplus.core.auth.AuthorizedApiFactory
import dk.meldenia.coopplus.core.features.FeatureToggles
import dk.meldenia.coopplus.core.features.UnknownFeature
import dk.meldenia.coopplus.core.logging.RemoteLogInterceptorBuilder
import dk.meldenia.coopplus.core.services.ResponseSource
import dk.meldenia.coopplus.core.utils.extensions.replayUntilError
import io.reactivex.Single
import javax.inject.Inject
import javax.inject.Singleton
import retrofit2.http.GET
import retrofit2.http.Headers

@Singleton
internal class ChainsWebService @Inject constructor(
    remoteConfigRepository: ResponseSource,
    context: Context,
    authServiceApiBuilder: AuthorizedApiFactory,
    featureManager: FeatureToggles,
    gson: Gson,
    remoteLogInterceptorBuilder: RemoteLogInterceptorBuilder
) {
    init {
        // The init block runs before apiProvider's initializer, and create only runs later inside
        // map, so the interceptor is on the factory before any API is built.
        authServiceApiBuilder.withInterceptor(remoteLogInterceptorBuilder.buildFor("chains"))
    }

    /**
     * replayUntilError fetches the config on first use, and again after a failed fetch, and every
     * later caller reuses that cached API.
     */
    private val apiProvider = remoteConfigRepository.fetchResponse("chains")
        .map { config ->
            authServiceApiBuilder.withConfig(config)
            authServiceApiBuilder.create(ChainsApi::class.java)
        }
        .replayUntilError()
        // Checked per use, so the mock API is served whenever the feature is enabled
        .map {
            // takeUnless yields null while UnknownFeature is enabled, so the elvis builds a fresh
            // MockChainsApi for that subscriber.
            it
                .takeUnless { featureManager.isEnabled(UnknownFeature) }
                ?: MockChainsApi(context, gson)
        }

    /**
     * If apiProvider completes without emitting, firstOrError fails with NoSuchElementException.
     */
    fun fetchChains(): Single<List<ChainModel>> = apiProvider
        .firstOrError()
        .flatMap { it.fetchChains() }

    interface ChainsApi {
        @GET("retail-groups")
        @Headers("X-SecurityLevel: LOW", "X-ActionName: getChains")
        fun fetchChains(): Single<List<ChainModel>>
    }
}
