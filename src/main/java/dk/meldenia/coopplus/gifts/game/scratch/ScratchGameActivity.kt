/*
 * Runs the scratch game screen on top of CampaignGameActivity, with its own tracking page and a
 * toolbar close that acts as back. It applies any transition settings passed in the launching
 * intent, but only after the layout is bound and super.onCreate has run.
 */
package dk.meldenia.coopplus.gifts.game.scratch

import android.os.Bundle
import android.view.View
import dagger.android.AndroidInjection
import dk.meldenia.coopplus.core.navigation.target.NavTarget
import dk.meldenia.coopplus.core.navigation.target.SimpleNavTarget
import dk.meldenia.coopplus.core.navigation.transition.TransitionSettings
import dk.meldenia.coopplus.core.tracking.TrackingPage
import dk.meldenia.coopplus.gifts.GiftsComponent
import dk.meldenia.coopplus.gifts.GiftsConstants
import dk.meldenia.coopplus.gifts.R
import dk.meldenia.coopplus.gifts.databinding.GiftScratchScreenBinding
import dk.meldenia.coopplus.gifts.game.CampaignGameActivity
import javax.inject.Inject
import javax.inject.Provider

class ScratchGameActivity : CampaignGameActivity<ScratchGameViewModel, GiftScratchScreenBinding>() {

    @Inject
    lateinit var viewModelProvider: Provider<ScratchGameViewModel>

    override val trackingPage: TrackingPage
        get() = GiftsComponent.TrackingPageFactory.scratchGamePage()

    override fun onCreate(savedInstanceState: Bundle?) {
        // The bound reference viewModelProvider::get reads the lateinit field at once, so
        // injection must come before it.
        AndroidInjection.inject(this)
        bindLayout(R.layout.gift_scratch_screen, GiftsConstants.viewModel, viewModelProvider::get)
        super.onCreate(savedInstanceState)
        binding.toolbar.setOnClose(View.OnClickListener { onBackPressed() })

        // The extra is optional, and without it no transition settings are applied; if the key is
        // present but holds null, the !! below throws a NullPointerException.
        if (intent != null && intent.hasExtra("args_transition_settings")) {
            val transitionSettings = intent.getParcelableExtra<TransitionSettings>("args_transition_settings")
            transitionSettings!!.applyTo(this)
        }
    }

    companion object {

        fun createNavTarget(): NavTarget {
            return SimpleNavTarget(ScratchGameActivity::class.java)
        }
    }
}
