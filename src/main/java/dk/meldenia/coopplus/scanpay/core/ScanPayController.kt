/*
 * Routes Scan & Pay session commands to the session manager for the current session type, and
 * reads session state and feature toggles. A self-scan or self-checkout manager is chosen when a
 * session starts, or recovered from the stored session at construction. A subscription to the
 * session stream drops that manager once the session turns inactive. Most basket commands need a
 * manager and throw IllegalStateException when none is held.
 */
package dk.meldenia.coopplus.scanpay.core

import dk.meldenia.coopplus.core.di.Destroyable
import dk.meldenia.coopplus.core.features.FeatureToggles
import dk.meldenia.coopplus.core.logging.RemoteLog
import dk.meldenia.coopplus.core.logging.RemoteLogEnhancer
import dk.meldenia.coopplus.core.logging.RemoteLogger
import dk.meldenia.coopplus.core.scan.ScanPayCode
import dk.meldenia.coopplus.core.utils.extensions.completeOnErrorInProduction
import dk.meldenia.coopplus.scanner.codes.EanBarCode
import dk.meldenia.coopplus.scanpay.ScanFeature
import dk.meldenia.coopplus.scanpay.BasketFeature
import dk.meldenia.coopplus.scanpay.enhanceRemoteLog
import dk.meldenia.coopplus.scanpay.logUnexpectedError
import dk.meldenia.coopplus.scanpay.core.session.OffersSession
import dk.meldenia.coopplus.scanpay.core.session.SelfCheckoutSession
import dk.meldenia.coopplus.scanpay.core.session.SessionManager
import dk.meldenia.coopplus.scanpay.data.CancellationReason
import io.reactivex.Completable
import io.reactivex.Observable
import javax.inject.Provider
import timber.log.Timber

/**
 * Facade for [ScanPaySessionStore] and the session manager of the active Scan & Pay session.
 */
class ScanPayController(
    private val stateManager: ScanPaySessionStore,
    private val selfCheckoutSessionManagerProvider: Provider<SelfCheckoutSession>,
    private val selfScanSessionManagerProvider: Provider<OffersSession>,
    private val featureManager: FeatureToggles,
    private val remoteLogger: RemoteLogger
) : RemoteLogEnhancer, Destroyable {

    /**
     * Picks the manager from the recovered session: null if inactive, otherwise the provider
     * matching its type. Any other type throws during construction.
     */
    private var sessionManager: SessionManager? = with(stateManager.recoverSession()) {
        when {
            !isActive() -> null
            sessionType == SessionType.SELF_SCAN -> {
                selfScanSessionManagerProvider.get()
            }
            sessionType == SessionType.SELF_CHECKOUT -> {
                selfCheckoutSessionManagerProvider.get()
            }
            else -> throw UnsupportedOperationException("Unhandled session type: $sessionType")
        }
    }

    /**
     * Declared after sessionManager, so an emission during subscription already sees the recovered
     * manager. It only clears the manager, never sets it, and is disposed in onDestroy.
     */
    private val sessionsDisposable = sessions()
        .subscribe {
            if (!it.isActive() && sessionManager != null) {
                Timber.d("Clearing Scan & Pay session manager: %s", sessionManager)
                sessionManager = null
            }
        }

    fun startSession(scannedCode: ScanPayCode) {
        // Self-scan codes and plain EAN barcodes both start a self-scan session. Any other code
        // type throws before any state changes.
        val sessionManager = when (scannedCode) {
            is ScanPaySelfScanCode,
            is EanBarCode -> {
                selfScanSessionManagerProvider.get()
            }
            is ScanPaySelfCheckoutCode -> {
                selfCheckoutSessionManagerProvider.get()
            }
            else -> throw IllegalStateException("Unable to start Scan & Pay session with: $scannedCode")
        }
        sessionManager.startSession(scannedCode)
        // Stored only after startSession returns. If startSession throws, the previous manager
        // stays in place.
        this.sessionManager = sessionManager
    }

    fun cancelBasket(reason: CancellationReason): Completable {
        // checkNotNull throws synchronously when the method is called, not as an error of the
        // returned Completable.
        return checkNotNull(sessionManager) { "No active Scan & Pay session" }
            .cancelBasket(reason)
            .completeOnErrorInProduction {
                // The error handed to the lambda is logged to the remote logger as an unexpected
                // "cancel basket" failure.
                remoteLogger.logUnexpectedError("cancel basket", it)
            }
    }

    fun endSession(): Completable {
        return checkNotNull(sessionManager) { "No active Scan & Pay session" }.completeBasket()
    }

    fun clearSession(reason: SessionManager.ClearingReason) {
        // A local copy lets the mutable property be smart-cast and read once.
        val sessionManager = sessionManager
        if (sessionManager != null) {
            sessionManager.clearSession(reason)
        } else if (stateManager.hasActiveSession()) {
            stateManager.endSession(reason)
        }
    }

    fun setStore(storeId: String): Completable {
        return checkNotNull(sessionManager) { "No active Scan & Pay session" }.addCustomer(storeId)
    }

    fun hasSession(): Boolean =
        stateManager.hasActiveSession()

    val session: ScanPaySession
        get() = stateManager.session

    val isSelfCheckoutEnabled: Boolean
        get() = featureManager.isEnabled(ScanFeature)

    val isGeoCheckInEnabled: Boolean
        get() = featureManager.isEnabled(BasketFeature)

    val isStateStored: Boolean
        get() = stateManager.isCurrentBasketRelevant()

    /**
     * Calls cancelBasket with no reason and without the error-completing wrapper used by
     * cancelBasket(reason).
     */
    fun cancelPayment(): Completable =
        checkNotNull(sessionManager) { "No active Scan & Pay session" }.cancelBasket()

    fun clearBasket(): Completable {
        return checkNotNull(sessionManager) { "No active Scan & Pay session" }
            .addGeoCheckInItemToBasketOnOffersActivated()
    }

    fun restoreBasket(basketId: String): Completable {
        return checkNotNull(sessionManager) { "No active Scan & Pay session" }.loadBasket(basketId)
    }

    override fun onDestroy() {
        // The manager is cleared with LOGOUT before the preferences are reset. The subscription is
        // disposed last.
        sessionManager?.clearSession(SessionManager.ClearingReason.LOGOUT)
        stateManager.resetPreferences()
        sessionsDisposable.dispose()
    }

    override fun onRemoteLog(remoteLog: RemoteLog) {
        enhanceRemoteLog(remoteLog)
    }

    fun sessions(): Observable<ScanPaySession> = stateManager.observeSession()
}
