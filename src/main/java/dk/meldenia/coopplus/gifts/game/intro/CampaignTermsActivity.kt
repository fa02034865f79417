/*
 * Shows the campaign terms screen with dark status bar text and its own tracking page, closing
 * through the toolbar button the same way as the back key.
 */
package dk.meldenia.coopplus.gifts.game.intro

import android.os.Bundle
import android.view.View
import dagger.android.AndroidInjection
import dk.meldenia.coopplus.core.arch.BaseViewModelActivity
import dk.meldenia.coopplus.core.navigation.target.SimpleNavTarget
import dk.meldenia.coopplus.core.tracking.TrackingPage
import dk.meldenia.coopplus.gifts.GiftsComponent
import dk.meldenia.coopplus.gifts.GiftsConstants
import dk.meldenia.coopplus.gifts.R
import dk.meldenia.coopplus.gifts.databinding.GameTermsScreenBinding
import javax.inject.Inject
import javax.inject.Provider

class CampaignTermsActivity : BaseViewModelActivity<CampaignTermsViewModel, GameTermsScreenBinding>() {

    @Inject
    lateinit var viewModelProvider: Provider<CampaignTermsViewModel>

    override val requestDarkStatusBarText: Boolean
        get() = true

    override val trackingPage: TrackingPage
        get() = GiftsComponent.TrackingPageFactory.campaignTermsPage()

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection has to run before bindLayout, since viewModelProvider::get reads the lateinit
        // field when the reference is made.
        AndroidInjection.inject(this)
        bindLayout(R.layout.game_terms_screen, GiftsConstants.viewModel, viewModelProvider::get)
        super.onCreate(savedInstanceState)
        // This is wired after bindLayout and super.onCreate have run, and routing close through
        // onBackPressed gives it the same result as the system back key.
        binding.toolbar.setOnClose(View.OnClickListener { onBackPressed() })
    }

    companion object {
        fun createNavTarget(): SimpleNavTarget {
            return SimpleNavTarget(CampaignTermsActivity::class.java)
        }
    }
}
