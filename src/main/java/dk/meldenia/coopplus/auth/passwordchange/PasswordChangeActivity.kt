/*
 * Shows the password change page in a web view. The view model is created through the injected
 * provider, and the layout's web view is attached after super.onCreate has run.
 */
package dk.meldenia.coopplus.auth.passwordchange

import android.os.Bundle
import dagger.android.AndroidInjection
import dk.meldenia.coopplus.auth.BR
import dk.meldenia.coopplus.auth.R
import dk.meldenia.coopplus.core.arch.binding.ContainerBinding
import dk.meldenia.coopplus.core.arch.web.BaseWebActivity
import javax.inject.Inject
import javax.inject.Provider

class PasswordChangeActivity : BaseWebActivity<PasswordChangeViewModel, ContainerBinding>() {

    @Inject
    lateinit var viewModelProvider: Provider<PasswordChangeViewModel>

    override val isEnabled = true

    override fun onCreate(savedInstanceState: Bundle?) {
        // This must run before initViewModel, because the lateinit provider passed to it is only
        // set by injection.
        AndroidInjection.inject(this)
        initViewModel(R.layout.generic_web_view_screen, BR.viewModel, viewModelProvider::get)
        super.onCreate(savedInstanceState)
        attachWebView(binding.base.webView)
    }
}
