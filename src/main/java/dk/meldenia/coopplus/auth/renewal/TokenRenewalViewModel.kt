/*
 * Drives token renewal inside a web view, using a pair of PKCE values generated once per view
 * model. activate builds pageUrl from the security level, both generated values and the user id.
 * onPageStarted watches each URL, and a coopauth callback carrying a code is exchanged for tokens.
 * Both success and failure end in completeRenewal and navigation. securityLevel must be set before
 * activate runs.
 */
package dk.meldenia.coopplus.auth.renewal

import android.net.Uri
import dk.meldenia.coopplus.auth.DataBindingIds
import dk.meldenia.coopplus.auth.data.AuthWebService
import dk.meldenia.coopplus.auth.data.AuthenticationManagerImpl
import dk.meldenia.coopplus.auth.login.LoginFragment
import dk.meldenia.coopplus.core.arch.web.BaseWebViewModel
import dk.meldenia.coopplus.core.arch.commands.OverlayCommands
import dk.meldenia.coopplus.core.arch.dialogs.DialogPresenter
import dk.meldenia.coopplus.core.auth.PkceGenerator
import dk.meldenia.coopplus.core.auth.SecurityLevel
import dk.meldenia.coopplus.core.auth.user.UserSession
import dk.meldenia.coopplus.core.navigation.target.NavTargets.secondTarget
import dk.meldenia.coopplus.core.services.DeviceIntegrityChecker
import dk.meldenia.coopplus.core.services.showGooglePlayServicesErrorDialog
import io.brivafen.utils.createBindableField
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import timber.log.Timber

class TokenRenewalViewModel(
        private val authenticationManager: AuthenticationManagerImpl,
        private val deviceIntegrityChecker: DeviceIntegrityChecker,
        private val dialogManager: DialogPresenter,
        private val userRepository: UserSession
) : BaseWebViewModel<OverlayCommands>() {

    /**
     * Set by the hosting activity from its intent extras. It is read by activate, the integrity
     * check and the token exchange.
     */
    lateinit var securityLevel: SecurityLevel

    /**
     * Passed to buildAuthorizeUri and again to renewTokenWithCode, so both requests of one renewal
     * use the same value.
     */
    private var clientId: String = PkceGenerator.createCodeVerifier()
    private var codeChallenge: String = PkceGenerator.createState()
    val isAuthorizationInProgress: Boolean
        get() = !isAuthorizationFinished

    /**
     * Becomes true once a code is found, before the exchange starts, and stays true. From then on,
     * onPageStarted ignores further callbacks.
     */
    private var isAuthorizationFinished: Boolean by createBindableField(false, DataBindingIds.authorizationInProgress)
    override var pageUrl: String by createBindableField("", DataBindingIds.pageUrl)

    override fun onPageFinished(url: String) {
        isLoading = false
    }

    override fun onPageStarted(url: String): Boolean {
        // The query may carry the authorization code, so it is left out of the log
        Timber.d("WebView URL load started: %s", url.substringBefore('?'))
        isLoading = true

        // isCallbackUrl only checks for a substring, so handleCallbackUri parses the URL again. A
        // page that is not a callback ends loading here and returns true.
        if (!isCallbackUrl(url)) {
            isLoading = false
            return true
        }

        // We should not handle the request twice.
        if (isAuthorizationFinished) {
            return false
        }

        handleCallbackUri(url)
        return false
    }

    override fun activate() {
        super.activate()
        checkNotNull(securityLevel) { "Security Level needs to be configured" }
        pageUrl = AuthWebService.buildAuthorizeUri(
                securityLevel,
                clientId,
                codeChallenge,
                true,
                userRepository.userId
        ).toString()
    }

    fun clearSession() {
        authenticationManager.completeRenewal()
    }

    private fun handleCallbackUri(url: String) {
        val callbackUri = Uri.parse(url)

        if (callbackUri.scheme == "coopauth" && callbackUri.host == "callback") {
            val code = callbackUri.getQueryParameter("code")
            // A callback without a code fails without setting isAuthorizationFinished, so a later
            // callback can still be handled.
            if (code == null) {
                Timber.w("Code not found in the callback uri: %s", callbackUri)
                handleAuthenticationFailed(IllegalStateException("Invalid auth code in uri: $callbackUri"))
                return
            }

            authenticateWithCode(code)
        } else {
            Timber.w("Invalid call back received: %s", callbackUri)
            handleAuthenticationFailed(IllegalStateException("Invalid callback uri: $callbackUri"))
        }
    }

    /**
     * Only SecurityLevel.LOW runs the device integrity check. Every other level completes at once,
     * and the token exchange follows directly.
     */
    private fun verifyDeviceIntegrity(): Completable {
        return when (securityLevel) {
            SecurityLevel.LOW -> deviceIntegrityChecker.ensureDeviceIntegrity()
            else -> Completable.complete()
        }
    }

    private fun authenticateWithCode(code: String) {
        isAuthorizationFinished = true
        // Runs on the io scheduler and reports back on the main thread. isLoading stays true from
        // subscription until the chain ends either way.
        verifyDeviceIntegrity()
                .andThen(authenticationManager.renewTokenWithCode(code, clientId, securityLevel))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { isLoading = true }
                .doFinally { isLoading = false }
                .subscribe(::handleAuthenticationCompleted, ::handleAuthenticationFailed)
                .disposeOnDestroy()
    }

    private fun handleAuthenticationCompleted() {
        authenticationManager.completeRenewal()
        content?.navigateTo(secondTarget)
    }

    private fun handleAuthenticationFailed(error: Throwable) {
        // A SecurityException logs the user out before the dialog is shown, and then leads to the
        // login target instead of secondTarget.
        if (error is SecurityException) {
            authenticationManager
                    .logout()
                    .andThen(dialogManager.showGooglePlayServicesErrorDialog(error))
                    .subscribe {
                        authenticationManager.completeRenewal()
                        content?.navigateTo(LoginFragment.createNavTarget())
                    }
                    .disposeOnDestroy()
        } else {
            // Any other error, including the IllegalStateException raised for a bad callback, only
            // shows the dialog before completing the renewal.
            dialogManager.showGooglePlayServicesErrorDialog(error)
                    .subscribe {
                        authenticationManager.completeRenewal()
                        content?.navigateTo(secondTarget)
                    }
                    .disposeOnDestroy()
        }
    }

    private fun isCallbackUrl(url: String) =
            url.contains("coopauth://callback")
}
