package dk.meldenia.coopplus.core.logging

import com.google.gson.Gson
import okhttp3.Interceptor
import okhttp3.Request

/**
 * Factory used to build instances of the [RemoteLogInterceptor].
 *
 * This is the public API for clients to interact with [RemoteLogInterceptor] construction.
 */
class RemoteLogInterceptorBuilder(
    private val remoteLogger: RemoteLogger,
    private val gson: Gson,
) {
    /**
     * Null means the interceptors that are built get no enhancer.
     */
    private var logEnhancer: (RemoteLog.(throwable: Throwable, request: Request, actionName: String) -> Unit)? =
        null

    /**
     * Builds an [Interceptor] for the given [group].
     *
     * This is what should be added to an [OkHttpClient.Builder].
     */
    fun buildFor(
        group: String,
    ): Interceptor {
        return RemoteLogInterceptor(
            group = group,
            remoteLogger = remoteLogger,
            gson = gson,
            logEnhancer = logEnhancer,
        )
    }

    /**
     * Applies a [RemoteLog] enhancer on the receiver to apply custom properties.
     */
    fun withCustomLogEnhancement(
        enhancer: RemoteLog.(throwable: Throwable, request: Request, actionName: String) -> Unit,
    ): RemoteLogInterceptorBuilder {
        // The enhancer is read when buildFor runs. Interceptors built before this call keep
        // whatever enhancer was set at that time. Returns this so calls can be chained.
        this.logEnhancer = enhancer
        return this
    }
}
