/*
 * Shows one of three local store web screens, chosen by an integer screen type stored in the
 * fragment arguments. newInstance writes that type under "arg_screen_type". onAttach injects
 * dependencies, then passes initViewModel a factory that copies the same type into
 * WebContentViewModel.screenType. trackingPage maps the type to a tracking event. onViewCreated
 * attaches the binding's web view after the base class has set up the view.
 */
package dk.meldenia.coopplus.localstore.injection

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.View
import dagger.android.support.AndroidSupportInjection
import dk.meldenia.coopplus.core.arch.binding.ContainerBinding
import dk.meldenia.coopplus.core.arch.web.WebViewFragment
import dk.meldenia.coopplus.core.tracking.TrackingPage
import dk.meldenia.coopplus.core.ui.web.CoopWebView
import dk.meldenia.coopplus.localstore.LocalStoreIds
import dk.meldenia.coopplus.localstore.LocalTrackingEvents
import dk.meldenia.coopplus.localstore.R
import javax.inject.Inject
import javax.inject.Provider

open class LocalStoreWebFragment : WebViewFragment<WebContentViewModel, ContainerBinding>() {

    companion object {
        fun newInstance(screenType: Int): LocalStoreWebFragment {
            val args = Bundle()
            args.putInt("arg_screen_type", screenType)
            val fragment = LocalStoreWebFragment()
            fragment.arguments = args
            return fragment
        }
    }

    @Inject lateinit var viewModelProvider: Provider<WebContentViewModel>

    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)
        // Injection must come first because this factory reads viewModelProvider, a lateinit field
        // that only AndroidSupportInjection.inject fills.
        initViewModel(R.layout.generic_web_view_screen, LocalStoreIds.ID_HEADER) {
            viewModelProvider.get().apply {
                screenType = requireArguments().getInt("arg_screen_type")
            }
        }

        super.onAttach(context)
    }

    /**
     * Types 0 and 1 have their own events; every other value, including 2 from the third overview
     * tab, falls through to the click-and-collect event.
     */
    protected override val trackingPage: TrackingPage
        get() = when (requireArguments().getInt("arg_screen_type")) {
            0 -> LocalTrackingEvents.offersListEvent
            1 -> LocalTrackingEvents.newsListEvent
            else -> LocalTrackingEvents.clickAndCollectEvent
        }


    @SuppressLint("SetJavaScriptEnabled")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val webView: CoopWebView = binding.base.webView
        attachWebView(webView)
    }

}
