/*
 * Shows a full-screen, untitled activity whose WebView is driven by a TokenRenewalViewModel,
 * created through the injected provider and given the SecurityLevel from the launch intent. The
 * view model also serves as the WebView's client. Back presses step back through the WebView
 * history while both the view model and the WebView allow it. Otherwise the view model is notified
 * and the activity closes. Pause and resume are passed on to the WebView.
 */
package dk.meldenia.coopplus.login.renewal

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import android.view.Window
import dagger.android.AndroidInjection
import dk.meldenia.coopplus.R
import dk.meldenia.coopplus.core.arch.BaseViewModelActivity
import dk.meldenia.coopplus.core.auth.SecurityLevel
import dk.meldenia.coopplus.databinding.AuthTokenRenewalScreenBinding
import javax.inject.Inject
import javax.inject.Provider

/**
 * TokenRenewalActivity displays a full screen WebView used to renew the login token
 * for a given security level.
 */
class TokenRenewalActivity : BaseViewModelActivity<TokenRenewalViewModel, AuthTokenRenewalScreenBinding>() {

    /**
     * Set by AndroidInjection.inject in onCreate, which runs before the initViewModel factory
     * calls get().
     */
    @Inject
    lateinit var viewModelProvider: Provider<TokenRenewalViewModel>

    override fun onBackPressed() {
        // Going back needs both checks to pass, so the view model can block WebView history
        // navigation even when history exists.
        if (viewModel.canGoBack() && binding.webView.canGoBack()) binding.webView.goBack()
        else {
            // The view model is told first, because super.onBackPressed then closes the activity.
            viewModel.onBack()
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Window features must be requested before content is set, so this comes ahead of
        // initViewModel and super.onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        AndroidInjection.inject(this)
        initViewModel(R.layout.auth_token_renewal_screen, 365) {
            viewModelProvider.get().apply {
                // The cast is non-null, so a launch without this extra (one not made through
                // start) throws here.
                setSecurityLevel(intent.extras?.getSerializable(SECURITY_LEVEL_KEY) as SecurityLevel)
            }
        }
        super.onCreate(savedInstanceState)
        // Forces the window to fill the screen in both directions, whatever size the theme gives
        // it.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        // Touches outside the window do not finish the activity.
        setFinishOnTouchOutside(false)
        // The view model becomes the WebView's client, so page loads and redirects reach it.
        binding.webView.setCoopWebViewClient(viewModel)
    }

    override fun onPause() {
        // The WebView is paused before the activity, and in onResume it is resumed after it,
        // mirroring the order.
        binding.webView.onPause()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        binding.webView.onResume()
    }

    companion object {

        /**
         * Shared by start, which writes the extra, and onCreate, which reads it.
         */
        private const val SECURITY_LEVEL_KEY = "key_security_level"

        /**
         * Start Token renewal activity
         * @param context the calling context
         * @param securityLevel the security level that needs to be reached
         */
        @JvmStatic
        fun start(context: Context, securityLevel: SecurityLevel) {
            Intent(context, TokenRenewalActivity::class.java).apply {
                // NEW_TASK allows starting from a non-activity context. CLEAR_TOP brings back an
                // existing instance in the task and removes the activities above it.
                flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK
                putExtra(SECURITY_LEVEL_KEY, securityLevel)
                context.startActivity(this)
            }
        }
    }
}
