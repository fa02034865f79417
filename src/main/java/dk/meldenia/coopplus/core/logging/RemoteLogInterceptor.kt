/*
 * Strips the X-ActionName and X-CustomParams headers from each request before it goes down the
 * OkHttp chain, and uses their values to label a remote error log if proceeding throws. intercept
 * reads both headers and passes the stripped request on. When a call that was not cancelled fails,
 * it hands the error to submitErrorLog, which builds the log through remoteLogger and then lets
 * logEnhancer add to it before submitting. The exception is always rethrown, so callers see the
 * same failure.
 */
package dk.meldenia.coopplus.core.logging

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import dk.meldenia.coopplus.core.services.AppInfo
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import timber.log.Timber

/**
 * Submit error logs to [RemoteLogger] when unexpected exceptions are thrown in the
 * OkHttp [Interceptor] chain.
 */
internal class RemoteLogInterceptor(
    private val group: String,
    private val remoteLogger: RemoteLogger,
    private val gson: Gson,
    private val logEnhancer: (RemoteLog.(Throwable, Request, String) -> Unit)? = null,
) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        var request = chain.request()
        val actionName = request.header("X-ActionName").orEmpty()

        // A missing or empty action name throws only in debuggable builds that are not under test;
        // otherwise it is only logged, and the request continues with an empty action.
        if (actionName.isEmpty()) {
            val exception = IllegalStateException(
                "A header X-ActionName: $actionName is not set  for ${request.method} ${request.url.encodedPath}"
            )
            if (AppInfo.instance.isNotTesting() && AppInfo.instance.isDebuggable) {
                throw exception
            } else {
                Timber.e(exception)
            }
        }


        // The header holds a JSON object of string pairs, so {"screen":"cart"} gives one map
        // entry; with no header the map is empty.
        val customParams: Map<String, String> = request.header("X-CustomParams")?.let {
            gson.fromJson(
                it,
                TypeToken.getParameterized(Map::class.java, String::class.java, String::class.java).type
            )
        } ?: emptyMap()


        // Remove the extracted headers from the request
        if (actionName.isNotEmpty() || customParams.isNotEmpty()) {
            request = request.newBuilder()
                .removeHeader("X-ActionName")
                .removeHeader("X-CustomParams")
                .build()
        }

        return try {
            chain.proceed(request)
        } catch (e: Exception) {
            // A cancelled call also surfaces as an exception here, so it is not reported as an
            // error.
            if (!chain.call().isCanceled()) {
                submitErrorLog(e, request, actionName, customParams, group)
            }
            throw e
        }
    }

    private fun submitErrorLog(
        e: Throwable,
        request: Request,
        actionName: String,
        parameters: Map<String, String>,
        group: String,
    ) {
        remoteLogger.create()
            .apply {
                parameters.keys.forEach {
                    extraProperty(
                        key = it,
                        value = parameters[it].orEmpty(),
                    )
                }
                networkError(
                    throwable = e,
                    group = group,
                    action = actionName,
                    request = request,
                )
            }
            .apply {
                // Allow the client to enhance the log event.
                logEnhancer?.invoke(this, e, request, actionName)
            }
            .submit()
    }
}
