/*
 * Hosts the token renewal web flow for a given security level. createNavTarget puts the level into
 * the intent extras. onCreate injects the provider, builds the view model with that level and
 * hands the view model to the web view as its client. A back press steps back through web history
 * while authorization is in progress; otherwise it ends the renewal before leaving.
 */
package dk.meldenia.coopplus.auth.renewal

import android.os.Bundle
import androidx.core.os.bundleOf
import dagger.android.AndroidInjection
import dk.meldenia.coopplus.auth.BR
import dk.meldenia.coopplus.auth.R
import dk.meldenia.coopplus.auth.binding.TokenRenewalBinding
import dk.meldenia.coopplus.core.arch.BaseViewModelActivity
import dk.meldenia.coopplus.core.auth.SecurityLevel
import dk.meldenia.coopplus.core.navigation.target.SimpleNavTarget
import javax.inject.Inject
import javax.inject.Provider

class TokenRenewalActivity : BaseViewModelActivity<TokenRenewalViewModel, TokenRenewalBinding>() {

    @Inject
    lateinit var viewModelProvider: Provider<TokenRenewalViewModel>

    override val isEnabled = true

    override fun onBackPressed() {
        if (viewModel.isAuthorizationInProgress && binding.webView.canGoBack()) {
            binding.webView.goBack()
        } else {
            // Ends the renewal through the authentication manager before the default back handling
            // closes the screen.
            viewModel.clearSession()
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        AndroidInjection.inject(this)
        initViewModel(R.layout.auth_token_renewal_screen, BR.viewModel) {
            viewModelProvider.get().apply {
                // The cast fails when the extra is absent. The activity must therefore be started
                // with a SecurityLevel under KEY_SECURITY_LEVEL, as createNavTarget does.
                securityLevel = intent.extras?.getSerializable(KEY_SECURITY_LEVEL) as SecurityLevel
            }
        }
        super.onCreate(savedInstanceState)
        binding.webView.setCoopWebViewClient(viewModel)
    }

    override fun onPause() {
        // The web view is paused before the activity and resumed after it, so the two calls mirror
        // each other.
        binding.webView.onPause()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        binding.webView.onResume()
    }

    companion object NavTargetFactory {
        private const val KEY_SECURITY_LEVEL = "key_security_level"

        fun createNavTarget(securityLevel: SecurityLevel) =
            SimpleNavTarget(
                    TokenRenewalActivity::class.java,
                    null,
                    null,
                    bundleOf(KEY_SECURITY_LEVEL to securityLevel),
                    null,
                    SimpleNavTarget.Flags.CLEAR_TOP_NEW_TASK
            )
    }
}
