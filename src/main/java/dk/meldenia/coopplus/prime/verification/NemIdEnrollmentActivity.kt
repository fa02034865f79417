/*
 * Shows the enrollment web flow inside a toolbar screen and carries a marketing-consent flag into
 * it. createNavTarget stores the flag as an intent extra, and onCreate reads it back and hands it
 * to the view model that the binding factory creates. Injection has to run before setupBinding,
 * and binding is only used after super.onCreate.
 */
package dk.meldenia.coopplus.prime.verification

import android.os.Bundle
import android.view.View
import dagger.android.AndroidInjection
import dk.meldenia.coopplus.core.arch.databinding.GenericWebViewToolbarScreenBinding
import dk.meldenia.coopplus.core.arch.web.BaseCallbackWebViewActivity
import dk.meldenia.coopplus.core.navigation.target.NavTarget
import dk.meldenia.coopplus.core.navigation.target.SimpleNavTarget
import dk.meldenia.coopplus.core.tracking.TrackingPage
import dk.meldenia.coopplus.prime.PrimeTrackingPages
import dk.meldenia.coopplus.prime.R
import javax.inject.Inject
import javax.inject.Provider

class NemIdEnrollmentActivity :
    BaseCallbackWebViewActivity<NemIdEnrollmentViewModel, GenericWebViewToolbarScreenBinding>() {

    @Inject lateinit var viewModelProvider: Provider<NemIdEnrollmentViewModel>
    override val requestDarkStatusBarText: Boolean
        get() = true
    override val trackingPage: TrackingPage
        get() = PrimeTrackingPages.pages.nemIdEnrollment()

    override fun onCreate(savedInstanceState: Bundle?) {
        // Must come first: the factory lambda below reads the lateinit viewModelProvider, which is
        // unset until injection runs.
        AndroidInjection.inject(this)
        // 365 is the data-binding variable id of the view model
        setupBinding(
            R.layout.generic_web_view_toolbar_screen,
            365
        ) { viewModelProvider.get().apply { setMarketingConsent(intent.getBooleanExtra(MARKETING_CONSENT_ARG, false)) } }
        // The toolbar and web view setup below touch binding, so they stay after this call.
        super.onCreate(savedInstanceState)

        binding.toolbar.setOnClose(View.OnClickListener { onBackPressed() })
        binding.toolbar.setToolbarTitle(getString(R.string.topup_nemid_title))
        setupWebView(binding.webView)
    }

    companion object {
        const val MARKETING_CONSENT_ARG = "arg_marketing_consent"
        fun createNavTarget(requestCode: Int, marketingConsent: Boolean): NavTarget =
            SimpleNavTarget(
                NemIdEnrollmentActivity::class.java,
                requestCode = requestCode,
                args = Bundle().apply {
                    // The key must match the one read in onCreate, where a missing extra reads as
                    // false.
                    putBoolean(MARKETING_CONSENT_ARG, marketingConsent)
                }
            )

    }
}
