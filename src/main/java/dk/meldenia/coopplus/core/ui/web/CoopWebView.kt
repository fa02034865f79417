package dk.meldenia.coopplus.core.ui.web

import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import android.webkit.HttpAuthHandler
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

/**
 * Web view that reports its page events to a [CoopWebViewClient].
 */
class CoopWebView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : WebView(context, attrs) {

    /**
     * Receives the page events of the web view.
     */
    interface CoopWebViewClient {
        /**
         * Returns false to stop loading the page.
         */
        fun onPageStarted(url: String): Boolean = true

        fun onPageFinished(url: String) {}

        /**
         * Returns true when the URL is handled here and the web view must not load it.
         */
        fun shouldOverrideUrlLoading(url: String): Boolean = false

        fun onReceivedError(url: String, errorCode: Int, method: String, message: String) {}

        /**
         * A page asks for HTTP authentication; the client answers through the handler.
         */
        fun onHttpAuthRequest(handler: HttpAuthHandler, host: String, realm: String) {
            handler.cancel()
        }
    }

    /**
     * Set up of the web view for a page, and the object the page's JavaScript reaches under
     * [bridgeName].
     */
    open class WebViewConfig {
        open val bridgeName: String
            get() = "app"

        open fun configure(webView: WebView) {
            webView.settings.javaScriptEnabled = true
            webView.settings.domStorageEnabled = true
        }

        fun jsInterfaceName(): String = bridgeName
    }

    /**
     * Lets the web contents of the app's web views be inspected from a desktop browser.
     */
    fun enableDebugging() {
        WebView.setWebContentsDebuggingEnabled(true)
    }

    fun setCoopWebViewClient(client: CoopWebViewClient?) {
        webViewClient = if (client == null) WebViewClient() else object : WebViewClient() {
            override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                if (!client.onPageStarted(url)) {
                    view.stopLoading()
                }
            }

            override fun onPageFinished(view: WebView, url: String) {
                super.onPageFinished(view, url)
                client.onPageFinished(url)
            }

            override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean =
                client.shouldOverrideUrlLoading(request.url.toString())

            @Suppress("DEPRECATION")
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean =
                client.shouldOverrideUrlLoading(url)

            override fun onReceivedHttpAuthRequest(view: WebView, handler: HttpAuthHandler, host: String, realm: String) {
                client.onHttpAuthRequest(handler, host, realm)
            }

            override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
                super.onReceivedError(view, request, error)
                // Only a failing page counts, not one of its resources.
                if (request.isForMainFrame) {
                    client.onReceivedError(
                        request.url.toString(),
                        error.errorCode,
                        request.method,
                        error.description.toString()
                    )
                }
            }
        }
    }
}
