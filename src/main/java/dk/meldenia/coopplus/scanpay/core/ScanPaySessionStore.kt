/*
 * Keeps the single current Scan & Pay session in a BehaviorSubject, mirrors it to
 * ScanPayPreferences and reports lifecycle events to RemoteLogger. recoverSession reloads the
 * saved session, drops it if its time window has passed, and gives the subject its first value.
 * After that, startSession, onBasketChanged and endSession move between noSession and an active
 * session, each throwing IllegalStateException when called in the wrong state. A session binds to
 * one basket id and is persisted only when the basket's own timestamp changes.
 */
package dk.meldenia.coopplus.scanpay.core

import dk.meldenia.coopplus.core.features.FeatureToggles
import dk.meldenia.coopplus.core.logging.RemoteLogger
import dk.meldenia.coopplus.core.utils.extensions.isBeforeNow
import dk.meldenia.coopplus.scanpay.BASKET_LIFETIME_AFTER_PAYMENT
import dk.meldenia.coopplus.scanpay.BASKET_RELEVANCE_DURATION
import dk.meldenia.coopplus.scanpay.logSessionCleared
import dk.meldenia.coopplus.scanpay.logSessionExpired
import dk.meldenia.coopplus.scanpay.logSessionRecovered
import dk.meldenia.coopplus.scanpay.logSessionStarted
import dk.meldenia.coopplus.scanpay.logSessionUpdated
import dk.meldenia.coopplus.scanpay.core.session.SessionManager
import dk.meldenia.coopplus.scanpay.data.Basket
import dk.meldenia.coopplus.scanpay.data.BasketState
import dk.meldenia.coopplus.scanpay.warningDuration
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import org.threeten.bp.Instant
import timber.log.Timber

class ScanPaySessionStore(
    private val scanPayPreferences: ScanPayPreferences,
    private val remoteLogger: RemoteLogger,
    featureManager: FeatureToggles
) {
    /**
     * Starts with no value; every change goes through emitSession, and new subscribers receive the
     * latest session.
     */
    private val sessionSubject = BehaviorSubject.create<ScanPaySession>()

    // True once the session's time window has run out
    private fun isBasketRelevant(session: ScanPaySession) =
        if (session.basket?.state != BasketState.PURCHASED && !scanPayPreferences.isGreenScreenShown) {
            // Before purchase and before the green screen, the basket's updatedAt plus
            // warningDuration decides, or the session's own updatedAt plus
            // BASKET_RELEVANCE_DURATION when there is no basket; a basket updated at T yields true
            // once now passes T + warningDuration.
            session.basket?.updatedAt?.plus(warningDuration)?.isBeforeNow()
                ?: session.updatedAt.plus(BASKET_RELEVANCE_DURATION).isBeforeNow()
        } else {
            // After purchase or once the green screen was shown, BASKET_LIFETIME_AFTER_PAYMENT
            // applies, counted from the basket's timestamp if present, else the session's.
            session.basket?.updatedAt?.plus(BASKET_LIFETIME_AFTER_PAYMENT)?.isBeforeNow()
                ?: session.updatedAt.plus(BASKET_LIFETIME_AFTER_PAYMENT).isBeforeNow()
        }

    /**
     * Throws NullPointerException before the first emission, so recoverSession must run before
     * startSession or any other member that reads this.
     */
    val session: ScanPaySession
        get() = sessionSubject.value!!

    private fun emitSession(session: ScanPaySession) {
        Timber.d("Scan & Pay session updated to: %s", session)
        sessionSubject.onNext(session)
    }

    fun observeSession(): Observable<ScanPaySession> = sessionSubject

    /**
     * Falls back to noSession when nothing is stored, which still gives the subject its first
     * value.
     */
    fun recoverSession(): ScanPaySession {
        val recoveredSession = scanPayPreferences.loadSession() ?: noSession

        fun clearRecoveredSession(): ScanPaySession {
            Timber.i("Clearing recovered expired Scan & Pay session: $recoveredSession")
            emitSession(noSession)
            scanPayPreferences.clearPreferences()

            // Posts the remote log to the Android main thread, so it runs after this method
            // returns.
            AndroidSchedulers.mainThread().scheduleDirect {
                remoteLogger.logSessionExpired(recoveredSession)
            }

            return noSession
        }

        if (recoveredSession.isActive() && isBasketRelevant(recoveredSession)) {
            return clearRecoveredSession()
        }

        if (recoveredSession.isActive()) {
            Timber.i("Recovered Scan & Pay session: $recoveredSession")

            AndroidSchedulers.mainThread().scheduleDirect {
                remoteLogger.logSessionRecovered(recoveredSession)
            }
        }

        emitSession(recoveredSession)

        return recoveredSession
    }

    fun hasActiveSession() = session.isActive()

    fun isCurrentBasketRelevant() = isBasketRelevant(session)

    fun onBasketChanged(basket: Basket) {
        // Basket changes are only accepted between startSession and endSession.
        if (hasActiveSession().not()) error("There is no active Scan & Pay session")

        val previousSession = session

        // Taken before the replacement, so the log below fires only on a state transition,
        // including the first basket attached.
        val basketStateChanged = previousSession.basket?.state != basket.state

        // No id yet binds this basket; the same id replaces it unless the basket is equal, in
        // which case nothing is emitted, saved or logged; any other id throws.
        val updatedSession = if (previousSession.basketId == null) {
            // First time we associate this session with the given basketId
            previousSession.copy(basketId = basket.id, basket = basket, updatedAt = Instant.now())
        } else if (basket.id == previousSession.basketId) {
            // Already associated. Make sure nothing else has changed and then update timestamp
            if (previousSession.basket == basket) {
                // Nothing changed, ignore
                return
            }

            // Updated basket for the same session
            previousSession.copy(
                basket = basket,
                updatedAt = Instant.now(),
                purchasedAt = previousSession.purchasedAt ?: if (basket.state == BasketState.PURCHASED) {
                    // purchasedAt is stamped once, on the first update seen in PURCHASED state,
                    // and kept afterwards by the elvis.
                    Instant.now()
                } else {
                    null
                }
            )
        } else error("Session basket id mismatch: ${previousSession.basketId}")

        // Emitted even when not saved below, so memory can be newer than storage.
        emitSession(updatedSession)

        // Only persist when the basket itself carries a new timestamp
        if (previousSession.basket?.updatedAt != basket.updatedAt) {
            scanPayPreferences.saveSession(updatedSession)
        }

        if (basketStateChanged) {
            remoteLogger.logSessionUpdated(updatedSession)
        }
    }

    /**
     * Does not emit, so the in-memory session is left unchanged.
     */
    fun resetPreferences() = scanPayPreferences.clearAll()

    /**
     * Logs the ending session before emitting noSession, then clears preferences.
     */
    fun endSession(reason: SessionManager.ClearingReason) {
        if (hasActiveSession().not()) error("There is no active Scan & Pay session")

        remoteLogger.logSessionCleared(session, reason)
        emitSession(noSession)
        scanPayPreferences.clearPreferences()
    }

    /**
     * The new session has no basket and is not saved here; it is first persisted when
     * onBasketChanged sees a differing basket timestamp.
     */
    fun startSession(sessionType: SessionType, startCode: String) {
        if (hasActiveSession()) error("Scan & Pay session already in progress: $session")

        emitSession(ScanPaySession(sessionType, startCode))
        remoteLogger.logSessionStarted(session)
    }
}
