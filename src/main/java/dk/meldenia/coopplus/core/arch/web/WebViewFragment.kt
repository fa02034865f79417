package dk.meldenia.coopplus.core.arch.web

import androidx.databinding.ViewDataBinding
import dk.meldenia.coopplus.core.arch.BaseViewModelFragment
import dk.meldenia.coopplus.core.navigation.target.NavTarget
import dk.meldenia.coopplus.core.ui.web.CoopWebView
import timber.log.Timber

/**
 * [BaseViewModelFragment] extension for displaying a web page.
 *
 * @param VM The type of the view model this [WebViewFragment] will use.
 * @param B The type of the data binding this [WebViewFragment] will use.
 */
abstract class WebViewFragment<VM : BaseWebViewModel<*>, B : ViewDataBinding> : BaseViewModelFragment<VM, B>(), WebHost {
    /**
     * Reassigned through attachWebView whenever the fragment view is recreated.
     */
    protected lateinit var webView: CoopWebView

    override fun evaluateScript(script: String, callback: ((String) -> Unit)?) {
        Timber.d("Evaluating JavaScript: %s", script)
        // A null callback discards the script result.
        webView.evaluateJavascript(script, callback?.run { ScriptValueCallback(this) })
    }

    override fun navigateTo(target: NavTarget) {
        // Stops the current load before leaving so page events do not fire during navigation.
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

    /**
     * The web view belongs to the fragment's view, so it is destroyed with the view, not the
     * fragment.
     */
    override fun onDestroyView() {
        webView.stopLoading()
        webView.destroy()
        super.onDestroyView()
    }

    /**
     * Resumed after super and paused before super, mirroring each other.
     */
    override fun onResume() {
        super.onResume()

        webView.onResume()
    }

    override fun onPause() {
        webView.onPause()
        super.onPause()
    }


    /**
     * Must run before onResume and for each new view, since lifecycle overrides touch webView.
     */
    protected open fun attachWebView(webView: CoopWebView) {
        this.webView = webView
        webView.setCoopWebViewClient(viewModel)
    }

}
