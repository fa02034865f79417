/*
 * Shows the membership conversion page in a web view and turns its callback redirect into a
 * navigation result. Each url goes to shouldOverrideUrlLoading first. A callback url goes to
 * handleCallback, which may store a result on FreemiumNavigator and then asks it to leave the
 * screen. Load errors also leave the screen, except those from the cookie policy host.
 */
package dk.meldenia.coopplus.freemium.conversion

import android.net.Uri
import android.webkit.HttpAuthHandler
import dk.meldenia.coopplus.core.arch.web.BaseWebViewModel
import dk.meldenia.coopplus.core.arch.web.basicAuthMock
import dk.meldenia.coopplus.core.arch.commands.OverlayCommands
import dk.meldenia.coopplus.core.auth.user.UserSession
import dk.meldenia.coopplus.freemium.MembershipConversionUrls
import dk.meldenia.coopplus.freemium.flow.FreemiumNavigator
import timber.log.Timber

class ConversionViewModel(
    userRepository: UserSession,
    private val navigator: FreemiumNavigator
) : BaseWebViewModel<OverlayCommands>() {

    /**
     * Built once when the view model is created, so the user id is read only at that time.
     */
    private val conversionUrl = MembershipConversionUrls.getConversionUrl() + userRepository.userId

    override fun shouldOverrideUrlLoading(url: String): Boolean {
        // Only the callback url is handled here, all other urls are loaded by the WebView
        if (url.contains("coopauth://callback")) {
            Timber.d("[WebView] Callback found for %s", url)
            handleCallback(url)
            return true
        }
        return false
    }

    override val pageUrl: String get() =
        conversionUrl

    override fun onHttpAuthRequest(handler: HttpAuthHandler, host: String, realm: String) {
        handler.basicAuthMock()
        super.onHttpAuthRequest(handler, host, realm)
    }

    override fun onReceivedError(url: String, errorCode: Int, method: String, message: String) {
        if (url.contains("https://policy.app.cookieinformation.com/")) {
            // Load failures of the cookie policy page are ignored
        }
        else {
            super.onReceivedError(url, errorCode, method, message)
            // Leaving after an error stores no conversion result.
            navigator.shouldPopBackStack()
        }
    }

    private fun handleCallback(callbackUrl: String) {
        val uri = Uri.parse(callbackUrl)
        // Kotlin's String?.equals is null-safe. An absent parameter gives false, so only an
        // explicit 0 counts as cancelled.
        val cancelled = uri.getQueryParameter("conversioncomplete").equals("0")
        val payment = uri.getQueryParameter("payment")?.equals("1") == true
        val guid = uri.getQueryParameter("orderGuid")

        Timber.d("[Conversion] Freemium: Payment: completed (%s) / payment (%s) / GUID: %s > %s ", !cancelled, payment, guid, callbackUrl)
        // Example: conversioncomplete=1&orderGuid=abc stores guid abc. conversioncomplete=0 or a
        // missing orderGuid stores nothing. The payment flag only reaches the log.
        if (!cancelled && guid != null) {
            navigator.setConversionResult(guid = guid)
        }

        // This runs on every callback, so the screen closes whether or not a result was stored.
        navigator.shouldPopBackStack()
    }
}
