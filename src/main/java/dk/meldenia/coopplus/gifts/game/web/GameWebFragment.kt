/*
 * Shows a game web page inside the shared web view screen. On attach it injects dependencies and
 * builds a GameWebViewModel whose url comes from the endpoint navigation argument. Once the view
 * exists, it hands the layout's web view to the base class.
 */
package dk.meldenia.coopplus.gifts.game.web

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.navArgs
import dagger.android.support.AndroidSupportInjection
import dk.meldenia.coopplus.core.arch.binding.ContainerBinding
import dk.meldenia.coopplus.core.arch.web.WebViewFragment
import dk.meldenia.coopplus.gifts.GiftBindingVariables
import dk.meldenia.coopplus.gifts.R
import javax.inject.Inject
import javax.inject.Provider

class GameWebFragment : WebViewFragment<GameWebViewModel, ContainerBinding>() {

    @Inject
    lateinit var webViewModelProvider: Provider<GameWebViewModel>

    override fun onAttach(context: Context) {
        // Injection runs first so that webViewModelProvider is set before the view-model factory
        // lambda can use it.
        AndroidSupportInjection.inject(this)

        initViewModel(R.layout.generic_web_view_screen, GiftBindingVariables.viewModel) {
            val safeArgs: GameWebFragmentArgs by navArgs()
            webViewModelProvider.get().apply {
                url = safeArgs.endpoint
            }
        }
        super.onAttach(context)
    }

    override fun showVoucher() = true

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        attachWebView(binding.base.webView)
    }
}
