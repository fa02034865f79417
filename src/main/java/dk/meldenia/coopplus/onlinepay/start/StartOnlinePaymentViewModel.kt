/*
 * Starts the online payment flow from a url given by the screen. The url is stored until the view
 * model is activated, then parsed into an OnlinePayCode. A parsed code clears any active payment
 * session, begins an online payment on a newly provided manager, starts the session with that
 * manager and posts Started. A url that does not parse posts Cancelled instead.
 */
package dk.meldenia.coopplus.onlinepay.start

import android.net.Uri
import dk.meldenia.coopplus.core.arch.commands.OverlayCommands
import dk.meldenia.coopplus.core.services.AppInfo
import dk.meldenia.coopplus.onlinepay.R
import dk.meldenia.coopplus.onlinepay.data.OnlinePayCode
import dk.meldenia.coopplus.onlinepay.data.OnlinePaySession
import dk.meldenia.coopplus.onlinepay.data.OnlinePaySessionState
import dk.meldenia.coopplus.onlinepay.data.OnlinePaymentManager
import dk.meldenia.coopplus.payment.data.managers.PaymentSessionController
import dk.meldenia.coopplus.ui.screens.ScreenState
import io.brivafen.mvvm.BaseViewModel
import javax.inject.Inject
import timber.log.Timber

/**
 * Parses an [OnlinePayCode] from the pending url and starts the "online payment" flow with it
 */
class StartOnlinePaymentViewModel @Inject constructor(
        private val onlinePayPaymentSessionManagerProvider: javax.inject.Provider<OnlinePaymentManager>,
        private val onlinePaySession: OnlinePaySession,
        private val paymentFlowManager: PaymentSessionController)
    : BaseViewModel<OverlayCommands>(), ScreenState {

    private var pendingUrl: String? = null

    fun setPendingUrl(url: String?) {
        this.pendingUrl = url
    }

    private fun handleOnlinePayCode(url: String) {
        val uri = Uri.parse(url)
        val onlinePayCode = OnlinePayCode.fromUri(uri)
        if (onlinePayCode != null) {
            // A session that is already running is cleared before the new one starts, so no
            // earlier payment state is carried into this flow.
            if (paymentFlowManager.isSessionActive()) {
                paymentFlowManager.clearPaymentState()
            }
            val paymentSessionManager = onlinePayPaymentSessionManagerProvider.get()

            paymentSessionManager.beginOnlinePayment(onlinePayCode)

            paymentFlowManager.startSession(paymentSessionManager)

            // Started is posted only after the session is running. The navigation view model maps
            // Started to the feature's directions.
            onlinePaySession.postState(OnlinePaySessionState.Started)
        } else {
            // Cancelled is posted before the error check, so it is emitted even when the line
            // below throws.
            onlinePaySession.postState(OnlinePaySessionState.Cancelled)

            val error = IllegalArgumentException("Can't parse OnlinePayCode from $url")
            // This follows the same rule as the navigation view model: it throws unless this is a
            // non-debuggable test run, where it only logs.
            if (AppInfo.instance.isNotTesting() || AppInfo.instance.isDebuggable()) {
                throw error
            }
            Timber.e(error)
        }
    }

    override fun getStatusCode(): Int {
        return R.raw.generic_success_animation
    }

    override fun getIconRes(): Int {
        return 0
    }

    override fun activate() {
        super.activate()
        pendingUrl?.let { url ->
            handleOnlinePayCode(url)
            // Clearing the url means each url is handled once, so a later activation does not
            // start the payment again.
            pendingUrl = null
        }
    }
}
