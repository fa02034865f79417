/*
 * Shows the quick-checkout web screen and connects it to QuickCoopMainViewModel. On attach it
 * injects dependencies and registers a factory that builds the view model and copies the
 * navigation argument into it. Once the view exists, it hands the web view to the base class. It
 * then supplies the top system inset in density-independent units, which the view model passes to
 * the page.
 */
package dk.meldenia.coopplus.quickcoop.main

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.navArgs
import dagger.android.support.AndroidSupportInjection
import dk.meldenia.coopplus.core.arch.binding.ContainerBinding
import dk.meldenia.coopplus.core.arch.web.WebViewFragment
import dk.meldenia.coopplus.quickcoop.BR
import dk.meldenia.coopplus.quickcoop.R
import javax.inject.Inject
import javax.inject.Provider
import kotlin.math.roundToInt

class QuickCoopMainFragment : WebViewFragment<QuickCoopMainViewModel, ContainerBinding>() {

    @Inject
    internal lateinit var viewModelProvider: Provider<QuickCoopMainViewModel>

    override fun onAttach(context: Context) {
        // Injection has to run first so viewModelProvider is set before the factory block below
        // reads it, because reading an unset lateinit field throws.
        AndroidSupportInjection.inject(this)
        super.initViewModel(R.layout.generic_web_view_screen, BR.viewModel) {
            val args = navArgs<QuickCoopMainFragmentArgs>()
            viewModelProvider.get().apply {
                forLocalStore = args.value.forLocalStore
            }
        }
        super.onAttach(context)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val webView = binding.base.webView
        attachWebView(webView)

        // The raw pixel inset is divided by density, so a 72px inset at density 3.0 becomes 24.
        val density = requireActivity().resources.displayMetrics.density
        val rootWindowInsets = requireActivity().window.decorView.rootWindowInsets
        // rootWindowInsets is null while the decor view is not attached, so topInset keeps its
        // default until the listener below fires.
        if (rootWindowInsets != null) {
            viewModel.topInset = (rootWindowInsets.systemWindowInsetTop / density).roundToInt()
        }

        // Take the top inset once from the first applied insets, then stop listening
        requireActivity().window.decorView.setOnApplyWindowInsetsListener { _, insets ->
            viewModel.topInset = (insets.systemWindowInsetTop / density).roundToInt()
            requireActivity().window.decorView.setOnApplyWindowInsetsListener(null)
            // The listener gives back the insets it received, unchanged.
            insets
        }
    }
}
