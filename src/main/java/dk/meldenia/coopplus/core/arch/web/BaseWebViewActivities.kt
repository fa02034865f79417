package dk.meldenia.coopplus.core.arch.web

import dk.meldenia.coopplus.core.arch.binding2.BaseWebActivity
import dk.meldenia.coopplus.core.arch.binding2.CallbackWebViewModel
import dk.meldenia.coopplus.core.arch.binding2.WebViewActivity

// The web view screens of core.arch.binding2 under the names their subclasses use.

typealias BaseWebViewActivity<VM, B> = WebViewActivity<VM, B>

typealias BaseCallbackWebViewActivity<VM, B> = BaseWebActivity<VM, B>

typealias BaseCallbackWebViewViewModel<C> = CallbackWebViewModel<C>
