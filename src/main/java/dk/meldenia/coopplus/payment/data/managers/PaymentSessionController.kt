/*
 * Holds the current PaymentSessionManager in a BehaviorRelay that starts at NONE and forwards each
 * payment step to it. startSession refuses a second active session, stores the manager and watches
 * its state. Once that state reaches Inactive or the stream completes, the relay goes back to NONE
 * after 100 ms on the main thread. Other commands check isSessionActive first and throw
 * IllegalStateException at call time when no session is held. The Completable steps wrap the
 * manager's call with completeOnErrorInProduction and remote logging, and stateStream follows
 * whichever manager is current.
 */
package dk.meldenia.coopplus.payment.data.managers

import android.annotation.SuppressLint
import com.jakewharton.rxrelay2.BehaviorRelay
import dk.meldenia.coopplus.core.logging.RemoteLog
import dk.meldenia.coopplus.core.logging.RemoteLogEnhancer
import dk.meldenia.coopplus.core.logging.RemoteLogger
import dk.meldenia.coopplus.core.utils.extensions.completeOnErrorInProduction
import dk.meldenia.coopplus.payment.data.PaymentListener
import dk.meldenia.coopplus.payment.data.PaymentMethod
import dk.meldenia.coopplus.payment.data.PaymentOptions
import dk.meldenia.coopplus.payment.data.PaymentStatus
import dk.meldenia.coopplus.payment.data.enhanceRemoteLog
import dk.meldenia.coopplus.payment.data.logUnexpectedError
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Action
import io.reactivex.Single
import timber.log.Timber
import java.util.concurrent.TimeUnit

