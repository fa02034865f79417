package dk.meldenia.coopplus.core.arch.web

// The web view screens of this package under the names their subclasses use.

typealias BaseWebViewActivity<VM, B> = WebViewActivity<VM, B>

typealias BaseCallbackWebViewActivity<VM, B> = BaseWebActivity<VM, B>

typealias BaseCallbackWebViewViewModel<C> = CallbackWebViewModel<C>
