package dk.meldenia.coopplus.core.arch.web

import android.app.Activity
import dk.meldenia.coopplus.core.arch.commands.ResultCommands
import dk.meldenia.coopplus.core.arch.createErrorIntent
import dk.meldenia.coopplus.core.error.GenericActionError
import dk.meldenia.coopplus.core.navigation.target.NavTargets
import dk.meldenia.coopplus.core.ui.web.CoopWebView
import io.brivafen.mvvm.ViewModelLifecycle
import timber.log.Timber

/**
 * Watches loaded URLs for a callback URL or load error, sets an activity result once, then
 * navigates to NavTargets.secondTarget.
 */
abstract class CallbackWebViewModel<C : CallbackWebViewModel.CallbackHost> : BaseWebViewModel<C>(),
    CoopWebView.CoopWebViewClient {
    /**
     * True when a result was set while the view model was not ACTIVE and still awaits navigation.
     */
    private var resultPending = false
    /**
     * Once true, later page starts no longer check for callback URLs, so a result is set only
     * once.
     */
    private var callbackHandled = false

    protected val isResultPending: Boolean
        get() = resultPending

    /**
     * Replaces the base version, which also logs the URL.
     */
    override fun onPageFinished(url: String) {
        isLoading = false
    }

    abstract fun isCallbackUrl(url: String): Boolean

    protected open fun handleCallbackUrl(url: String) {
        Timber.d("[WebView] Callback found for %s", url)
        callbackHandled = true
        // The result is set before navigation, because BaseWebActivity finishes on
        // NavTargets.secondTarget.
        content?.setResult(Activity.RESULT_OK, null)
        dispatchPendingResult()
    }

    protected fun dispatchPendingResult() {
        // Navigation is deferred while the view model is not ACTIVE; activate retries it.
        resultPending = if (state == ViewModelLifecycle.ViewModelState.ACTIVE) {
            content?.navigateTo(NavTargets.secondTarget)
            false
        } else {
            true
        }
    }

    protected fun setCallbackHandled(handled: Boolean) {
        callbackHandled = handled
    }

    protected fun setResultPending(pending: Boolean) {
        resultPending = pending
    }

    override fun onPageStarted(url: String): Boolean {
        Timber.d("[WebView] Page started: %s / Callback handled: %s", url, callbackHandled)
        isLoading = true

        // A result already set is never replaced by a later callback URL.
        return if (callbackHandled)
            true
        else if (isCallbackUrl(url)) {
            handleCallbackUrl(url)
            false
        }
        else true
    }

    override fun activate() {
        super.activate()
        // Delivers a result deferred while the view model was not ACTIVE.
        if (resultPending)
            dispatchPendingResult()
    }

    override fun onReceivedError(url: String, errorCode: Int, method: String, message: String) {
        // A load error before any result ends the flow with an error result, blocking later
        // callback handling.
        if (callbackHandled)
            return
        callbackHandled = true
        content?.setResult(Activity.RESULT_FIRST_USER, createErrorIntent(GenericActionError))
        dispatchPendingResult()
    }

    /**
     * Host of a [CallbackWebViewModel] that can also report a result.
     */
    interface CallbackHost : WebHost, ResultCommands
}
