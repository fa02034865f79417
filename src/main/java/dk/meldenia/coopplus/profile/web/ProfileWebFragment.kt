/*
 * Fragment that hosts the profile web screen and leaves its behaviour to ProfileWebPresenter. On
 * attach it is injected and then builds its presenter from the provider. Once the view exists it
 * sets an adjust-resize input mode for the view's lifetime and passes the web view to the base
 * class.
 */
package dk.meldenia.coopplus.profile.web

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import dagger.android.support.AndroidSupportInjection
import dk.meldenia.coopplus.core.arch.binding.ContainerBinding
import dk.meldenia.coopplus.core.arch.web.WebViewFragment
import dk.meldenia.coopplus.core.utils.InputModeLifecycleHelper
import dk.meldenia.coopplus.profile.ProfileIds
import dk.meldenia.coopplus.profile.R
import javax.inject.Inject
import javax.inject.Provider
import timber.log.Timber

class ProfileWebFragment : WebViewFragment<ProfileWebPresenter, ContainerBinding>(),
    ProfileWebPresenter.ProfileWebView {

    override fun showVoucher(): Boolean = true

    @Inject lateinit var viewModelProvider: Provider<ProfileWebPresenter>

    override fun onAttach(context: Context) {
        // Injection has to come first, because initViewModel reads the lateinit viewModelProvider
        // and would throw UninitializedPropertyAccessException if it were still unset.
        AndroidSupportInjection.inject(this)
        initViewModel(R.layout.generic_web_view_screen, ProfileIds.viewModel, viewModelProvider::get)
        super.onAttach(context)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The helper is tied to the view lifecycle rather than the fragment's, and the window is
        // null when no activity is attached.
        viewLifecycleOwner.lifecycle.addObserver(InputModeLifecycleHelper(
            activity?.window,
            InputModeLifecycleHelper.Mode.ADJUST_RESIZE
        ))

        val webView = binding.base.webView
        attachWebView(webView)
    }

    /**
     * Results are only logged here and go nowhere else.
     */
    override fun setResult(resultCode: Int, data: Intent?) {
        Timber.d("setResult: $resultCode, data: $data")
    }
}
