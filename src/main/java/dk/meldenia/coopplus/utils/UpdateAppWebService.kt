/*
 * Requests the app's version record from the core web service at GET version/{appname} and returns
 * the response as a Single of UpdateAppManager.ForceUpdateBody. The Retrofit client and the app
 * name are both set up once, when the singleton is constructed.
 */
package dk.meldenia.coopplus.utils

import dk.meldenia.coopplus.core.auth.AuthServiceApiBuilder
import dk.meldenia.coopplus.core.services.AppConfig
import dk.meldenia.coopplus.core.ws.WebServiceConfig
import io.reactivex.Single
import javax.inject.Inject
import javax.inject.Named
import javax.inject.Singleton
import retrofit2.http.GET
import retrofit2.http.Path

@Singleton
class UpdateAppWebService @Inject constructor(@Named("apiconfig.core") config: WebServiceConfig, authServiceApiBuilder : AuthServiceApiBuilder) {

    interface CoreApi {
        @GET("version/{appname}")
        fun getMinVersion(@Path("appname") name: String): Single<UpdateAppManager.ForceUpdateBody>
    }

    private val api : CoreApi
    private val appName : String

    init {
        // The name is read only at construction, so each later getMinVersion call sends this same
        // value.
        this.appName = AppConfig.getAppName()
        this.api = authServiceApiBuilder.build(config).create(UpdateAppWebService.CoreApi::class.java)
    }

    fun getMinVersion(): Single<UpdateAppManager.ForceUpdateBody> {
        return api.getMinVersion(appName)
    }

}
