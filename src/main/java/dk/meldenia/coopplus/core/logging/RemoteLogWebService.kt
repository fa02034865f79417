/*
 * Posts a RemoteLogEvent as the body to the "log" endpoint through a Retrofit API built by
 * AuthServiceApiBuilder from the core config. sendLog returns an unexecuted Call, so the caller
 * must execute or enqueue it.
 */
package dk.meldenia.coopplus.core.logging

import dk.meldenia.coopplus.core.auth.AuthServiceApiBuilder
import dk.meldenia.coopplus.core.logging.data.RemoteLogEvent
import dk.meldenia.coopplus.core.persistence.WebServiceConfig
import javax.inject.Inject
import javax.inject.Named
import javax.inject.Singleton
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

@Singleton
class RemoteLogWebService @Inject constructor(
    @Named("apiconfig.core") config: WebServiceConfig,
    authServiceApiBuilder: AuthServiceApiBuilder
) {

    /**
     * Built once at construction, so every send from this singleton shares one API proxy.
     */
    private val serviceApi = authServiceApiBuilder
        .build(config)
        .create(Api::class.java)

    fun sendLog(log: RemoteLogEvent): Call<Void> = serviceApi.sendLog(log)

    interface Api {

        // Resolved against the base URL of the Retrofit instance built from the config.
        @POST("log")
        @Headers("X-SecurityLevel: LOW")
        fun sendLog(@Body body: RemoteLogEvent): Call<Void>

    }

}
