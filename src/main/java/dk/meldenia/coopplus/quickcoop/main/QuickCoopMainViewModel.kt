/*
 * Drives the quick-checkout web page. Each activation combines an access token, remote config and
 * the associated store into the URL to load, and registers back handling that steps through web
 * history. Intercepted navigations either close the screen or, for result-receiver URLs, start a
 * payment session and remember the redirect address. On the next activation the session outcome is
 * appended to that address as paymentResult, and the result becomes the loaded URL. After each
 * page on the config's base origin finishes, the token and top inset are handed to the page by
 * script.
 */
package dk.meldenia.coopplus.quickcoop.main

import android.net.Uri
import dk.meldenia.coopplus.core.arch.web.BaseWebViewModel
import dk.meldenia.coopplus.core.arch.web.WebHost
import dk.meldenia.coopplus.core.arch.dialogs.DialogPresenter
import dk.meldenia.coopplus.core.auth.AuthenticationManager
import dk.meldenia.coopplus.core.auth.SecurityLevel
import dk.meldenia.coopplus.core.error.AppError
import dk.meldenia.coopplus.core.error.GenericDataLoadError
import dk.meldenia.coopplus.core.model.WebRequestConfig
import dk.meldenia.coopplus.core.services.AppInfo
import dk.meldenia.coopplus.core.services.ResponseSource
import dk.meldenia.coopplus.payment.data.managers.PaymentSessionController
import dk.meldenia.coopplus.profile.data.ProfileRepository
import dk.meldenia.coopplus.quickcoop.BR
import dk.meldenia.coopplus.quickcoop.navigation.QuickCoopCallback
import dk.meldenia.coopplus.quickcoop.navigation.QuickCoopNavigator
import dk.meldenia.coopplus.quickcoop.payment.QuickCoopPaymentSessionManager
import io.brivafen.utils.createBindableField
import io.reactivex.Single
import io.reactivex.rxkotlin.Singles
import javax.inject.Provider
import timber.log.Timber

private const val QUICK_COOP_RESULT_RECEIVER = "https://static.checkout.example/express"

