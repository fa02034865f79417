/*
 * Shows one FAQ entry in a web view. On attach it injects dependencies and registers a view model
 * factory that hands the url navigation argument to a FaqDetailsViewModel. Once the view exists,
 * it passes the layout's web view to the base class.
 */
package dk.meldenia.coopplus.faq.details

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.navArgs
import dagger.android.support.AndroidSupportInjection
import dk.meldenia.coopplus.core.arch.binding.ContainerBinding
import dk.meldenia.coopplus.core.arch.web.WebViewFragment
import dk.meldenia.coopplus.core.tracking.TrackingPage
import dk.meldenia.coopplus.core.ui.web.CoopWebView
import dk.meldenia.coopplus.faq.BindingVariables
import dk.meldenia.coopplus.faq.FaqTracking
import dk.meldenia.coopplus.faq.R
import javax.inject.Inject
import javax.inject.Provider

class FaqDetailsFragment : WebViewFragment<FaqDetailsViewModel, ContainerBinding>() {

    @Inject lateinit var viewModelProvider: Provider<FaqDetailsViewModel>

    val args by navArgs<FaqDetailsFragmentArgs>()

    override val trackingPage: TrackingPage
        get() = FaqTracking.postTracking

    override fun showVoucher(): Boolean = true

    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)
        initViewModel(
            R.layout.generic_web_view_screen,
            BindingVariables.viewModel,
            {
                // argUrl must be set here, because activate only asks the repository for details
                // once argUrl is initialized.
                viewModelProvider.get().apply { argUrl = args.url }
            }
        )
        super.onAttach(context)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The web view is reached through the inner base binding of the generic web view layout
        // inflated for this fragment.
        val webView: CoopWebView = binding.base.webView
        attachWebView(webView)
    }

}
