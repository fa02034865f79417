/*
 * Sends a rescan result for one rescan id as an authenticated HTTP PATCH. The Retrofit client is
 * built once in init from the injected authentication manager and Gson. patchRescan forwards the
 * id and body and returns a Completable without sending anything itself.
 */
package dk.meldenia.coopplus.selfscanning.data

import androidx.annotation.Keep
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import dk.meldenia.coopplus.core.auth.AuthenticationManager
import dk.meldenia.coopplus.core.network.ApiClientBuilder
import dk.meldenia.coopplus.core.logging.EventLoggingConfig
import io.reactivex.Completable
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.PATCH
import retrofit2.http.Path
import javax.inject.Inject

@Keep
class RescanWebService @Inject constructor(
  authenticationManager: AuthenticationManager,
  gson: Gson
) {

  /**
   * Gson serialises this body as a JSON object with the single key "rescan_result".
   */
  data class RescanPatch(@SerializedName("rescan_result") val rescanResult: RescanResultType)

  interface Api {
    /**
     * The relative path is resolved against the base URL ending in "/rescans/", so an id of "abc"
     * targets ".../rescans/abc".
     */
    @PATCH("{rescanId}")
    @Headers("X-ActionName: rescanPatch")
    fun rescanPatch(@Path("rescanId") rescanId: String, @Body rescanPatch: RescanPatch): Completable
  }

  private val api: Api

  init {
    val loggingConfig = EventLoggingConfig("ssRescan", false, true, null)

    api = ApiClientBuilder
        .create(Api::class.java)
        .baseUrl("https://rescan.example/rescans/")
        .pathPrefix("")
        .gson(gson)
        .authenticationManager(authenticationManager)
        .loggingConfig(loggingConfig)
        .build()
  }

  /**
   * A Retrofit Completable is cold, so the request is sent only once a caller subscribes.
   */
  fun patchRescan(rescanId: String, rescanPatch: RescanPatch) = api.rescanPatch(rescanId = rescanId, rescanPatch = rescanPatch)
}