class QuickCoopMainViewModel constructor(
    private val navigator: QuickCoopNavigator,
    private val remoteConfigRepository: ResponseSource,
    private val paymentFlowManager: PaymentSessionController,
    private val quickCoopPaymentSessionManagerProvider: Provider<QuickCoopPaymentSessionManager>,
    private val quickCoopFeatureCallbacks: QuickCoopCallback,
    private val profileRepository: ProfileRepository,
    private val dialogManager: DialogPresenter,
    private val authenticationManager: AuthenticationManager
) : BaseWebViewModel<WebHost>() {

    /**
     * Changes notify BR._all, so every bound property refreshes when the URL is set.
     */
    override var url: String? by createBindableField(
        null,
        BR._all
    )

    /**
     * Default top inset used until the fragment sets a measured value.
     */
    var topInset: Int = if (!AppInfo.isTesting) 25 else 0

    var forLocalStore: Boolean = false
    /**
     * Assigned only inside buildRequestDetails' map; onPageFinished reads it, so that map must
     * have run first.
     */
    private lateinit var token: String
    /**
     * This field and redirectUrl are set together in handlePaymentCallback and cleared together in
     * activate.
     */
    private var pendingPaymentSession: QuickCoopPaymentSessionManager? = null
    private var redirectUrl: String? = null
    /**
     * Stays null until config arrives, and while it is null isBaseOrigin rejects every page.
     */
    private var baseUrl: String? = null

    init {
        isLoading = true
    }

    private fun buildRequestDetails(
        forLocalStore: Boolean,
        redirectUrlOverride: String?
    ): Single<WebRequestConfig> {
        val accessToken = authenticationManager.getAccessToken(SecurityLevel.LOW)
        // Only the first emission is used; a stream that completes empty fails the Single, and the
        // error dialog is shown.
        val config = remoteConfigRepository.fetchResponse("quickCoop").firstOrError()
        val associatedKardexId = profileRepository.associatedStoreStream.firstOrError()

        // zip waits for all three sources, and a failure in any one of them fails the whole
        // request.
        return Singles.zip(accessToken, config, associatedKardexId).map { (accessToken, config, kardex) ->
            this.token = accessToken
            this.baseUrl = config.baseUrl
            // A redirect override wins; otherwise, with forLocalStore true and kardexId 123, the
            // result is "<baseUrl>?storeKardex=123".
            val url = redirectUrlOverride ?: if (forLocalStore) {
                "${config.baseUrl}?storeKardex=${kardex.kardexId}"
            } else {
                config.baseUrl
            }

            WebRequestConfig(headers = emptyMap(), url = url)
        }
    }

    private fun close() {
        navigator.navigateToMain()
    }

    /**
     * Scheme and host are compared case-insensitively and the path is ignored. Ports must match
     * exactly, so an unspecified port (-1) differs from an explicit 443.
     */
    private fun isBaseOrigin(pageUrl: String): Boolean {
        val base = baseUrl?.let { Uri.parse(it) } ?: return false
        val page = Uri.parse(pageUrl)
        return page.scheme != null &&
            page.scheme.equals(base.scheme, ignoreCase = true) &&
            page.host != null &&
            page.host.equals(base.host, ignoreCase = true) &&
            page.port == base.port
    }

    private fun showError(error: AppError, message: String) {
        Timber.e("Encountered %s error: %s", error, message)
        // The dialog subscription is kept until the view model is destroyed.
        dialogManager.showErrorDialog(error).subscribe().disposeOnDestroy()
    }

    private fun onCloseCallback() {
        Timber.d("Detected close callback")
        close()
    }

    private fun handlePaymentCallback(url: String) {
        Timber.d("Detected payment callback: %s", url)
        val paymentUrl = Uri.parse(url)
        val paymentId = paymentUrl.getQueryParameter("paymentId")
        // A session starts only when both paymentId and redirectUrl query parameters are present;
        // otherwise an error dialog is shown.
        if (paymentId != null) {
            val redirectUrl = Uri.parse(url).getQueryParameter("redirectUrl")
            if (redirectUrl != null) {
                this.redirectUrl = redirectUrl

                val quickCoopPaymentSessionManager = quickCoopPaymentSessionManagerProvider.get()
                // The manager is started with the payment id before being handed to the
                // controller, and it is kept as pending so activate can read the outcome later.
                quickCoopPaymentSessionManager.startSession(paymentId = paymentId)

                val paymentFlowManager = paymentFlowManager
                paymentFlowManager.startSession(quickCoopPaymentSessionManager)
                pendingPaymentSession = quickCoopPaymentSessionManager

                quickCoopFeatureCallbacks.onResult()
            } else {
                showError(
                    GenericDataLoadError,
                    "missing redirect url"
                )
            }
        } else {
            showError(
                GenericDataLoadError,
                "missing payment id"
            )
        }
    }

    override fun onPageFinished(url: String) {
        super.onPageFinished(url)

        if (!isBaseOrigin(url)) {
            return
        }

        // A JavaScript object literal with unquoted keys, not strict JSON; the token is inserted
        // verbatim between single quotes.
        val json = """{jwt: '$token', topInset: $topInset, bottomInset: 0}"""

        (content)?.let { webHost ->
            webHost.evaluateScript("(function() { try { window.AppData($json); } catch (e) { console.log(e) } })();") {
                Timber.d("Injected App Data")
            }
        }
    }

    override fun shouldOverrideUrlLoading(url: String): Boolean {
        return when {
            // Both branches return true so the web view does not load these URLs. The close scheme
            // must match exactly, while the receiver only needs to appear anywhere in the URL.
            url == "callback://close" -> {
                onCloseCallback()
                true
            }
            url.contains(QUICK_COOP_RESULT_RECEIVER) -> {
                handlePaymentCallback(url)
                true
            }
            else -> false
        }
    }

    override val showsBackButton: Boolean get() = false

    override fun activate() {
        super.activate()
        val previousPaymentSession = pendingPaymentSession
        var redirectUrl = null as String?
        if (previousPaymentSession != null) {
            // The outcome is taken from isSessionCompleted; any session that is not completed
            // counts as "failure".
            val determinedPaymentState = if (previousPaymentSession.isSessionCompleted) "success" else "failure"

            Timber.i("Detected previously started payment completed with: %s", determinedPaymentState)
            // Throws IllegalStateException when the controller's session is not Inactive.
            check(previousPaymentSession.state == PaymentSessionController.SessionState.Inactive) { "Payment flow is not finished" }

            val redirectUri = Uri.parse(this.redirectUrl).buildUpon()
            // For example, a redirect of "r?x=1" becomes "r?x=1&paymentResult=success".
            redirectUri.appendQueryParameter("paymentResult", determinedPaymentState)

            redirectUrl = redirectUri.build().toString()

            // Clearing both fields means the result is applied once; later activations load the
            // default URL again.
            pendingPaymentSession = null
            this.redirectUrl = null
        }

        // The subscription is disposed when the view model becomes inactive.
        buildRequestDetails(forLocalStore, redirectUrl).subscribe({ requestConfig ->
            url = requestConfig.url
        }, { error ->
            showError(GenericDataLoadError, "failed to load request details: ${error.message}")
        }).disposeOnInactive()

        navigator.registerBackPressedListener {
            // Back presses go to the web host's history; content must be non-null by then or this
            // throws.
            content!!.goBackIfPossible()
        }
    }

    override fun onLoadFailed(
        url: String,
        errorCode: Int,
        method: String,
        message: String
    ) {
        super.onLoadFailed(url, errorCode, method, message)
        // Gives log text such as "404 error during GET <url>".
        showError(GenericDataLoadError, "$errorCode error during $method $url")
    }

    override val pageUrl: String get() {
        // Returns an empty string while url is null.
        return url.orEmpty()
    }
}
