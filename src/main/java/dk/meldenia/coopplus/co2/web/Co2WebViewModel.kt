/*
 * Drives the CO2 web app from a view model whose start URL comes from the Co2 feature toggle's
 * "url" attribute. A JavaScript bridge named co2WebApp lets the page ask for a token and
 * subscription key, renew the token, or close itself. Each answer goes back to the page on the
 * main thread by running a window.receive… script on the attached content. Subscriptions are tied
 * to the view model's lifetime through disposeOnDestroy. URL loading is intercepted for close and
 * external callbacks.
 */
package dk.meldenia.coopplus.co2.web

import android.webkit.JavascriptInterface
import dk.meldenia.coopplus.co2.data.Co2Feature
import dk.meldenia.coopplus.co2.data.Co2WebService
import dk.meldenia.coopplus.co2.di.Co2Navigator
import dk.meldenia.coopplus.core.arch.web.BaseWebViewModel
import dk.meldenia.coopplus.core.arch.web.WebHost
import dk.meldenia.coopplus.core.auth.AuthenticationManager
import dk.meldenia.coopplus.core.auth.SecurityLevel
import dk.meldenia.coopplus.core.features.FeatureToggles
import dk.meldenia.coopplus.core.navigation.target.UrlNavTarget
import dk.meldenia.coopplus.core.ui.web.CoopWebView
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.rxkotlin.Observables

class Co2WebViewModel internal constructor(
    private val authenticationManager: AuthenticationManager,
    private val co2WebService: Co2WebService,
    private val co2Navigator: Co2Navigator,
    featureManager: FeatureToggles
) : BaseWebViewModel<WebHost>() {

    /**
     * Both overrides are getters, so they read the fields below at call time rather than during
     * construction.
     */
    override val pageUrl: String get() = startUrl
    override val webViewConfig: CoopWebView.WebViewConfig? get() = jsBridge

    private val jsBridge = JsBridge()
    /**
     * The cast throws if the attribute is missing or not a String, so construction fails instead
     * of loading an empty page.
     */
    private val startUrl = featureManager.getAttributes(Co2Feature)["url"] as String

    inner class JsBridge : CoopWebView.WebViewConfig() {

        override val bridgeName: String
            get() = "co2WebApp"

        @JavascriptInterface
        fun requestTokenAndSubscriptionKey() {
            // zip emits once both the access token and the service config have arrived; an error
            // in either goes to the error consumer.
            Observables.zip(
                authenticationManager.getAccessToken(SecurityLevel.LOW)
                    .toObservable(),
                co2WebService.configs
            )
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    Consumer { pair ->
                        val key = pair.second.subscriptionKey
                        // The token is read back from the stored session rather than from the
                        // zipped pair; a null session puts the text null into the script.
                        val token: String? = authenticationManager.getSession(SecurityLevel.LOW)?.accessToken
                        content?.evaluateScript("window.receiveTokenAndSubscriptionKey({ token: \"$token\", subKey: \"$key\" });", null)
                    }, Consumer<Throwable> { throwable ->
                        timber.log.Timber.e(throwable, "Could not get auth token for CO2")
                    }
                )
                .disposeOnDestroy()
        }

        @JavascriptInterface
        fun renewToken() {
            // After a successful refresh the new token is again read from the session and sent to
            // window.receiveRenewedToken.
            authenticationManager.refreshSession(SecurityLevel.LOW)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer {
                    val token: String? =
                        authenticationManager.getSession(SecurityLevel.LOW)?.accessToken
                    content?.evaluateScript("window.receiveRenewedToken({ token: \"$token\" })", null)
                }, Consumer<Throwable> { throwable ->
                    timber.log.Timber.e(throwable, "Could not renew token for CO2")
                })
                .disposeOnDestroy()
        }

        @JavascriptInterface
        fun closeWebview() {
            co2Navigator.shouldPopBackStack()
        }
    }

    override fun shouldOverrideUrlLoading(url: String): Boolean {
        if (url.contains("callback://close")) {
            timber.log.Timber.d("[WebView] Callback found for %s", url)
            co2Navigator.shouldPopBackStack()
            return true
        }

        if (url.contains("external://")) {
            timber.log.Timber.d("[WebView] Callback found for %s", url)
            content?.navigateTo(UrlNavTarget(url.replace("external://", "")))
            return true
        }

        return false
    }
}
