/*
 * Shows a local store event page in a WebView. The URL comes from navigation arguments and is
 * handed to a freshly provided LocalEventViewModel, and the WebView is attached once the view
 * exists.
 */
package dk.meldenia.coopplus.localstore.events

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.navArgs
import dagger.android.support.AndroidSupportInjection
import dk.meldenia.coopplus.core.arch.binding.ContainerBinding
import dk.meldenia.coopplus.core.arch.web.WebViewFragment
import dk.meldenia.coopplus.localstore.LocalStoreIds
import dk.meldenia.coopplus.localstore.R
import javax.inject.Inject

class LocalEventFragment : WebViewFragment<LocalEventViewModel , ContainerBinding>() {
    val backEnabled = true
    @Inject
    lateinit var viewModelProvider: javax.inject.Provider<LocalEventViewModel>

    override fun onAttach(context: Context) {
        // Injection must come before initViewModel so viewModelProvider is set; reading navArgs
        // fails when the url argument is absent.
        AndroidSupportInjection.inject(this)
        initViewModel(R.layout.generic_web_view_screen, LocalStoreIds.ID_HEADER) {
            viewModelProvider.get().apply {
                setInitialUrl(navArgs<LocalEventFragmentArgs>().value.url)
            }
        }
        super.onAttach(context)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Attachment follows super.onViewCreated so the base setup has run before the WebView is
        // read from the binding.
        binding.base.webView.let { binding ->
            attachWebView(binding)
        }
    }
}
