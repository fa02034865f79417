package dk.meldenia.coopplus.core.ui.web

import android.view.View

/**
 * Shows the loading view while a page loads.
 */
open class CoopWebViewClient(private val loadingView: View) : CoopWebView.CoopWebViewClient {

    override fun onPageStarted(url: String): Boolean {
        loadingView.visibility = View.VISIBLE
        return true
    }

    override fun onPageFinished(url: String) {
        loadingView.visibility = View.GONE
    }
}
