/*
 * Hosts a full-screen web page whose URL and optional callback URL arrive as intent extras built
 * by createTarget, and feeds both into a WebViewModel before the base activity is created. The
 * view model decides when leaving is allowed: back presses depend on its showCloseButton, and its
 * navigation to NavTargets.secondTarget is caught here and ends the web view instead of
 * navigating.
 */
package dk.meldenia.coopplus.home.web

import android.os.Bundle
import androidx.core.os.bundleOf
import dagger.android.AndroidInjection
import dk.meldenia.coopplus.core.arch.binding.ContainerBinding
import dk.meldenia.coopplus.core.arch.web.BaseWebActivity
import dk.meldenia.coopplus.core.navigation.target.NavTarget
import dk.meldenia.coopplus.core.navigation.target.NavTargets
import dk.meldenia.coopplus.core.navigation.target.SimpleNavTarget
import dk.meldenia.coopplus.home.BR
import dk.meldenia.coopplus.home.R
import javax.inject.Inject

internal class NorthWebActivity : BaseWebActivity<WebViewModel, ContainerBinding>() {
    companion object {
        // region args
        private const val ARGS_URL = "key_args_url"
        private const val ARGS_CALLBACK = "key_args_callback"
        // endregion
        fun createTarget(
            url: String,
            callbackUrl: String?
        ): SimpleNavTarget {
            // callbackUrl may be null, in which case the extra reads back as null and the view
            // model never matches a callback.
            return SimpleNavTarget(
                NorthWebActivity::class.java,
                args = bundleOf(
                    ARGS_URL to url,
                    ARGS_CALLBACK to callbackUrl
                )
            )
        }
    }

    @Inject
    lateinit var viewModelProviderNorth: javax.inject.Provider<WebViewModel>

    override fun onBackPressed() {
        // While showCloseButton is false, back presses are dropped and the activity stays open.
        if (viewModel.showCloseButton) {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs first so viewModelProviderNorth is set before the factory lambda below
        // uses it.
        AndroidInjection.inject(this)

        initViewModel(R.layout.generic_web_view_screen, BR.viewModel) {
            viewModelProviderNorth.get().apply {
                loadUrl(intent.getStringExtra(ARGS_URL))
                setCallbackUrl(intent.getStringExtra(ARGS_CALLBACK))
            }
        }
        super.onCreate(savedInstanceState)
        binding.base.webView.also { binding ->
            attachWebView(binding)
        }
    }

    override fun navigateTo(target: NavTarget) {
        if (target == NavTargets.secondTarget) {
            finishWebView()
        } else {
            super.navigateTo(target)
        }
    }
}
