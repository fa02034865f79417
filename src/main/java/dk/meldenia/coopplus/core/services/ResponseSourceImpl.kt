package dk.meldenia.coopplus.core.services

import android.content.Context
import dk.meldenia.coopplus.core.persistence.WebServiceConfig
import io.reactivex.Observable
import java.util.Properties

/**
 * Reads the gateways from the asset [SettingsFile]: a gateway's base URL is `baseUrl` plus
 * `<gateway>.path`, and `<gateway>.subscriptionKey` is its subscription key. The system property
 * [BaseUrlProperty], when set, replaces `baseUrl`; the start command and the tests set it to the
 * stand-in server (http://127.0.0.1:<port>/) before the app starts.
 */
class ResponseSourceImpl(private val context: Context) : ResponseSource {

    private val settings: Properties by lazy {
        Properties().apply { context.assets.open(SettingsFile).use { load(it) } }
    }

    /**
     * Emits one config and completes. An unknown gateway name ends in an error.
     */
    override fun fetchResponse(gatewayName: String): Observable<WebServiceConfig> =
        Observable.fromCallable {
            val path = checkNotNull(settings.getProperty("$gatewayName.path")) {
                "No gateway $gatewayName in $SettingsFile"
            }
            val baseUrl = System.getProperty(BaseUrlProperty) ?: settings.getProperty("baseUrl")
            WebServiceConfig(baseUrl + path, settings.getProperty("$gatewayName.subscriptionKey", ""))
        }

    companion object {
        const val SettingsFile = "gateways.properties"
        const val BaseUrlProperty = "backend.baseUrl"
    }
}
