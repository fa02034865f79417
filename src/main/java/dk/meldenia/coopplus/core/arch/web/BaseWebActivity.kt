package dk.meldenia.coopplus.core.arch.web

import androidx.databinding.ViewDataBinding
import dk.meldenia.coopplus.core.navigation.target.NavTarget
import dk.meldenia.coopplus.core.navigation.target.NavTargets
import dk.meldenia.coopplus.core.tracking.TrackingManager

/**
 * A base web view activity capable of sending back a result.
 *
 * @param VM The type of view model used in this activity.
 * @param B The type of data binding used in this activity.
 */
abstract class BaseWebActivity<VM : CallbackWebViewModel<*>, B : ViewDataBinding> : WebViewActivity<VM, B>(),
    CallbackWebViewModel.CallbackHost {
    protected lateinit var analytics: TrackingManager

    /**
     * Calls the parent's onBackPressed directly, skipping this class's override, so an already set
     * result is not replaced by RESULT_CANCELED.
     */
    protected fun finishWebView() {
        webView.stopLoading()
        super.onBackPressed()
    }

    /**
     * Closes the screen keeping the result already set, as finishWebView does.
     */
    protected fun closeScreen() = finishWebView()

    /**
     * A user back press always reports RESULT_CANCELED.
     */
    override fun onBackPressed() {
        setResult(RESULT_CANCELED, null)
        super.onBackPressed()
    }

    override fun navigateTo(target: NavTarget) {
        // NavTargets.secondTarget closes this activity instead of opening another screen.
        if(target == NavTargets.secondTarget)
            finishWebView()
        else
            super.navigateTo(target)
    }
}
