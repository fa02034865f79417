/*
 * Hosts a web game in a WebView whose view model gets its endpoint URL from the launching intent.
 * The close button's listener doubles as a gate: while it is set, back presses close the screen,
 * and once removeClose clears it, back presses are ignored. A navigation request to the default
 * target closes this activity instead of navigating. The companion builds the navigation target
 * that carries the URL under the key onCreate reads.
 */
package dk.meldenia.coopplus.gifts.game.web

import android.os.Bundle
import android.view.View
import dagger.android.AndroidInjection
import dk.meldenia.coopplus.core.arch.web.BaseCallbackWebViewActivity
import dk.meldenia.coopplus.core.navigation.target.NavTarget
import dk.meldenia.coopplus.core.navigation.target.SimpleNavTarget
import dk.meldenia.coopplus.core.navigation.target.defaultNavTarget
import dk.meldenia.coopplus.core.services.config.AppConfig
import dk.meldenia.coopplus.gifts.GiftsConstants
import dk.meldenia.coopplus.gifts.R
import dk.meldenia.coopplus.gifts.databinding.GameWebViewScreenBinding
import javax.inject.Inject
import javax.inject.Provider

class WebGameActivity : BaseCallbackWebViewActivity<WebGameViewModel, GameWebViewScreenBinding>(),
    WebGameViewModel.Commands {
    @Inject
    lateinit var viewModelProvider: Provider<WebGameViewModel>

    /**
     * Called by the view model. Clearing the listener disables the close button and, through the
     * check in onBackPressed, the back key too.
     */
    override fun removeClose() {
        binding.buttonClose.onClose = null
    }

    override fun onBackPressed() {
        // Back is honoured only while the close listener is still set.
        if (binding.buttonClose.onClose != null) {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        AndroidInjection.inject(this)
        setup(R.layout.game_web_view_screen, GiftsConstants.NAV_FRAGMENT) {
            // The factory lambda reads the endpoint extra, which is null if the launching intent
            // lacks it.
            viewModelProvider.get().also {
                it.setEndpoint(intent.getStringExtra(ARGS_ENDPOINT_KEY))
            }
        }

        super.onCreate(savedInstanceState)
        val webView = binding.webView
        setupWebView(webView)
        // The button goes through onBackPressed, so the same gate applies to it.
        binding.buttonClose.onClose = View.OnClickListener { onBackPressed() }

        if (AppConfig.isDebug()) {
            binding.webView.enableDebugging()
        }
    }

    override fun navigateTo(target: NavTarget) {
        // The default target means leaving, so this activity closes rather than starting a new
        // screen.
        if (target == defaultNavTarget()) {
            close()
        } else {
            super.navigateTo(target)
        }
    }

    companion object {

        fun createNavTarget(navId: Int, url: String): SimpleNavTarget {
            val bundle = Bundle()
            // The URL is stored under the same key that onCreate reads with getStringExtra.
            bundle.putSerializable(ARGS_ENDPOINT_KEY, url)
            return SimpleNavTarget(WebGameActivity::class.java, null, navId, bundle)
        }

        private const val ARGS_ENDPOINT_KEY = "key_args_endpoint"
    }
}
