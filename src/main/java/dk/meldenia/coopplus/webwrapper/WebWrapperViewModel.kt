package dk.meldenia.coopplus.webwrapper

import dk.meldenia.coopplus.core.arch.web.CallbackWebViewModel

/**
 * Shows [url] in WebWrapperActivity. The first page whose URL contains [callback] takes the close
 * action away, sets RESULT_OK and closes the screen.
 */
class WebWrapperViewModel : CallbackWebViewModel<WebWrapperViewModel.Commands>() {

    override var url: String? = null

    var callback: String? = null

    override val pageUrl: String
        get() = url.orEmpty()

    /**
     * Without a callback no URL matches.
     */
    override fun isCallbackUrl(url: String): Boolean = callback?.let(url::contains) ?: false

    override fun handleCallbackUrl(url: String) {
        content?.removeClose()
        super.handleCallbackUrl(url)
    }

    interface Commands : CallbackWebViewModel.CallbackHost {
        fun removeClose()
    }
}
