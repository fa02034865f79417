/*
 * Hosts the mobile subscription web page in the generic web-view tab layout. onAttach injects the
 * provider, then builds the view model bound as BR.viewModel, then calls super; onViewCreated
 * hands the web view from the nested webBinding to attachWebView.
 */
package dk.meldenia.coopplus.moremenu.mobile

import android.content.Context
import android.os.Bundle
import android.view.View
import dagger.android.support.AndroidSupportInjection
import dk.meldenia.coopplus.core.arch.binding.ContentBinding
import dk.meldenia.coopplus.core.arch.web.WebViewFragment
import dk.meldenia.coopplus.core.tracking.TrackingPage
import dk.meldenia.coopplus.moremenu.BR
import dk.meldenia.coopplus.moremenu.MoreMenuTracking
import dk.meldenia.coopplus.moremenu.R
import javax.inject.Inject
import javax.inject.Provider

class MobileFragment : WebViewFragment<MobileViewModel, ContentBinding>() {

    @Inject
    lateinit var viewModelProvider: Provider<MobileViewModel>

    override fun onAttach(context: Context) {
        // Must precede initViewModel, which reads the lateinit viewModelProvider through a bound
        // reference.
        AndroidSupportInjection.inject(this)
        super.initViewModel(
                layoutId = R.layout.generic_web_view_tab_screen,
                variableId = BR.viewModel,
                viewModelCreator = viewModelProvider::get
        )
        super.onAttach(context)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        attachWebView(binding.webBinding.webView)
    }

    override val trackingPage: TrackingPage get() = MoreMenuTracking.mobileSubscriptionEvent

    fun usePhoneLayout() = true
}
