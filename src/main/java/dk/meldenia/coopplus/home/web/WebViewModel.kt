/*
 * Wraps a web page URL with a user_id query parameter and checks each navigation against the
 * callback URL. On a match it hides the close button and dispatches the pending result, which also
 * removes the back action.
 */
package dk.meldenia.coopplus.home.web

import dk.meldenia.coopplus.core.arch.web.CallbackWebViewModel
import dk.meldenia.coopplus.core.auth.PkceGenerator
import dk.meldenia.coopplus.core.auth.user.UserSession
import dk.meldenia.coopplus.core.navigation.target.NavTargets
import dk.meldenia.coopplus.home.BR
import io.brivafen.utils.createBindableField
import timber.log.Timber

internal class WebViewModel(
    private val userRepository: UserSession
) : CallbackWebViewModel<CallbackWebViewModel.CallbackHost>() {

    /**
     * The back action navigates to NavTargets.secondTarget, which NorthWebActivity turns into
     * finishing the web view; once a callback has been seen this returns null.
     */
    override val backAction: (() -> Unit)? get() = if (showCloseButton) {
        { content?.navigateTo(NavTargets.secondTarget) }
    } else {
        null
    }
    override val isBackButtonHidden: Boolean get() = true


    // region BindableFields
    var showCloseButton: Boolean by createBindableField(true, BR.showCloseButton)
    override var url: String? by createBindableField(null, BR.url)
    // endregion

    private var callbackUrl: String? = null
    private var baseUrl: String? = null

    override fun isCallbackUrl(url: String): Boolean = callbackUrl?.let(url::contains) ?: false

    override fun shouldOverrideUrlLoading(url: String): Boolean {
        callbackUrl?.let { callback ->
            if (url.contains(callback)) {
                Timber.d("[WebView] Callback found for %s", url)
                showCloseButton = false
                dispatchPendingResult()
                // Returning true reports this URL as handled here rather than loaded normally.
                return true
            }
        }
        return false
    }

    fun setCallbackUrl(url: String?) {
        this.callbackUrl = url
    }

    fun loadUrl(url: String?) {
        this.baseUrl = url
        val plainUserId = userRepository.userId
        val obfuscatedUserId = PkceGenerator.deriveId(plainUserId)
        this.url = "$url?user_id=$obfuscatedUserId"
        Timber.d("url: %s", this.url)
    }
}
