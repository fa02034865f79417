/*
 * Relays WebView titles and new-window requests to a WebTitleListener.
 */
package dk.meldenia.coopplus.core.arch.web

import android.os.Message
import android.webkit.URLUtil
import android.webkit.WebChromeClient
import android.webkit.WebView

class CallbackWebChromeClient(private val callback: WebTitleListener) : WebChromeClient(){
    private fun String?.isInvalidUrl() : Boolean = !isNullOrEmpty() && !URLUtil.isValidUrl(this)

    override fun onCreateWindow(view: WebView?, isDialog: Boolean, isUserGesture: Boolean, resultMsg: Message?): Boolean {
        val result = view?.hitTestResult
        // Passes the hit-test extra, the tapped link's URL, to the listener, whose result
        // onCreateWindow returns.
        val url = if(view != null && result != null) result.extra else null
        return callback.handleNewWindowUrl(url)
    }

    override fun onReceivedTitle(view: WebView?, title: String?) {
        // Forwards only non-empty titles that are not valid URLs.
        if(title.isInvalidUrl()){
            callback.onTitleReceived(title ?: "")
        }
    }
}
