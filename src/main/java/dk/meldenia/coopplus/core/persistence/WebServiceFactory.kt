/*
 * Builds Retrofit service proxies from the state collected by WebServiceBuilder. Each create2 call
 * needs a config set first, then derives an OkHttp client from the shared base client with the
 * config's timeouts, the optional cache and the registered interceptors. It wraps that client in
 * Retrofit with Gson converters and an RxJava2 call adapter. The builder fields are read when
 * create2 runs, so setters must be called before it, and readTimeout and writeTimeout are
 * overwritten on every call.
 */
package dk.meldenia.coopplus.core.persistence

import android.content.Context
import com.chuckerteam.chucker.api.ChuckerInterceptor
import com.google.gson.Gson
import dk.meldenia.coopplus.core.persistence.converter.GsonResultConverterFactory
import dk.meldenia.coopplus.core.persistence.interceptor.ErrorInterceptor
import dk.meldenia.coopplus.core.services.AppInfo
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

class WebServiceFactory(
    private val context: Context,
    gson: Gson
) : WebServiceBuilder(gson) {

    override fun <T> create2(apiClass: Class<T>): T {
        // Without withConfig or build(config) first, creation fails here with
        // IllegalStateException.
        val config = config
            ?: throw IllegalStateException("Missing required configuration")

        readTimeout = config.readTimeout
        writeTimeout = config.writeTimeout

        val client = client.newBuilder()

        client.readTimeout(readTimeout, TimeUnit.MILLISECONDS)
            .writeTimeout(writeTimeout, TimeUnit.MILLISECONDS)

        if (cache != null)
            client.cache(cache)

        // The network-level logger writes full request and response bodies to Timber, tagged with
        // the API interface's simple name.
        client.addNetworkInterceptor(
            createLoggingInterceptor(apiClass.simpleName, HttpLoggingInterceptor.Level.BODY)
        )

        // Application interceptors run in the order added: the custom interceptor, then
        // ErrorInterceptor, then the signature interceptor, then Chucker when the app is not
        // test-only.
        if (this.interceptor != null)
            client.addInterceptor(this.interceptor!!)
        if (this.errorDetector != null)
            client.addInterceptor(ErrorInterceptor(gson, errorDetector!!))
        if (this.loggingInterceptor != null)
            client.addInterceptor(this.loggingInterceptor!!)

        if (!AppInfo.instance.isTestOnly()) {
            client.addInterceptor(ChuckerInterceptor(context))
        }

        // GsonResultConverterFactory is registered first, so Retrofit asks it before the plain
        // Gson converter; the base URL gets a trailing slash, so "…/v1" becomes "…/v1/".
        return Retrofit.Builder()
            .baseUrl(config.baseUrl.normalizedBaseUrl())
            .client(client.build())
            .addConverterFactory(GsonResultConverterFactory(gson))
            .addConverterFactory(GsonConverterFactory.create(gson))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
            .create(apiClass)
    }
}
