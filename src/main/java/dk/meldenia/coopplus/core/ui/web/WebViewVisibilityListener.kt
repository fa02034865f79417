/*
 * Hides the given view while a page starts loading and shows it again when a URL load is
 * intercepted; both hooks return true.
 */
package dk.meldenia.coopplus.core.ui.web

import android.view.View

open class WebViewVisibilityListener(
    private val view: View
) : CoopWebView.CoopWebViewClient {
    override fun onPageStarted(url: String): Boolean {
        view.visibility = View.GONE
        return true
    }

    override fun shouldOverrideUrlLoading(url: String): Boolean {
        view.visibility = View.VISIBLE
        return true
    }
}
