/*
 * Hosts one of several local store web content screens, chosen by an integer screen type in the
 * fragment arguments. That type selects the tracking page, and onAttach passes it to the view
 * model's setup right after injection. Once the view exists, the web view gets JavaScript and a
 * CoopWebViewClient built with the loading view.
 */
package dk.meldenia.coopplus.localstore.webcontent

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.View
import dagger.android.support.AndroidSupportInjection
import dk.meldenia.coopplus.core.arch.BaseViewModelFragment
import dk.meldenia.coopplus.core.tracking.TrackingPage
import dk.meldenia.coopplus.core.ui.web.CoopWebViewClient
import dk.meldenia.coopplus.localstore.BR
import dk.meldenia.coopplus.localstore.R
import dk.meldenia.coopplus.localstore.databinding.LocalStoreWebContentFragmentBinding
import dk.meldenia.coopplus.localstore.tracking.TrackingPageFactory
import javax.inject.Inject
import javax.inject.Provider

open class LocalStoreWebContentFragment : BaseViewModelFragment<LocalStoreWebContentViewModel, LocalStoreWebContentFragmentBinding>() {
    companion object {
        private const val ARG_SCREEN_TYPE = "arg_screen_type"

        /**
         * Create instances through this factory. Both trackingPage and onAttach read the arguments
         * with !!, so a fragment created without arguments throws.
         */
        fun create(screenType: Int): LocalStoreWebContentFragment = LocalStoreWebContentFragment().apply {
            arguments = Bundle().apply { putInt(ARG_SCREEN_TYPE, screenType) }
        }
    }

    @Inject
    lateinit var viewModelProvider: Provider<LocalStoreWebContentViewModel>

    override val trackingPage: TrackingPage
        get() = when (arguments!!.getInt(ARG_SCREEN_TYPE)) {
            0 -> TrackingPageFactory.firstWebContentPage()
            1 -> TrackingPageFactory.secondWebContentPage()
            else -> TrackingPageFactory.otherWebContentPage()
        }

    override fun onAttach(context: Context) {
        // Injection must come before setupViewModel, because its lambda reads the lateinit
        // viewModelProvider.
        AndroidSupportInjection.inject(this)
        setupViewModel(R.layout.local_store_web_content_fragment, BR.viewModel) {
            viewModelProvider.get().apply {
                setup(arguments!!.getInt(ARG_SCREEN_TYPE))
            }
        }
        super.onAttach(context)
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.webView.setJavaScriptEnabled(true)
        binding.webView.coopWebViewClient = CoopWebViewClient(binding.loadingView)
    }
}
