/*
 * Shows a web page for a recipe video. On attach, the fragment is injected and builds its view
 * model from the url navigation argument. Once the view exists, it hands the layout's web view to
 * the base class.
 */
package dk.meldenia.coopplus.recipes.ui.details.video

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.navArgs
import dagger.android.support.AndroidSupportInjection
import dk.meldenia.coopplus.core.arch.binding.ContainerBinding
import dk.meldenia.coopplus.core.arch.web.WebViewFragment
import dk.meldenia.coopplus.recipes.BindingIds
import dk.meldenia.coopplus.recipes.R
import javax.inject.Inject
import javax.inject.Provider

class RecipesVideoFragment : WebViewFragment<VideoViewModel, ContainerBinding>() {

    @Inject
    lateinit var viewModelProvider: Provider<VideoViewModel>

    override fun onAttach(context: Context) {
        // Injection runs first so that viewModelProvider is set before the view model factory
        // below reads it.
        AndroidSupportInjection.inject(this)
        initViewModel(R.layout.generic_web_view_screen, BindingIds.VM) {
            val args: RecipesVideoFragmentArgs by navArgs()
            viewModelProvider.get().apply {
                init(args.url)
            }
        }
        super.onAttach(context)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val webView = binding.base.webView
        attachWebView(webView)
    }
}
