/*
 * Hosts the NemID enrollment step of the top-up flow in a web view with a toolbar. The caller
 * builds the launch with navTarget, which packs a request code and the marketing-consent flag into
 * the intent. onCreate copies that flag into the view model inside the factory lambda, so the
 * value is set before the view model is handed back, then wires the toolbar and sets up the web
 * view.
 */
package dk.meldenia.coopplus.topup.intro

import android.os.Bundle
import android.view.View
import dagger.android.AndroidInjection
import dk.meldenia.coopplus.R
import dk.meldenia.coopplus.databinding.GenericWebViewToolbarScreenBinding
import dk.meldenia.coopplus.core.navigation.ActivityNavTarget
import dk.meldenia.coopplus.core.navigation.NavTarget
import dk.meldenia.coopplus.core.tracking.TrackingPage
import dk.meldenia.coopplus.utils.web.BaseCallbackWebViewActivity
import javax.inject.Inject
import javax.inject.Provider

class NemIdEnrollmentActivity :
        BaseCallbackWebViewActivity<NemIdEnrollmentViewModel, GenericWebViewToolbarScreenBinding>() {

    @Inject
    lateinit var viewModelProvider: Provider<NemIdEnrollmentViewModel>

    override val trackingPage: TrackingPage
        get() = TrackingPage.TOPUP_WIZARD4

    override val requestDarkStatusBarText: Boolean
        get() = true

    override fun onCreate(savedInstanceState: Bundle?) {
        // Must precede initViewModel, since the factory lambda reads viewModelProvider.
        AndroidInjection.inject(this)
        initViewModel(
                R.layout.generic_web_view_toolbar_screen,
                {
                    val vm = viewModelProvider.get()
                    // Falls back to false when the extra is missing, for example when the activity
                    // is launched without navTarget.
                    vm.isMarketingConsented = intent.getBooleanExtra(ARG_MARKETING_CONSENT, false)
                    vm
                }
        )
        super.onCreate(savedInstanceState)

        binding.toolbar.setOnClose(View.OnClickListener {
            onBackPressed()
        })
        binding.toolbar.setToolbarTitle(getString(R.string.topup_nemid_title))

        binding.webView.also {
            // Hands the bound web view to the base class setup.
            setupWebView(webView = it)
        }
    }

    companion object {

        /**
         * The same key is written in navTarget and read in onCreate, so both sides must keep this
         * constant.
         */
        const val ARG_MARKETING_CONSENT = "arg_marketing_consent"

        fun navTarget(requestCode: Int, isMarketingConsented: Boolean): NavTarget =
                ActivityNavTarget(
                        NemIdEnrollmentActivity::class.java,
                        requestCode = requestCode,
                        params = Bundle().apply {
                            // For example, navTarget(5, true) stores true under this key, and
                            // onCreate later reads it back into isMarketingConsented.
                            putBoolean(ARG_MARKETING_CONSENT, isMarketingConsented)
                        }
                )
    }
}
