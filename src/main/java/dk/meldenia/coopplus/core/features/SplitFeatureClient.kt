/*
 * Wraps the Split SDK for one user key at a time. init tears down any previous factory and builds
 * a new one, then reports readiness through a BehaviorSubject. getFeatureStatus and getConfigs
 * evaluate treatments with attributes fixed at construction. If no client has been built,
 * evaluation yields null, so callers get their default status or an empty map.
 */
package dk.meldenia.coopplus.core.features

import android.content.Context
import android.os.Build
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import dk.meldenia.coopplus.core.auth.user.UserSession
import dk.meldenia.coopplus.core.logging.RemoteLog
import dk.meldenia.coopplus.core.services.AppInfo
import dk.meldenia.coopplus.core.utils.extensions.replaceRegex
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import timber.log.Timber
import java.util.Locale
import java.util.concurrent.TimeUnit

class SplitFeatureClient(
    private val context: Context,
    private val remoteLogProvider: javax.inject.Provider<RemoteLog>,
    userRepository: UserSession
) {
    // App version as a number: at least three parts, each padded to two digits (1.2.3 -> 10203)
    private val appRelease =
        AppInfo.instance.appVersion.replaceRegex("[^0-9.]").split(".")
            .run { plus((size..2).map { "00" }) }.joinToString("") { it.padStart(2, '0') }.toInt()
    /**
     * Evaluated once at construction, including the user's role, so a later role change is not
     * seen by evaluations from this instance.
     */
    private val attributes = mapOf(
        "app_market" to (if (AppInfo.instance.isAnalyticsEnabled) "DK" else "KNB"),
        "app_platform" to "Android",
        "app_release" to appRelease,
        "os_version" to Build.VERSION.RELEASE,
        "user_type" to userRepository.getRole().name.lowercase(Locale.getDefault())
    )

    /**
     * Starts false; readySignal drops repeated values, so subscribers see only changes.
     */
    private val readySubject = BehaviorSubject.createDefault(false)
    /**
     * Key of the current client; init uses it to skip rebuilding for the same ready user.
     */
    private var splitKey : String?= null
    private var splitClient: io.split.android.client.SplitClient?=null
    private var splitManager: io.split.android.client.SplitFactory?=null

    /**
     * Emits false before releasing the SDK objects, so subscribers learn the client is no longer
     * ready. Clearing splitKey forces the next init to rebuild.
     */
    private fun destroy()
    {
        readySubject.onNext(false)
        splitClient?.destroy()
        splitManager?.destroy()
        splitKey=null
        Timber.d("Split Client destroyed successfully.")
    }

    private fun getTreatment(feature: String, attributes: Map<String, Any>): io.split.android.client.SplitResult? =
        splitClient?.getTreatmentWithConfig(feature, attributes)

    private fun getTreatmentConfig(feature: String) =
        getTreatment(feature, attributes)?.treatment()


    private fun readySignal(): Observable<Boolean> = readySubject.distinctUntilChanged()

    /**
     * Parses the treatment's JSON config with Gson; without a client or config the result is an
     * empty map. Gson reads JSON numbers in such maps as Double.
     */
    fun getConfigs(splitName : String): Map<String, Any> = AttributesParser.parse(getTreatment(splitName, attributes)?.config())

    /**
     * Only the exact strings "on" and "off" are mapped; any other treatment, or null when there is
     * no client, returns default.
     */
    fun getFeatureStatus(splitName: String, default: Feature.Status): Feature.Status =
        when (getTreatmentConfig(splitName)) {
            "on" -> Feature.Status.AVAILABLE
            "off" -> Feature.Status.DISABLED
            else -> default
        }

    /**
     * A null key only tears down and returns the signal, which now holds false.
     */
    fun init(key: String?): Observable<Boolean> {
        if (key == null) {
            destroy()
            return readySignal()
        }
        else if(splitKey==key && readySubject.value==true)
            return readySignal()
        else {
            destroy()
            splitKey=key
        }

        val config = io.split.android.client.SplitClientConfig.builder().apply {
            if (!AppInfo.instance.isTestOnly) enableDebug()
            b(timeoutMillis)
            e(timeoutMillis)
            f(timeoutMillis)
        }.build()

        // The user key is passed with a null bucketing key.
        val userKey = io.split.android.client.api.Key(key, null)
        Timber.d("Initialised with id %s and attributes %s", key, attributes)

        splitManager = io.split.android.client.SplitFactoryBuilder.build(apiKey, userKey, config, context)

        splitClient = splitManager?.client()
        splitClient?.apply {

            on(io.split.android.client.events.SplitEvent.SDK_READY, object : io.split.android.client.events.SplitEventTask() {
                override fun onPostExecution(client: io.split.android.client.SplitClient?) {
                    Timber.d("SPLIT SDK READY")
                    readySubject.onNext(true)
                }
            })

            // A cache-ready event is only logged and does not mark the client ready.
            on(io.split.android.client.events.SplitEvent.SDK_READY_FROM_CACHE, object : io.split.android.client.events.SplitEventTask() {
                override fun onPostExecution(client: io.split.android.client.SplitClient?) {
                    Timber.d("SPLIT SDK READY FROM CACHE")
                }
            })

            // A timeout is reported remotely and still emits true, so callers waiting on readiness
            // are not blocked.
            on(io.split.android.client.events.SplitEvent.SDK_READY_TIMED_OUT, object : io.split.android.client.events.SplitEventTask() {
                override fun onPostExecution(client: io.split.android.client.SplitClient?) {
                    Timber.e("SPLIT SDK TIMEOUT")
                    remoteLogProvider.get().eventId("split", "initialization", "0").level(RemoteLog.Level.ERROR).message("SPLIT SDK TIMEOUT").submit()
                    readySubject.onNext(true)
                }
            })
        }

        // Returned right away. Because destroy set false, subscribers first get false and later
        // true from one of the events above.
        return readySignal()
    }

    /**
     * Holds the shared 3000 ms timeout, the API key chosen by the isNotTesting flag, and the
     * config parser.
     */
    companion object AttributesParser {
        private val timeoutMillis = TimeUnit.SECONDS.toMillis(3).toInt()
        private val apiKey = if (AppInfo.instance.isNotTesting)
            "SPLIT_API_KEY_PLACEHOLDER_1"
        else
            "SPLIT_API_KEY_PLACEHOLDER_2"

        /**
         * A null config gives an empty map without invoking Gson.
         */
        private fun parse(json: String?): Map<String, Any> =
            if (json == null) emptyMap()
            else Gson().fromJson<Map<String, Any>>(json, object : TypeToken<Map<String, Any>>() {}.type)
    }
}