class PaymentSessionController(
    private val remoteLogger: RemoteLogger,
    private val paymentDataFeatureCallbacks: PaymentListener
) : RemoteLogEnhancer {
    /**
     * Starts at NONE, so its value is never null and isSessionActive is false until startSession
     * runs.
     */
    private val sessionManagerRelay = BehaviorRelay.createDefault(PaymentSessionManager.NONE)

    /**
     * States a manager reports; Inactive is the one that ends a session and lets the controller
     * drop its manager.
     */
    sealed class SessionState {
        object Inactive : SessionState()
        object Ready : SessionState()
        object Processing : SessionState()
        object Initializing : SessionState()

        data class InsertingPin(val confirmedOptions: PaymentOptions) : SessionState()
        data class WaitingForCapture(val paymentStatus: PaymentStatus) : SessionState()
        data class WaitingForMobilePayPayment(
            val paymentStatus: PaymentStatus,
            val hasAppSwitched: Boolean = false
        ) : SessionState()

        data class Completed(val paymentStatus: PaymentStatus) : SessionState()
        data class Cancelled(val paymentStatus: PaymentStatus) : SessionState()
    }

    /**
     * The clean-up subscription is not kept, so it ends only when the state stream reaches
     * Inactive or terminates.
     */
    @SuppressLint("CheckResult")
    fun startSession(session: PaymentSessionManager) {
        Timber.d("Starting payment session: %s", session.getPaymentFlow())
        if (isSessionActive()) throw IllegalStateException("There is an already active Payment session")
        // Set before watching the state, so isSessionActive is already true when the manager first
        // reports.
        sessionManagerRelay.accept(session)
        // Drop the session manager once its state stream reaches Inactive
        session
            .state()
            .takeWhile(ActiveStateFilter)
            .ignoreElements()
            .delay(100L, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(Action {
                Timber.d("Clearing payment session manager: %s", session)
                // Resetting to NONE makes isSessionActive false and switches stateStream over to
                // NONE's state.
                sessionManagerRelay.accept(PaymentSessionManager.NONE)
            })
    }

    /**
     * Returns EMPTY rather than asking NONE for a flow.
     */
    fun getSessionInfo(): PaymentSessionInfo =
        if (isSessionActive()) {
            getSessionManager().getPaymentFlow()
        } else {
            PaymentSessionInfo.EMPTY
        }

    /**
     * Delegates to the manager's reset; resumeSession and abortSession below map to refresh and
     * pause in the same way.
     */
    fun pauseSession() {
        if (!isSessionActive()) throw IllegalStateException("There is no active Payment session")
        getSessionManager().reset()
    }

    fun resumeSession() {
        if (!isSessionActive()) throw IllegalStateException("There is no active Payment session")
        getSessionManager().refresh()
    }

    fun abortSession() {
        if (!isSessionActive()) throw IllegalStateException("There is no active Payment session")
        getSessionManager().pause()
    }

    /**
     * onFinished fires before submission whenever any chosen method is a CARD, even if the
     * submission later fails.
     */
    fun confirmPayment(paymentMethods: List<PaymentMethod>): Completable {
        if (!isSessionActive()) throw IllegalStateException("There is no active Payment session")
        if (paymentMethods.any { it.type == PaymentMethod.Type.CARD }) paymentDataFeatureCallbacks.onFinished()
        // The options carry the method ids in the order of the given list.
        return getSessionManager()
            .submitPayment(PaymentOptions(paymentMethods.map { it.id }))
            .completeOnErrorInProduction {
                remoteLogger.logUnexpectedError("confirm payment", it)
            }
    }

    /**
     * Cancels with reason USER, with the same production error wrapper and remote log as the other
     * steps.
     */
    fun cancelPayment(): Completable {
        if (!isSessionActive()) throw IllegalStateException("There is no active Payment session")
        return getSessionManager()
            .cancelSession(PaymentSessionManager.CancellationReason.USER)
            .completeOnErrorInProduction { remoteLogger.logUnexpectedError("cancel payment", it) }
    }

    /**
     * Skips the active-session check; with no session it asks NONE.
     */
    fun getNavigationTarget(): androidx.navigation.NavDirections? = getSessionManager().getNavController()

    /**
     * Active means the relay holds anything other than the NONE instance.
     */
    fun isSessionActive(): Boolean = getSessionManager() != PaymentSessionManager.NONE

    fun clearPaymentState() {
        if (!isSessionActive()) throw IllegalStateException("There is no active Payment session")
        getSessionManager().close()
    }

    /**
     * Starts the payment; errors reach the caller only outside production builds, judging by the
     * wrapper's name.
     */
    fun initializePayment(): Completable {
        if (!isSessionActive()) throw IllegalStateException("There is no active Payment session")
        return getSessionManager()
            .startPayment()
            .completeOnErrorInProduction {
                remoteLogger.logUnexpectedError("initialize payment", it)
            }
    }

    fun awaitPaymentCompletion(): Completable {
        if (!isSessionActive()) throw IllegalStateException("There is no active Payment session")
        return getSessionManager()
            .authorize()
            .completeOnErrorInProduction {
                remoteLogger.logUnexpectedError("await payment completion", it)
            }
    }

    /**
     * The pin goes to the manager unchanged; checks on its format are left to the manager.
     */
    fun confirmPaymentPin(pinCode: String): Completable {
        if (!isSessionActive()) throw IllegalStateException("There is no active Payment session")
        return getSessionManager()
            .verifyPin(pinCode)
            .completeOnErrorInProduction {
                remoteLogger.logUnexpectedError("confirm payment pin", it)
            }
    }

    /**
     * Returns the manager's Single as is, without the production error wrapper.
     */
    fun observePaymentMethods(): Single<List<PaymentMethod>> {
        if (!isSessionActive()) throw IllegalStateException("There is no active Payment session")
        return getSessionManager().getPaymentMethods()
    }

    /**
     * The !! holds because the relay has a default and only receives non-null managers.
     */
    fun getSessionManager(): PaymentSessionManager = sessionManagerRelay.value!!

    fun confirmMobilePayStep(): Completable {
        if (!isSessionActive()) throw IllegalStateException("There is no active Payment session")
        return getSessionManager()
            .completePayment()
            .completeOnErrorInProduction {
                remoteLogger.logUnexpectedError("confirm MobilePay step", it)
            }
    }

    /**
     * Snapshot of the current manager's state, read from NONE when no session is active.
     */
    val paymentState: SessionState get() = getSessionManager().state

    /**
     * switchMap drops the previous manager's stream whenever the relay changes, so subscribers see
     * only the current manager's states.
     */
    val stateStream: Observable<SessionState> get() = sessionManagerRelay.switchMap(SessionStateMapper)

    /**
     * Passes each remote log entry to enhanceRemoteLog.
     */
    override fun onRemoteLog(remoteLog: RemoteLog) {
        enhanceRemoteLog(remoteLog)
    }
}
