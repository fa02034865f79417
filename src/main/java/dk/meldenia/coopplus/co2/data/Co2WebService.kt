/*
 * Builds the Retrofit CO2 API from the remote "co2" web service config and fetches the trend
 * through it. The shared authorized factory gets its error handler and logging interceptor once in
 * init, and each emitted config then reconfigures that same builder and creates a new API.
 * replay(1).autoConnect() shares one config subscription and hands later callers the latest API.
 * The mock-data flag is checked per subscriber, swapping in Co2LocalApi.
 */
package dk.meldenia.coopplus.co2.data

import android.content.Context

import com.google.gson.Gson

import dk.meldenia.coopplus.core.auth.AuthorizedApiFactory
import dk.meldenia.coopplus.core.error.CodedApiErrorHandler
import dk.meldenia.coopplus.core.error.CppApiError
import dk.meldenia.coopplus.core.features.FeatureToggles
import dk.meldenia.coopplus.core.features.MockDataFeature
import dk.meldenia.coopplus.core.logging.RemoteLogInterceptorBuilder
import dk.meldenia.coopplus.core.persistence.WebServiceConfig
import dk.meldenia.coopplus.core.services.ResponseSource

import io.reactivex.Observable
import io.reactivex.Single

import retrofit2.http.GET
import retrofit2.http.Headers

internal class Co2WebService(
    private val remoteConfigRepository: ResponseSource,
    context: Context, authServiceApiBuilder: AuthorizedApiFactory,
    featureManager: FeatureToggles,
    gson: Gson,
    remoteLogInterceptorBuilder: RemoteLogInterceptorBuilder) {

  private val apiProvider: Observable<CO2Api>

  init {
    authServiceApiBuilder.withErrorHandler(CodedApiErrorHandler(CppApiError.FACTORY))
    authServiceApiBuilder.withInterceptor(remoteLogInterceptorBuilder.buildFor("co2-trend"))
    // Each read of configs calls fetchResponse again, so it is read once here and shared.
    val api = configs
        .map { webServiceConfig ->
          authServiceApiBuilder.withConfig(webServiceConfig)
          authServiceApiBuilder.create(CO2Api::class.java)
        }
        .map<CO2Api> { it }
        .replay(1)
        .autoConnect()

    apiProvider = api.map { api ->
      if (featureManager.isEnabled(MockDataFeature)) {
        Co2LocalApi(api, featureManager, context, gson)
      } else {
        api
      }
    }
  }

  internal val configs: Observable<WebServiceConfig>
    get() = remoteConfigRepository.fetchResponse("co2")

  fun fetchTrend(): Single<Co2Trend> {
    // Takes the first API available, usually the replayed latest one, and errors if the config
    // stream completes empty.
    return apiProvider.firstOrError().flatMap { api -> api.trend }
  }

  internal interface CO2Api {

    /**
     * Relative GET on the configured base URL, sending fixed security-level and action-name
     * headers.
     */
    @get:GET("trend")
    @get:Headers("X-SecurityLevel: LOW", "X-ActionName: getTrend")
    val trend: Single<Co2Trend>
  }

}
