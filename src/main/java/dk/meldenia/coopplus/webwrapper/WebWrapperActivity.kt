/*
 * Shows a web page in a WebView screen, with the URL and an optional callback string passed in as
 * intent extras built by createNavTarget. onCreate injects dependencies, gives initialize a
 * factory that builds the view model from those extras, runs the base onCreate, then wires up the
 * web view and toolbar. Through Commands, the view model can call removeClose, which also disables
 * back. A close navigation target is routed to closeScreen.
 */
package dk.meldenia.coopplus.webwrapper

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import dagger.android.AndroidInjection
import dk.meldenia.coopplus.BR
import dk.meldenia.coopplus.R
import dk.meldenia.coopplus.core.arch.web.BaseCallbackWebViewActivity
import dk.meldenia.coopplus.core.navigation.target.NavTarget
import dk.meldenia.coopplus.core.navigation.target.SimpleNavTarget
import dk.meldenia.coopplus.core.navigation.target.closeTarget
import dk.meldenia.coopplus.core.services.config.AppConfig
import dk.meldenia.coopplus.databinding.WebWrapperViewScreenBinding
import javax.inject.Inject
import javax.inject.Provider

class WebWrapperActivity : BaseCallbackWebViewActivity<WebWrapperViewModel, WebWrapperViewScreenBinding>(),
    WebWrapperViewModel.Commands {

    @Inject
    lateinit var viewModelProvider: Provider<WebWrapperViewModel>

    companion object {
        private const val KEY_ARGS_URL = "key_args_url"
        private const val KEY_ARGS_CALLBACK = "key_args_callback"
        // The callback may be null, and both values are stored under the keys that onCreate reads
        // back.
        fun createNavTarget(url: String, callback: String?): SimpleNavTarget =
            SimpleNavTarget(
                WebWrapperActivity::class.java,
                args = bundleOf(KEY_ARGS_URL to url, KEY_ARGS_CALLBACK to callback)
            )
    }

    override fun removeClose() {
        binding.toolbar.onClose = null
    }

    // Back is ignored once the close action has been removed
    override fun onBackPressed() {
        if (binding.toolbar.onClose != null) super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        AndroidInjection.inject(this)
        // initialize runs before super.onCreate, and its lambda fills a fresh provider-made view
        // model from the intent.
        this.initialize(R.layout.web_wrapper_view_screen, BR.viewModel) {
            viewModelProvider.get().apply {
                this.url = intent.getStringExtra(KEY_ARGS_URL)
                this.callback = intent.getStringExtra(KEY_ARGS_CALLBACK)
            }
        }
        super.onCreate(savedInstanceState)

        this.setupWebView(binding.webView)

        // Close goes through onBackPressed, so removing it also stops the back key.
        binding.toolbar.onClose = View.OnClickListener {
            onBackPressed()
        }

        if (AppConfig.isDebug()) this.binding.webView.enableDebugging()
    }

    override fun navigateTo(target: NavTarget) {
        // The target is matched by equality against a fresh closeTarget(), and all other targets
        // go to the base navigation.
        if (target == closeTarget()) closeScreen() else super.navigateTo(target)
    }
}
