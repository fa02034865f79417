/*
 * Shows a single fixed FAQ page in a WebView, with a slide-in animation on open and a slide-out
 * animation on leaving. Both toolbar handlers route through onBackPressed, so every exit through
 * them plays the matching leave animation.
 */
package dk.meldenia.coopplus.freemium.conversion

import android.os.Bundle
import dagger.android.AndroidInjection
import dk.meldenia.coopplus.BR
import dk.meldenia.coopplus.R
import dk.meldenia.coopplus.core.arch.BaseViewModelActivity
import dk.meldenia.coopplus.core.arch.mvvm.DefaultViewModel
import dk.meldenia.coopplus.core.navigation.target.NavTarget
import dk.meldenia.coopplus.core.navigation.target.SimpleNavTarget
import dk.meldenia.coopplus.core.ui.web.CoopWebViewClient
import dk.meldenia.coopplus.databinding.FreemiumWizardFaqBinding
import javax.inject.Inject
import javax.inject.Provider

class FreemiumWizardFaqActivity : BaseViewModelActivity<DefaultViewModel, FreemiumWizardFaqBinding>() {

    @Inject
    lateinit var viewModelProvider: Provider<DefaultViewModel>

    override fun onCreate(savedInstanceState: Bundle?) {
        AndroidInjection.inject(this)
        initScreen(R.layout.freemium_wizard_faq, BR.viewModel, viewModelProvider::get)
        super.onCreate(savedInstanceState)

        // The entry animation pairs with the exit animation set in onBackPressed, and nav_stay
        // keeps the underlying screen still in both directions.
        overridePendingTransition(R.anim.nav_slide_from_right, R.anim.nav_stay)
        
        binding.toolbar.setOnClose {
            onBackPressed()
        }
        binding.toolbar.setOnBack {
            onBackPressed()
        }
        binding.toolbar.setOnClose(null)

        binding.webView.setCoopWebViewClient(CoopWebViewClient(binding.loadingView))
        binding.webView.loadUrl("https://members-app.example/faq/faq/medlemskab/hvorfor-koster-det-200-kroner-at-blive-medlem/")
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // The transition is set after super.onBackPressed so that it applies to the activity that
        // is finishing there.
        overridePendingTransition(R.anim.nav_stay, R.anim.nav_slide_to_right)
    }

    companion object {
        fun createNavTarget(): NavTarget {
            return SimpleNavTarget(FreemiumWizardFaqActivity::class.java)
        }
    }


}
