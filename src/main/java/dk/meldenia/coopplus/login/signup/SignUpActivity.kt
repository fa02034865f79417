/*
 * Hosts the sign-up web flow in the generic WebView layout. It gets a SignUpViewModel from the
 * injected provider, hands the bound WebView to the callback base class, and reports the sign-up
 * tracking page. Other screens open it through createNavTarget, which carries PAGE_ID as the
 * request code.
 */
package dk.meldenia.coopplus.login.signup

import android.os.Bundle
import dagger.android.AndroidInjection
import dk.meldenia.coopplus.R
import dk.meldenia.coopplus.core.arch.databinding.GenericWebViewScreenBinding
import dk.meldenia.coopplus.core.arch.web.BaseCallbackWebViewActivity
import dk.meldenia.coopplus.core.navigation.target.SimpleNavTarget
import dk.meldenia.coopplus.core.tracking.TrackingPage
import dk.meldenia.coopplus.core.tracking.TrackingPages
import javax.inject.Inject
import javax.inject.Provider

class SignUpActivity : BaseCallbackWebViewActivity<SignUpViewModel, GenericWebViewScreenBinding>() {

    @Inject
    lateinit var viewModelProvider: Provider<SignUpViewModel>
    override val trackingPage: TrackingPage
        get() = TrackingPages.pages.signUp()

    override fun onCreate(savedInstanceState: Bundle?) {
        AndroidInjection.inject(this)
        // Injection on the previous line must come first, since the provider reference is used as
        // the view model factory.
        initViewModel(R.layout.generic_web_view_screen, 365, viewModelProvider::get)
        super.onCreate(savedInstanceState)
        val webview = binding.webView
        // Called after super.onCreate, so the base class gets the WebView from the bound layout.
        attachWebView(webview)
    }

    companion object {
        /**
         * Sent as the nav target's request code, so the caller can tell this screen's result apart
         * from others.
         */
        const val PAGE_ID = 1301

        fun createNavTarget(): SimpleNavTarget = SimpleNavTarget(SignUpActivity::class.java, requestCode = PAGE_ID)
    }
}
