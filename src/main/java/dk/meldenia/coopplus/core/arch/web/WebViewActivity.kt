/*
 * Binds a CoopWebView to the activity's view model and implements WebHost on it. It runs scripts
 * and back navigation in the view and keeps the view's pause, resume and teardown in step with the
 * activity. attachWebView or setupWebView must run before any of these, because webView is
 * lateinit.
 */
package dk.meldenia.coopplus.core.arch.web

import androidx.databinding.ViewDataBinding
import dk.meldenia.coopplus.core.arch.BaseViewModelActivity
import dk.meldenia.coopplus.core.navigation.target.NavTarget
import dk.meldenia.coopplus.core.tracking.TrackingManager
import dk.meldenia.coopplus.core.ui.web.CoopWebView
import timber.log.Timber

/**
 * [BaseViewModelActivity] extension for displaying a web page.
 *
 * @param VM The type of the view model this [WebViewActivity] will use.
 * @param B The type of the data binding this [WebViewActivity] will use.
 */
abstract class WebViewActivity<VM : BaseWebViewModel<*>, B : ViewDataBinding> : BaseViewModelActivity<VM, B>(), WebHost {
    protected lateinit var tracker3: TrackingManager
    protected lateinit var webView: CoopWebView

    override fun evaluateScript(script: String, callback: ((String) -> Unit)?) {
        Timber.d("Evaluating JavaScript: %s", script)
        // A null callback passes null, so the script result is dropped.
        webView.evaluateJavascript(script, callback?.run { ScriptResultCallback(this) })
    }

    override fun navigateTo(target: NavTarget) {
        webView.stopLoading()
        super.navigateTo(target)
    }

    override fun goBackIfPossible(): Boolean {
        return if(webView.canGoBack()) {
            webView.goBack()
            true
        }
        else false
    }

    protected open fun attachWebView(webView: CoopWebView) {
        this.webView = webView
        // The view model then receives page start, finish and error events.
        webView.setCoopWebViewClient(viewModel)
    }

    protected fun setupWebView(webView: CoopWebView) = attachWebView(webView)

    override fun onResume() {
        super.onResume()

        webView.onResume()
    }

    override fun onPause() {
        webView.onPause()
        super.onPause()
    }

    override fun onDestroy() {
        // Loading stops before the view is destroyed, and both precede super.onDestroy.
        webView.stopLoading()
        webView.destroy()

        super.onDestroy()
    }
}
