package dk.meldenia.coopplus.freemium.conversion

import android.content.Context
import android.os.Bundle
import android.view.View
import dagger.android.support.AndroidSupportInjection
import dk.meldenia.coopplus.core.arch.binding.ContainerBinding
import dk.meldenia.coopplus.core.arch.web.WebViewFragment
import dk.meldenia.coopplus.freemium.FreemiumIds
import dk.meldenia.coopplus.freemium.R
import javax.inject.Inject

/**
 * The screen that shows the membership conversion page in a web view.
 */
class MembershipConversionFragment : WebViewFragment<ConversionViewModel, ContainerBinding>() {

    @Inject
    lateinit var viewModelProvider: javax.inject.Provider<ConversionViewModel>

    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)
        // Injection must run first: the bound reference viewModelProvider::get reads the lateinit
        // property right here, and it would throw if the property were still uninitialized.
        initViewModel2(R.layout.generic_web_view_screen, FreemiumIds.FEATURE_VIEW_MODEL, viewModelProvider::get)
        super.onAttach(context)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Get the web view instance from this fragment, which will passed into the base Fragment where it is handled
        binding.webBinding.webView.let(::attachWebView)
    }

    override fun showVoucher(): Boolean = true
}
