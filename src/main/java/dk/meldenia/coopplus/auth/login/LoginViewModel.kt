/*
 * Drives the login screen through two paths. The member path checks the network and device
 * integrity, then opens an authorization page with freshly generated PKCE values. When the screen
 * resumes with a callback uri, it exchanges the code for a session, runs the app consent check and
 * waits for feature toggles. processState is shared by every step: the view reads it through
 * isAuthenticating, and it is saved to a Bundle with both challenge values so the flow can
 * continue after the screen is recreated. The calls must come in order: startDeviceCheck, then
 * onNewIntent with the callback, then onResume. The anonymous path logs in directly after a
 * one-time terms dialog.
 */
package dk.meldenia.coopplus.auth.login

import android.net.Uri
import android.os.Bundle
import dk.meldenia.coopplus.auth.AppConfigProvider
import dk.meldenia.coopplus.auth.AuthListener
import dk.meldenia.coopplus.auth.AuthTrackingEvents
import dk.meldenia.coopplus.auth.DataBindingIds
import dk.meldenia.coopplus.auth.FreemiumTrackingEvents
import dk.meldenia.coopplus.auth.R
import dk.meldenia.coopplus.auth.data.AuthWebService
import dk.meldenia.coopplus.auth.data.AuthenticationManagerImpl
import dk.meldenia.coopplus.auth.exception.AccountNeedActivationException
import dk.meldenia.coopplus.auth.exception.InvalidLoginException
import dk.meldenia.coopplus.auth.exception.RegionRestrictionException
import dk.meldenia.coopplus.auth.signup.SignUpActivity
import dk.meldenia.coopplus.core.arch.commands.OverlayCommands
import dk.meldenia.coopplus.core.arch.dialogs.DialogPresenter
import dk.meldenia.coopplus.core.auth.AuthSession
import dk.meldenia.coopplus.core.auth.AuthStateHolder
import dk.meldenia.coopplus.core.auth.PkceGenerator
import dk.meldenia.coopplus.core.auth.SecurityLevel
import dk.meldenia.coopplus.core.auth.user.Role
import dk.meldenia.coopplus.core.error.BaseResourceError
import dk.meldenia.coopplus.core.error.toAppError
import dk.meldenia.coopplus.core.features.FeatureToggles
import dk.meldenia.coopplus.core.logging.RemoteLog
import dk.meldenia.coopplus.core.logging.networkInfo
import dk.meldenia.coopplus.core.navigation.target.NavTargets
import dk.meldenia.coopplus.core.navigation.target.UrlNavTarget
import dk.meldenia.coopplus.core.prefs.AppPreferences
import dk.meldenia.coopplus.core.services.AppInfo
import dk.meldenia.coopplus.core.services.DeviceIntegrityChecker
import dk.meldenia.coopplus.core.services.NetworkManager
import dk.meldenia.coopplus.core.services.showGooglePlayServicesErrorDialog
import dk.meldenia.coopplus.core.tracking.TrackingManager
import io.brivafen.utils.createBindableField
import io.brivafen.mvvm.BaseViewModel
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.Locale
import javax.inject.Provider
import timber.log.Timber

