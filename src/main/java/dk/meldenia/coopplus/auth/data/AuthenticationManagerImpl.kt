/*
 * Tracks sign-in state for both security levels in an in-memory EnumMap that is mirrored to
 * AuthPreferences, and reports it through a replayed true/false stream. Codes exchanged through
 * AuthWebService yield an AuthSession, which is checked and persisted before the user session and
 * listener are updated. When a token is missing or expired, getAccessToken blocks in
 * refreshSession on a latch while TokenRenewalActivity runs, and completeRenewal releases it.
 * Logout unregisters the push token and cleans the database before tearing down scoped components
 * and stored tokens.
 */
package dk.meldenia.coopplus.auth.data

import android.content.Context
import android.net.Uri
import dk.meldenia.coopplus.auth.AppConfigProvider
import dk.meldenia.coopplus.auth.exception.RegionRestrictionException
import dk.meldenia.coopplus.auth.renewal.TokenRenewalActivity
import dk.meldenia.coopplus.core.auth.AuthSession
import dk.meldenia.coopplus.core.auth.AuthenticationListener
import dk.meldenia.coopplus.core.auth.AuthenticationManager
import dk.meldenia.coopplus.core.auth.SecurityLevel
import dk.meldenia.coopplus.core.auth.user.Role
import dk.meldenia.coopplus.core.auth.user.UserScheme
import dk.meldenia.coopplus.core.auth.user.UserSession
import dk.meldenia.coopplus.core.database.CleanableDatabase
import dk.meldenia.coopplus.core.di.Destroyable
import dk.meldenia.coopplus.core.notifications.FcmTokenManager
import dk.meldenia.coopplus.core.prefs.StorePreferences
import dk.meldenia.coopplus.core.services.AppInfo
import dk.meldenia.coopplus.core.services.ForegroundTracker
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.Subject
import timber.log.Timber
import java.util.EnumMap
import java.util.concurrent.CountDownLatch

