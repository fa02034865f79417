/*
 * Shows the Prime membership overview with a view model from an injected Provider, dark status bar
 * text and a toolbar close button that acts like back. The screen slides in from the bottom on
 * creation, and the companion builds the SimpleNavTarget used to open it.
 */
package dk.meldenia.coopplus.prime.details.basic

import android.os.Bundle
import android.view.View
import dagger.android.AndroidInjection
import dk.meldenia.coopplus.R
import dk.meldenia.coopplus.databinding.PrimeBasicOverviewScreenBinding
import dk.meldenia.coopplus.core.arch.BaseViewModelActivity
import dk.meldenia.coopplus.core.navigation.target.NavTarget
import dk.meldenia.coopplus.core.navigation.target.SimpleNavTarget
import javax.inject.Inject
import javax.inject.Provider

/**
 * Activity hosting details about Prime membership
 *
 */
class PrimeBasicOverviewActivity :
    BaseViewModelActivity<PrimeBasicOverviewViewModel, PrimeBasicOverviewScreenBinding>() {
    @Inject
    lateinit var viewModelProvider: Provider<PrimeBasicOverviewViewModel>

    override val requestDarkStatusBarText: Boolean get() = true

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection must come first, because the bound reference viewModelProvider::get reads the
        // lateinit field as soon as it is created.
        AndroidInjection.inject(this)
        bindLayout(R.layout.prime_basic_overview_screen,
            365,
            viewModelProvider::get)
        super.onCreate(savedInstanceState)

        binding.toolbar.setOnClose(View.OnClickListener{ onBackPressed() })
        overridePendingTransition(dk.meldenia.coopplus.prime.R.anim.nav_slide_from_bottom,
            dk.meldenia.coopplus.prime.R.anim.nav_stay)
    }

    companion object {
        /**
         * The target carries only this activity's class.
         */
        fun createNavTarget(): NavTarget {
            return SimpleNavTarget(
                PrimeBasicOverviewActivity::class.java
            )
        }
    }
}
