/*
 * Profile screen that shows web content in a web view; it injects and builds its view model, and
 * the base callback web view class configures the web view. Debug builds also show web view
 * metrics. The default navigation target is treated as a request to go back rather than as a
 * destination.
 */
package dk.meldenia.coopplus.profile.web

import android.os.Bundle
import dagger.android.AndroidInjection
import dk.meldenia.coopplus.core.arch.web.BaseCallbackWebViewActivity
import dk.meldenia.coopplus.core.arch.web.BaseCallbackWebViewViewModel
import dk.meldenia.coopplus.core.navigation.target.NavTarget
import dk.meldenia.coopplus.core.navigation.target.defaultNavTarget
import dk.meldenia.coopplus.core.services.config.AppConfig
import dk.meldenia.coopplus.profile.BR
import dk.meldenia.coopplus.profile.R
import dk.meldenia.coopplus.profile.databinding.ProfileWebWrapperViewScreenBinding
import javax.inject.Inject
import javax.inject.Provider

class ProfileWebWrapperActivity :
    BaseCallbackWebViewActivity<ProfileWebWrapperViewModel, ProfileWebWrapperViewScreenBinding>(),
    BaseCallbackWebViewViewModel.Commands {

    override val requestDarkStatusBarText = true

    @Inject
    lateinit var viewModelProvider: Provider<ProfileWebWrapperViewModel>

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection must precede initViewModel, which reads viewModelProvider.
        AndroidInjection.inject(this)

        initViewModel(
            layoutResId = R.layout.profile_web_wrapper_view_screen,
            bindingRes = BR.viewModel,
            viewModelProvider = viewModelProvider::get)

        super.onCreate(savedInstanceState)

        binding.webView.apply {
            setupWebview(this)
        }

        // Metrics are shown only in debug builds.
        if(AppConfig.isDebug()){
            binding.webView.debugShowMetrics()
        }
    }


    /**
     * A target equal to defaultNavTarget() closes this screen; every other target goes to the base
     * navigation.
     */
    override fun navigateTo(target: NavTarget) {
        if (target == defaultNavTarget()) {
            navigateBack()
        } else {
            super.navigateTo(target)
        }
    }
}
