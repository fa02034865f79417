/*
 * Hosts a web view screen on BaseCallbackWebViewActivity, taking its view model from an injected
 * provider. Its navigation target carries the caller's request code.
 */
package dk.meldenia.coopplus.freemium.conversion

import android.os.Bundle
import dagger.android.AndroidInjection
import dk.meldenia.coopplus.BR
import dk.meldenia.coopplus.R
import dk.meldenia.coopplus.core.arch.databinding.GenericWebViewScreenBinding
import dk.meldenia.coopplus.core.arch.web.BaseCallbackWebViewActivity
import dk.meldenia.coopplus.core.navigation.target.SimpleNavTarget
import javax.inject.Inject
import javax.inject.Provider

class MembershipConversionActivity : BaseCallbackWebViewActivity<MembershipConversionViewModel, GenericWebViewScreenBinding>() {

    override fun onCreate(savedInstanceState: Bundle?) {
        AndroidInjection.inject(this)
        initScreen(R.layout.generic_web_view_screen, BR.viewModel, viewModelProvider::get)
        super.onCreate(savedInstanceState)
        // The web view is wired only after initScreen and super.onCreate, because binding must
        // already exist when setupWebView reads it.
        setupWebView(binding.webView)
    }

    companion object {
        /**
         * Unlike the wizard's own targets, this one takes a caller-chosen request code.
         */
        fun createNavTarget(requestCode: Int): SimpleNavTarget {
            return SimpleNavTarget(MembershipConversionActivity::class.java, requestCode = requestCode)
        }
    }

    @Inject
    lateinit var viewModelProvider: Provider<MembershipConversionViewModel>
}
