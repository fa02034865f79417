package dk.meldenia.coopplus.core.arch.web

import androidx.annotation.AttrRes
import dk.meldenia.coopplus.core.arch.ActionIds
import dk.meldenia.coopplus.core.arch.R
import dk.meldenia.coopplus.core.arch.commands.OverlayCommands
import dk.meldenia.coopplus.core.ui.web.CoopWebView
import io.brivafen.utils.createBindableField
import io.brivafen.mvvm.BaseViewModel
import timber.log.Timber

/**
 * [ViewModel] designed to interface with a web view.
 *
 * Extending this view model makes it possible to do a two-way communication between the web browser
 * and the application with the help of [WebViewControl].
 *
 * @param C The command set for the view model.
 */
abstract class BaseWebViewModel<C : OverlayCommands> : BaseViewModel<C>(), CoopWebView.CoopWebViewClient {
    /**
     * Bound to the view; true between onPageStarted and onPageFinished.
     */
    var isLoading by createBindableField(false, ActionIds.isLoading)
        /**
         * Only the view model and subclasses may change it, keeping it tied to page events.
         */
        protected set

    /**
     * The URL of the current web page that is viewed in the web view. The view models that set
     * url show that page.
     */
    open val pageUrl: String
        get() = url.orEmpty()

    /**
     * The URL the bound web view loads, for the view models that load it themselves.
     */
    open var url: String? = null

    /**
     * The headers the bound web view loads url with.
     */
    open var headers: Map<String, String>? = null

    /**
     * The URL to show in the web view when it starts.
     */
    open val initialUrl: String?
        get() = null

    /**
     * Configuration for the current web view.
     */
    open val webViewConfig: CoopWebView.WebViewConfig?
        get() = null

    /**
     * Extra headers that should be loaded with the web view.
     */
    open val extraHeaders: Map<String, String>?
        get() = null

    /**
     * The toolbar title; none unless a subclass sets one.
     */
    open fun getTitle(): String? = null

    /**
     * Whether the bound layout shows its toolbar.
     */
    open val isToolbarVisible: Boolean
        get() = true

    /**
     * Whether the bound container applies the window insets.
     */
    open fun shouldApplyInsets(): Boolean = false

    /**
     * Is the back navigation button hidden?
     */
    open val isBackButtonHidden: Boolean
        get() = false

    /**
     * Should the back navigation button be visible?
     */
    open val showsBackButton: Boolean
        get() = !isBackButtonHidden

    /**
     * The back navigation action.
     */
    open val backAction: (() -> Unit)?
        get() = null

    /**
     * The accent color for the web view state.
     */
    @get:AttrRes
    open val accentColorRes: Int
        get() = R.attr.colorTertiary200

    /**
     * Returns true; CallbackWebViewModel returns false once it has consumed a callback URL.
     */
    override fun onPageStarted(url: String): Boolean {
        Timber.d("Started page loading: %s", url)
        isLoading = true
        return true
    }

    /**
     * Clears the loading flag set in onPageStarted.
     */
    override fun onPageFinished(url: String) {
        Timber.d("Finished page loading: %s", url)
        isLoading = false
    }

    /**
     * isLoading's setter for subclasses that report their own loading.
     */
    @JvmName("updateLoading")
    protected fun setLoading(loading: Boolean) {
        isLoading = loading
    }

    override fun activate() {
        super.activate()
        onActivated()
    }

    /**
     * Called after each activation.
     */
    open fun onActivated() {
    }

    /**
     * A page that failed to load is reported to onLoadFailed.
     */
    override fun onReceivedError(url: String, errorCode: Int, method: String, message: String) {
        onLoadFailed(url, errorCode, method, message)
    }

    open fun onLoadFailed(url: String, statusCode: Int, method: String, message: String) {
        Timber.w("Failed loading page: %s (%d %s): %s", url, statusCode, method, message)
    }

    /**
     * Interface between the [ViewModel] and the operations possible in the web view.
     */
    interface WebViewControl {
        /**
         * Go back, if possible.
         *
         * @return `true` if the control could go back, `false` otherwise.
         */
        fun goBackIfPossible(): Boolean

        /**
         * Evaluates the JavaScript in the given script and passes it to the callback.
         *
         * @param script The script to evaluate.
         * @param callback The callback to handle the result.
         */
        fun evaluateScript(script: String, callback: ((String) -> Unit)?)
    }
}
