/*
 * Fetches one store's configuration over HTTP, keyed by its kardex id, exposing the result as a
 * single-value RxJava stream from an API proxy built once per app scope.
 */
package dk.meldenia.coopplus.store.data

import dk.meldenia.coopplus.core.auth.AuthServiceApiBuilder
import dk.meldenia.coopplus.core.di.AppScope
import dk.meldenia.coopplus.core.ws.WebServiceConfig
import dk.meldenia.coopplus.store.data.model.StoreConfiguration
import io.reactivex.Single
import javax.inject.Inject
import javax.inject.Named
import retrofit2.http.GET
import retrofit2.http.Path

@AppScope
class StoreConfigurationWebService @Inject constructor(@Named("apiconfig.core") config: WebServiceConfig, authServiceApiBuilder: AuthServiceApiBuilder) {
  interface Api {
    /**
     * The kardexId argument is substituted into the path, so id 42 requests
     * configuration/medlemsapp/42.
     */
    @GET("configuration/medlemsapp/{kardexId}")
    fun fetchStoreConfiguration(@Path("kardexId") kardexId: Long): Single<StoreConfiguration>
  }

  /**
   * Built once when the service is constructed, from the core-named config, then reused for every
   * fetch.
   */
  private val api = authServiceApiBuilder.build(config).create(Api::class.java)

  /**
   * Delegates straight to the proxy, adding no mapping or error handling.
   */
  fun fetchStoreConfiguration2(kardexId: Long): Single<StoreConfiguration> = api.fetchStoreConfiguration(kardexId)
}
