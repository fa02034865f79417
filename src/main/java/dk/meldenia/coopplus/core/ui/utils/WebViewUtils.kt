/*
 * Two WebView helpers. attachJsInterface lets a config set up the view and then registers that
 * config as a JavaScript interface under its own name. loadUrlWithHeaders passes the URL through
 * the connectivity monitor's decorateUrl and loads the result, with headers when they are given.
 */
@file:JvmName("WebViewUtils")

package dk.meldenia.coopplus.core.ui.utils

import android.annotation.SuppressLint
import android.webkit.WebView
import dk.meldenia.coopplus.core.CoreComponent
import dk.meldenia.coopplus.core.ui.web.CoopWebView
import timber.log.Timber

@SuppressLint("JavascriptInterface")
fun attachJsInterface(webView: WebView, config: CoopWebView.WebViewConfig?) {
    if (config != null) {
        config.configure(webView)
        // configure runs before registration, and a null config leaves the WebView untouched.
        webView.addJavascriptInterface(config, config.jsInterfaceName())
    }
}

fun loadUrlWithHeaders(webView: WebView, url: String?, headers: Map<String, String>?) {
    if (url == null) return

    Timber.d("Loading WebView URL: %s with headers: %s", url, headers)

    // The page loads only inside the subscribe callback, once decorateUrl emits, so loading
    // happens after this call returns rather than during it.
    CoreComponent.getComponent()
        .connectivityMonitor.decorateUrl(url).subscribe {
            if (headers == null){
                webView.loadUrl(it)
            }else {
                webView.loadUrl(it, headers)
            }
        }
}
