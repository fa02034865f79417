/*
 * Builds Retrofit API instances on an OkHttp client derived from the inherited client, with
 * timeouts taken from the configuration and the supplied AuthInterceptor added last. The
 * configuration must be set before create2 is called, or create2 throws IllegalStateException.
 * Responses are offered to the Gson result converter before the plain Gson converter, and calls
 * return RxJava2 types.
 */
package dk.meldenia.coopplus.core.auth

import android.content.Context
import com.chuckerteam.chucker.api.ChuckerInterceptor
import com.google.gson.Gson
import dk.meldenia.coopplus.core.persistence.WebServiceBuilder
import dk.meldenia.coopplus.core.persistence.converter.GsonResultConverterFactory
import dk.meldenia.coopplus.core.persistence.interceptor.ErrorInterceptor
import dk.meldenia.coopplus.core.services.AppInfo
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

/**
 * Creates a Retrofit interface for an API of class T using the specified [AuthInterceptor]
 */
class AuthorizedApiFactory(
    private val context: Context,
    private val authorizationInterceptor: AuthInterceptor,
    gson: Gson
) : WebServiceBuilder(gson) {

    override fun <T> create2(apiClass: Class<T>): T {
        val config = config ?: throw IllegalStateException("Missing required configuration")
        readTimeout = config.readTimeout
        writeTimeout = config.writeTimeout

        // newBuilder shares the base client's connection pool and dispatcher while leaving that
        // client itself unchanged.
        val oktpClientBuilder = client.newBuilder()
        oktpClientBuilder
            .readTimeout(readTimeout, TimeUnit.MILLISECONDS)
            .writeTimeout(writeTimeout, TimeUnit.MILLISECONDS)

        cache?.let { oktpClientBuilder.cache(it) }

        // Logs at BODY level and is passed the API's simple class name.
        oktpClientBuilder.addNetworkInterceptor(createLoggingInterceptor(apiClass.simpleName, HttpLoggingInterceptor.Level.BODY))

        interceptor?.let { oktpClientBuilder.addInterceptor(it) }

        errorDetector?.let { oktpClientBuilder.addInterceptor(ErrorInterceptor(gson, it)) }

        loggingInterceptor?.let { oktpClientBuilder.addInterceptor(it) }

        // Chucker inspection is left out of test-only builds.
        if(!AppInfo.instance.isTestOnly) {
            oktpClientBuilder.addInterceptor(ChuckerInterceptor(context))
        }

        // One interceptor instance is reused for every create2 call, so each call overwrites the
        // config it holds.
        authorizationInterceptor.setConfig(config)
        // Added after the other application interceptors, so it runs last and sets the header on
        // the request they produced.
        oktpClientBuilder.addInterceptor(authorizationInterceptor)

        val retrofit = Retrofit.Builder()
            .baseUrl(config.baseUrl.normalizedBaseUrl())
            .client(oktpClientBuilder.build())
            .addConverterFactory(GsonResultConverterFactory(gson))
            .addConverterFactory(GsonConverterFactory.create(gson))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()

        return retrofit.create(apiClass)
    }

}