class LoginViewModel(

    private val authenticationManager: AuthenticationManagerImpl,
    private val consentManager: AuthStateHolder,
    private val featureManager: FeatureToggles,
    private val networkManager: NetworkManager,
    private val featureCallbacks: AuthListener,
    private val dialogManager: DialogPresenter,
    private val deviceIntegrityChecker: DeviceIntegrityChecker,
    private val remoteLogProvider: Provider<RemoteLog>,
    private val tracker: TrackingManager,
    private val appPreferences: AppPreferences,

) : BaseViewModel<LoginViewModel.LoginView>() {

    /**
     * Steps of the member login; any value other than IDLE makes isAuthenticating true and blocks
     * the screen.
     */
    private enum class ProcessState { IDLE, CHECKING_DEVICE, AUTHORIZING, AUTHENTICATING }

    /**
     * Each change is pushed to data binding under the inProgress id, which the screen reads as
     * isAuthenticating.
     */
    private var processState: ProcessState by createBindableField(ProcessState.IDLE, DataBindingIds.inProgress)

    /**
     * Holds the value from PkceGenerator.createCodeVerifier(), set in startDeviceCheck and passed
     * as codeVerifier in startTokenExchange; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var codeChallenge: String

    /**
     * Set with codeChallenge and used the same way, once in the authorize uri and again in the
     * token exchange.
     */
    private lateinit var nonceChallenge: String

    /**
     * Passed unchanged into the authorize uri when startDeviceCheck builds it; null is allowed.
     */
    var loginHint: String? = null

    /**
     * Callback uri stored by onNewIntent and consumed once by handleAuthorizationCallback.
     */
    private var intentUri: Uri? = null

    /**
     * Taken from AppInfo.instance.isAnalyticsEnabled() when the view model is created; it only
     * selects the logo below.
     */
    val isCoopBrand = AppInfo.instance.isAnalyticsEnabled()

    val logoResId = if (isCoopBrand) R.drawable.ic_coop_logo_slogan else R.drawable.ic_logo_brugseni

    val isAuthenticating get() = processState != ProcessState.IDLE

    fun onResume() {
        // Only the AUTHORIZING state expects a callback, so resuming in any other state does
        // nothing.
        if (processState == ProcessState.AUTHORIZING) {
            handleAuthorizationCallback()
        }
    }

    private fun handleAuthorizationCallback() {
        // Resuming while AUTHORIZING with no stored uri means the user came back without finishing
        // the page, so the flow resets to IDLE quietly with no dialog.
        val uri = intentUri ?: return run {
            Timber.w("Missing authorization callback uri: auth process cancelled")
            processState = ProcessState.IDLE
        }
        // Cleared before use, so a later resume cannot process the same callback twice.
        intentUri = null

        if (uri.scheme == "coopauth" && uri.host == "callback") {
            uri.getQueryParameter("code")?.let {
                Timber.i("Successfully extracted authorization code: %s", it)
                startTokenExchange(it)
                return
            }

            Timber.w("Authorization code not found in the callback uri: %s", uri)
            handleAuthenticationError(IllegalStateException("Invalid authentication code: $uri"))
            return
        }

        Timber.w("Invalid authorization callback uri received: %s", uri)
        handleAuthenticationError(IllegalStateException("Invalid intent data received: $uri"))
    }

    /**
     * Looked up on each call from AppConfigProvider instead of being held in a field.
     */
    private fun resolveProfileRepository() = AppConfigProvider.getConfig().profileData

    /**
     * Treats the fetched value as "consent already given": true completes at once, while false or
     * a fetch error (mapped to false) shows the consent dialog. Only a completed chain marks the
     * holder authenticated.
     */
    private fun checkAppConsent(session: AuthSession) = resolveProfileRepository()
        .fetchMobilePhone()
        .subscribeOn(Schedulers.io())
        .onErrorReturn { Timber.e(it, "Error receiving app consent. Default to false.");false }
        .observeOn(AndroidSchedulers.mainThread())
        .flatMapCompletable { if (it) Completable.complete() else requestAppConsent(session) }
        .doOnSubscribe {
            remoteLogProvider.get().eventId("auth", "login", "appConsent.start")
                .message("Starting app consent check")
                .level(RemoteLog.Level.INFO)
                .submit()
        }
        .doOnComplete {
            consentManager.markAuthenticated()
            remoteLogProvider.get().eventId("auth", "login", "appConsent.finish")
                .message("Finished app consent check")
                .level(RemoteLog.Level.INFO)
                .submit()
        }
        .doOnError {
            remoteLogProvider.get().eventId("auth", "login", "appConsent.error")
                .message("Error while handling app consent")
                .exception(it)
                .level(RemoteLog.Level.WARNING)
                .submit()
        }

    /**
     * A declined dialog throws inside flatMapCompletable, which turns into an error of the
     * returned Completable. That error fails startTokenExchange and reaches
     * handleAuthenticationError through its else branch.
     */
    private fun requestAppConsent(session: AuthSession): Completable {

        remoteLogProvider.get().eventId("auth", "login", "appConsent.requestAppConsent")
            .message("Requesting app consent")
            .level(RemoteLog.Level.INFO)
            .submit()

        val membershipNumber = session.membershipNumber


        return dialogManager.showBooleanDialog(
            titleRes = R.string.login_disclaimer_title,
            messageRes = R.string.login_disclaimer_body,
            positiveRes = dk.meldenia.coopplus.core.arch.R.string.button_ok,
            negativeRes = 0
        )

            .flatMapCompletable { isAccepted ->

                val dimensions = mapOf("dimension2" to Role.MEMBER.name.lowercase(Locale.getDefault()), "consumer_profile_member_id" to membershipNumber.toString())

                if (!isAccepted) {
                    tracker.trackEventWithParams(AuthTrackingEvents.rejectedDisclaimer(), dimensions)
                    Timber.w("Users rejected to give consent for the app")
                    throw IllegalStateException("User consent was not accepted!")
                }
                Timber.i("User accepted to give consent for the app")

                tracker.trackEventWithParams(AuthTrackingEvents.acceptedDisclaimer(), dimensions)


                // Errors while saving consent are swallowed, so an accepted dialog always lets
                // login continue.
                return@flatMapCompletable resolveProfileRepository().giveMobileConsent()
                    .subscribeOn(Schedulers.io())
                    .onErrorComplete()
            }
    }

    /**
     * Only stores the uri; handling waits for onResume, and a null uri is later treated as a
     * cancelled flow.
     */
    fun onNewIntent(intentUri: Uri?) {
        Timber.d("New intent data received: %s", intentUri)
        this.intentUri = intentUri
    }

    /**
     * Shows the missing-connection dialog and remote-logs the network info; callers return early
     * on false, before any state change.
     */
    private fun checkNetworkAvailable(): Boolean {
        if (!networkManager.networkInfo.isConnected) {
            remoteLogProvider.get().eventId("auth", "login", "noInternet")
                .message("Network: Trying to login without internet")
                .level(RemoteLog.Level.WARNING)
                .networkInfo(networkManager)
                .submit()

            dialogManager.showError(
                BaseResourceError(
                    R.string.error_internet_connection_missing_title,
                    R.string.error_internet_connection_missing_login_body
                )
            ).subscribe()

            return false
        }
        return true
    }

    private fun handleAuthenticationCompleted() {
        Timber.i("Login flow was completed successfully. Proceeding to FrontPage")

        tracker.trackEvent(AuthTrackingEvents.loginEvent())

        // Member login ends with onStarted, while finishLogin ends anonymous login with
        // onFinished.
        featureCallbacks.onStarted()
    }

    /**
     * Every failure first returns to IDLE, so the screen is usable again whichever dialog follows.
     */
    private fun handleAuthenticationError(ex: Throwable) {
        Timber.e(ex, "Failed to authenticate:")
        processState = ProcessState.IDLE

        // A session still valid after the failure is logged out
        if (authenticationManager.isSessionValid()) {
            authenticationManager.onUserLoggedOut()
        }

        // The when yields the error to show, and also shows it; the activation and rejected-terms
        // branches return first, so no error dialog appears for them.
        when (ex) {
            is AccountNeedActivationException -> {
                dialogManager.showBooleanDialog(
                    titleRes = R.string.login_profile_needs_activation_dialog_title,
                    messageRes = R.string.login_profile_needs_activation_dialog_body,
                    positiveRes = R.string.login_profile_needs_activation_dialog_confirm_button,
                    negativeRes = R.string.button_ok
                ).subscribe { confirmed ->
                    processState = ProcessState.IDLE
                    if (confirmed) {
                        // Confirming the activation dialog navigates the view to an external url
                        // target.
                        content?.navigateTo(UrlNavTarget("https://members.example/login"))
                    }
                }
                return
            }

            is InvalidLoginException -> {
                BaseResourceError(
                    titleResId = R.string.error_login_title,
                    bodyResId = R.string.error_login_action_body
                )
            }

            is RegionRestrictionException -> {
                BaseResourceError(
                    titleResId = R.string.restricted_region_title,
                    bodyResId = R.string.restricted_region_body
                )
            }

            is UserRejectedTermsException -> {
                // The rejection has already been tracked by the caller, so nothing is shown here.
                return
            }

            else -> ex.toAppError()
        }.also {
            dialogManager.showError(it).subscribe()
        }
    }

    private fun startTokenExchange(code: String) {
        // Uses the same level that startDeviceCheck builds into the authorize uri.
        val securityLevel = SecurityLevel.LOW

        // The sequence is token exchange, then consent check, then waiting for the first true from
        // featureManager.isReady(). Feature errors are logged and ignored, so only the first two
        // steps can fail the login.
        authenticationManager.authenticateWithCode(
            code = code,
            codeVerifier = codeChallenge,
            securityLevel = securityLevel,
            nonceChallenge = nonceChallenge
        )
            .observeOn(AndroidSchedulers.mainThread())
            .flatMapCompletable { checkAppConsent(it) }
            .andThen(
                featureManager.isReady()
                    .filter { it }
                    .firstOrError()
                    .doOnError { Timber.e(it, "Fetching features in Login failed")}
                    .ignoreElement()
                    .onErrorComplete()
            )
            .doOnSubscribe { processState = ProcessState.AUTHENTICATING }
            .doOnError { processState = ProcessState.IDLE }
            .doOnTerminate { processState = ProcessState.IDLE }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(::handleAuthenticationCompleted, ::handleAuthenticationError)
            .let(::disposeOnDestroy)
    }

    /**
     * The network check runs before the state leaves IDLE, so a missing connection leaves the
     * screen unchanged.
     */
    fun startDeviceCheck() {
        if (!checkNetworkAvailable()) {
            return
        }
        deviceIntegrityChecker.ensureDeviceIntegrity()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { processState = ProcessState.CHECKING_DEVICE }
            .doOnTerminate { processState = ProcessState.IDLE }
            .subscribe({
                // doOnTerminate has already set IDLE before this success handler runs, so the
                // final state is AUTHORIZING.
                processState = ProcessState.AUTHORIZING

                // Fresh values are made on every attempt and must be set before the page opens,
                // because the callback and saveState both read them.
                codeChallenge = PkceGenerator.createCodeVerifier()
                nonceChallenge = PkceGenerator.createState()

                val uri = AuthWebService.buildAuthorizeUri(
                    SecurityLevel.LOW,
                    codeChallenge,
                    nonceChallenge,
                    true,
                    0L,
                    loginHint
                )

                // After this the user is on the authorization page, and the flow continues only
                // through onNewIntent followed by onResume.
                content?.openAuthorizationPage(uri)
            }, { error ->
                processState = ProcessState.IDLE
                dialogManager.showGooglePlayServicesErrorDialog(error).subscribe { NavTargets.none() }
            })
            .let(::disposeOnInactive)
    }

    fun openSignUp() {
        content?.navigateTo(SignUpActivity.createNavTarget())
    }

    fun saveState(outState: Bundle) {
        outState.putSerializable("key_state", processState)
        // The challenges are written only in the two states that set them; the lateinit fields may
        // still be unset in any other state.
        if (processState == ProcessState.AUTHORIZING || processState == ProcessState.AUTHENTICATING) {
            outState.putString("key_code_challenge", codeChallenge)
            outState.putString("key_nonce_challenge", nonceChallenge)
        }
    }

    /**
     * Expects a Bundle written by saveState: a missing state key makes the cast throw, as do
     * missing challenges in the two active states.
     */
    fun restoreState(inState: Bundle) {
        // Records whether this instance already has an exchange subscription running, before the
        // state is overwritten.
        val exchangeRunning = processState == ProcessState.AUTHENTICATING
        processState = inState.getSerializable("key_state") as ProcessState
        if (processState == ProcessState.AUTHORIZING || processState == ProcessState.AUTHENTICATING) {
            codeChallenge = inState.getString("key_code_challenge") as String
            nonceChallenge = inState.getString("key_nonce_challenge") as String
        }
        // A restored AUTHENTICATING state with no running exchange, as in a fresh instance (IDLE,
        // so false), would never terminate and is reset to IDLE.
        if (processState == ProcessState.AUTHENTICATING && !exchangeRunning) processState = ProcessState.IDLE
    }

    /**
     * Signals a declined anonymous terms dialog; handleAuthenticationError resets the state for it
     * but shows no dialog.
     */
    class UserRejectedTermsException(message: String) : IllegalStateException(message)

    /**
     * openAuthorizationPage receives the uri built in startDeviceCheck; navigateTo calls on
     * content come through OverlayCommands.
     */
    interface LoginView : OverlayCommands {
        fun openAuthorizationPage(authorizationPageUri: Uri)
    }

    /**
     * Tracks the modal page, then opens sign up only when the dialog is accepted; declining just
     * logs.
     */
    fun onAnonymousSignUpRequested() {

        tracker.trackPage(FreemiumTrackingEvents.modalLoginFromKigindUser())
        dialogManager.showBooleanDialog(
            titleRes = R.string.login_anonymous_warning_header,
            messageRes = R.string.login_anonymous_warning_body,
            positiveRes = R.string.login_anonymous_warning_accept_button,
            negativeRes = R.string.login_anonymous_warning_decline_button
        ).subscribe { isAccepted ->
            if (isAccepted) {
                Timber.i("Anonymous user clicked sign up")
                openSignUp()
            } else {
                Timber.w("Anonymous user rejected sign up")
            }
        }.also(::disposeOnInactive)

    }

    fun startAnonymousLogin() {
        if (!checkNetworkAvailable()) {
            return
        }

        // The terms dialog is shown only until it is first accepted, and the flag is persisted
        // before login proceeds.
        if (!appPreferences.isAnonymousTermsAccepted()) {
            val dimensions = mapOf("dimension2" to Role.ANONYMOUS.name.lowercase(Locale.getDefault()))

            dialogManager.showBooleanDialog(
                titleRes = R.string.login_disclaimer_title,
                messageRes = R.string.login_disclaimer_body_anonymous,
                positiveRes = R.string.button_ok,
                negativeRes = 0
            ).subscribe { isAccepted ->
                if (isAccepted) {
                    appPreferences.setAnonymousTermsAccepted(true)
                    Timber.i("User accepted to give consent for the app")
                    finishLogin(dimensions)
                } else {
                    tracker.trackEventWithParams(AuthTrackingEvents.rejectedDisclaimer(), dimensions)
                    Timber.w("Users rejected to give consent for the app")
                    // Goes through the common error handler so the state returns to IDLE and any
                    // still-valid session is logged out.
                    handleAuthenticationError(UserRejectedTermsException("User consent was not accepted!"))
                }
            }.also(::disposeOnInactive)

        } else {
            // Null dimensions skip all tracking in finishLogin.
            finishLogin(dimensions = null)
        }
    }

    /**
     * The accepted-disclaimer and anonymous-login events are tracked only when dimensions are
     * given, which is only right after the terms dialog was accepted.
     */
    private fun finishLogin(dimensions: Map<String, String>?) {
        authenticationManager.loginAnonymously()
        dimensions?.let {
            tracker.trackEventWithParams(AuthTrackingEvents.acceptedDisclaimer(), it)
            tracker.trackEvent(AuthTrackingEvents.anonymousUserLogin())
        }
        featureCallbacks.onFinished()
    }
}