class AuthenticationManagerImpl(
        private val context: Context,
        private val daggerComponentsManager: AuthenticationListener,
        private val foregroundMonitor: ForegroundTracker,
        private val authWebService: AuthWebService,
        private val authPreferences: AuthPreferences,
        private val userRepository: UserSession,
        private val database: CleanableDatabase) : AuthenticationManager {

    /**
     * Starts at false and replays the latest value to each new subscriber of observeAuthenticated.
     */
    private val authenticationStateSubject: Subject<Boolean> = BehaviorSubject.createDefault<Boolean>(false)

    /**
     * Holds the current token per level; a null or missing entry means no token, and
     * refreshSession treats a replaced instance as a renewal.
     */
    private val userTokens = EnumMap<SecurityLevel, AuthSession?>(SecurityLevel::class.java)

    @Volatile
    private var renewalLatch: CountDownLatch? = null

    @Volatile
    private var renewalInProgress = false

    /**
     * True only while the anonymous login is active: loginAnonymously sets it, the constructor
     * restores it when memberId equals Long.MIN_VALUE, and onUserLoggedOut clears it.
     */
    private var isAuthenticated: Boolean = false

    override fun isAuthenticated(): Boolean = isAuthenticated

    /**
     * Restores tokens from preferences and, when a session survives, rebuilds the user scope
     * through initializeScope rather than authenticate, so no login timestamp is recorded and
     * memberId is not rewritten.
     */
    init {
        isAuthenticated = authPreferences.memberId == Long.MIN_VALUE

        userTokens[SecurityLevel.LOW] = authPreferences.lowSecurityToken
        userTokens[SecurityLevel.HIGH] = authPreferences.highSecurityToken

        if (isSessionValid()) {
            // The non-null assertion holds because isSessionValid passed, and outside the
            // anonymous case that requires a LOW token.
            val membershipNumber = if (isAuthenticated) Long.MIN_VALUE else getSession(SecurityLevel.LOW)!!.membershipNumber
            val scheme = if (isAuthenticated) UserScheme.ANONYMOUS else getSession(SecurityLevel.LOW)!!.userScheme
            initializeScope(membershipNumber, scheme)
        }
    }

    private val scopedComponents: Set<Destroyable>
        get() = AppConfigProvider.getConfig().roles

    private val notificationTokenManager: FcmTokenManager
        get() = AppConfigProvider.getConfig().notificationConfig

    private val sessionManager: StorePreferences
        get() = AppConfigProvider.getConfig().trackingSettings

    override fun getSession(level: SecurityLevel): AuthSession? {
        return level?.let { userTokens[it] }
    }

    /**
     * Only the LOW token counts; a HIGH token alone leaves the session invalid.
     */
    override fun isSessionValid(): Boolean =
        isAuthenticated || getSession(SecurityLevel.LOW) != null

    override fun observeAuthenticated(): Observable<Boolean> =
        this.authenticationStateSubject.hide()

    override fun getLoginUri(): Uri =
        authWebService.buildLogoutUri(userTokens[SecurityLevel.LOW]?.idToken ?: "")

    override fun refreshSession(securityLevel: SecurityLevel): Single<Boolean> {
        return Single.fromCallable {
            // Renewal needs an activity on screen, so in the background this returns false at
            // once, which getAccessToken turns into UnavailableTokenException.
            if (!foregroundMonitor.isInForeground()) {
                Timber.w("Trying to renew token while in background.")
                return@fromCallable false
            }

            val oldToken = getSession(securityLevel)

            // Double-checked locking: only the first of several concurrent callers creates the
            // latch and starts TokenRenewalActivity, and the rest wait on that same latch.
            if (!renewalInProgress) {
                synchronized(this@AuthenticationManagerImpl) {
                    if (!renewalInProgress) {
                        // The latch is assigned before the volatile flag is set, so a thread that
                        // sees renewalInProgress as true outside the lock also sees a non-null
                        // latch.
                        renewalLatch = CountDownLatch(1)
                        renewalInProgress = true
                        context.startActivity(TokenRenewalActivity.createNavTarget(securityLevel).createIntent(context))
                    }
                }
            }

            try {
                // Blocks the subscribing thread until completeRenewal counts the latch down, since
                // no scheduler is applied here.
                renewalLatch!!.await()
            } catch (ex: InterruptedException) {
                Timber.w("Interruption while waiting for token renewal...")
                return@fromCallable false
            }

            // A renewed token is stored as a new instance
            val newToken = getSession(securityLevel)
            // Example: renewTokenWithCode calls persistToken, which replaces the map entry, so
            // this returns true. A renewal that ends without persistToken leaves the old instance,
            // or null on both sides, so it returns false.
            return@fromCallable oldToken !== newToken
        }
    }

    fun authenticateWithCode(code: String, codeVerifier: String, securityLevel: SecurityLevel, nonceChallenge: String): Single<AuthSession> {
        return authWebService
                .exchangeCode(code, codeVerifier, securityLevel)
                .doOnSuccess { authToken ->
                    if (!(isSchemeAllowed(authToken)))
                        throw RegionRestrictionException()

                    if (authToken.getIdTokenNonce() != nonceChallenge)
                        throw AuthInvalidNonceException()

                    persistToken(authToken)
                    authenticate(authToken.membershipNumber, authToken.userScheme)
                }
                .subscribeOn(Schedulers.io())
    }

    private fun authenticate(membershipNumber: Long, scheme: UserScheme) {
        initializeScope(membershipNumber, scheme)
        sessionManager.recordLoginTimestamp()

        authPreferences.memberId = membershipNumber
    }

    private fun initializeScope(memberId: Long, scheme: UserScheme) {
        Timber.i("User authenticated. Initializing Authenticated Scope...")
        // The role is ANONYMOUS while isAuthenticated is true, FREEMIUM for that scheme, and
        // MEMBER otherwise; for example, DANISH_MEMBER maps to MEMBER.
        userRepository.update(memberId, if(isAuthenticated) Role.ANONYMOUS else if (scheme == UserScheme.FREEMIUM) Role.FREEMIUM else Role.MEMBER, scheme)
        daggerComponentsManager.onLoggedIn()
        authenticationStateSubject.onNext(true)
    }

    /**
     * Shares the instance monitor with the block in refreshSession, and updates the in-memory map
     * before the preferences.
     */
    @Synchronized
    private fun persistToken(token: AuthSession) {
        userTokens[token.securityLevel] = token

        when (token.securityLevel) {
            SecurityLevel.LOW -> authPreferences.saveLowSecurityToken(token)
            SecurityLevel.HIGH -> authPreferences.saveHighSecurityToken(token)
        }
    }

    override fun getAccessToken(securityLevel: SecurityLevel): Single<String> {
        // Here isAuthenticated marks the anonymous login, and the error is returned inside the
        // Single rather than thrown.
        if (isAuthenticated) {
            val exception = IllegalStateException("Bearer Token should not be requested for an anonymous user")
            Timber.e(exception)
            return Single.error(exception)
        }

        val token = getSession(securityLevel)

        if (token != null && !token.isExpired()) {
            return Single.just(token.bearerToken)
        }

        if (token == null) {
            Timber.w("Obtaining unavailable user token for %s security level...", securityLevel)
        } else {
            Timber.w("Renewing expired user token for %s security level...", securityLevel)
        }

        return refreshSession(securityLevel)
                .map {
                    if (!it) {
                        val ex = UnavailableTokenException("Token could not be renewed: user cancelled authorization process")
                        Timber.e(ex)
                        throw ex
                    } else {
                        // After a true result the token is read again from the map; the assertion
                        // relies on the renewal having stored one for this level.
                        getSession(securityLevel)!!.bearerToken
                    }
                }
    }

    fun renewTokenWithCode(code: String, codeVerifier: String, securityLevel: SecurityLevel): Completable {
        return authWebService
                .exchangeCode(code, codeVerifier, securityLevel)
                .doOnSuccess { authToken ->
                    if (AppInfo.isDebuggable) {
                        Timber.i("Token renewal for %s security level successful: %s", securityLevel, authToken)
                    } else {
                        Timber.i("Token renewal for %s security level successful.", securityLevel)
                    }
                    persistToken(authToken)
                }
                .doOnError(RenewalFailureHandler(securityLevel))
                .ignoreElement()
                .subscribeOn(Schedulers.io())
    }

    override fun logout(): Completable {
        // Throws straight from the call, before any Completable exists, when neither an anonymous
        // nor a LOW session is held.
        if (!isSessionValid()) throw IllegalStateException("Already logged out")

        return notificationTokenManager
                .unregisterDeviceToken(true)
                .retry(3)
                .andThen(database.clean())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnComplete { onUserLoggedOut() }
    }

    fun loginAnonymously() {
        // Set before authenticate so that initializeScope assigns Role.ANONYMOUS; authenticate
        // then stores Long.MIN_VALUE as memberId, which the constructor reads back as anonymous.
        isAuthenticated = true
        authenticate(Long.MIN_VALUE, UserScheme.ANONYMOUS)
    }

    private class RenewalFailureHandler internal constructor(private val securityLevel: SecurityLevel) : Consumer<Throwable> {

        override fun accept(throwable: Throwable) {
            Timber.e(throwable, "Token renewal for %s security level failed:", securityLevel)
        }
    }

    fun completeRenewal() {
        // Releases every waiting refreshSession call; the flag is cleared afterwards, so the next
        // refresh creates a new latch and starts a new renewal.
        renewalLatch?.countDown()
        renewalInProgress = false
    }

    fun onUserLoggedOut() {
        Timber.i("User logged out. Destroying Authenticated Scope...")

        for (destroyable in scopedComponents) {
            destroyable.onDestroy()
        }

        SecurityLevel.values().forEach { userTokens[it] = null }

        // memberId is reset only in the anonymous case, where it holds Long.MIN_VALUE; a member's
        // last id stays stored.
        if (isAuthenticated) {
            authPreferences.memberId = 0L
        }

        isAuthenticated = false

        authPreferences.saveLowSecurityToken(null)
        authPreferences.saveHighSecurityToken(null)

        daggerComponentsManager.onLoggedOut()
        authenticationStateSubject.onNext(false)

    }

    companion object TokenValidator {

        // Tokens whose user scheme is not supported are rejected
        private fun isSchemeAllowed(token: AuthSession): Boolean {
            // FREEMIUM and DANISH_MEMBER pass when AppInfo.isAnalyticsEnabled() returns true,
            // GREENLAND_MEMBER passes when AppInfo.isAnalyticsDisabled() does, and every other
            // scheme fails.
            when (token.userScheme) {
                UserScheme.FREEMIUM,
                UserScheme.DANISH_MEMBER -> return AppInfo.isAnalyticsEnabled()

                UserScheme.GREENLAND_MEMBER -> return AppInfo.isAnalyticsDisabled()

                else -> return false
            }
        }
    }

    class UnavailableTokenException(message: String) : RuntimeException(message)

    class AuthInvalidNonceException(s: String? = null) : Exception(s)
}
