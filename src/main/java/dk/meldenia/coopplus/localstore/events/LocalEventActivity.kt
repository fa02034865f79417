/*
 * Shows a local event web page in a toolbar screen. Callers build a navigation target that carries
 * the URL. onCreate injects dependencies, passes that URL to the view model, then wires up the
 * close button and the web view.
 */
package dk.meldenia.coopplus.localstore.events

import android.os.Bundle
import android.view.View
import dagger.android.AndroidInjection
import dk.meldenia.coopplus.core.arch.databinding.GenericWebViewToolbarScreenBinding
import dk.meldenia.coopplus.core.arch.web.BaseWebViewActivity
import dk.meldenia.coopplus.core.navigation.target.SimpleNavTarget
import dk.meldenia.coopplus.localstore.BR
import dk.meldenia.coopplus.localstore.R
import javax.inject.Inject
import javax.inject.Provider

class LocalEventActivity : BaseWebViewActivity<LocalEventViewModel, GenericWebViewToolbarScreenBinding>() {
    companion object {
        private const val URL_KEY = "url_key"

        /**
         * The URL is stored under URL_KEY, the same key onCreate reads back as the view model's
         * initial URL.
         */
        fun createNavTarget(url: String) = SimpleNavTarget(
            LocalEventActivity::class.java,
            args = Bundle().apply {
                putSerializable(URL_KEY, url)
            }
        )
    }

    @Inject
    lateinit var viewModelProvider: Provider<LocalEventViewModel>

    override fun onBackPressed() {
        super.onBackPressed()
        overridePendingTransition(R.anim.nav_stay, R.anim.nav_slide_to_bottom)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection has to come first, because the lambda given to initialize reads the lateinit
        // viewModelProvider, and reading it before injection would throw.
        AndroidInjection.inject(this)
        initialize(R.layout.generic_web_view_toolbar_screen, BR.viewModel) {
            viewModelProvider.get().apply {
                setInitialUrl(intent.getStringExtra(URL_KEY))
            }
        }
        super.onCreate(savedInstanceState)

        // The close button calls onBackPressed, so it gets the same slide-to-bottom exit animation
        // as the system back key.
        binding.toolbar.onClose = (
            View.OnClickListener {
                onBackPressed()
            }
        )

        setupWebView(binding.webView)
    }
}
