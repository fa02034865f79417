/*
 * Shows the campaign intro screen and closes it once navigation heads to the scratch game or the
 * web game overview, so other targets leave it on the back stack.
 */
package dk.meldenia.coopplus.gifts.game.intro

import android.os.Bundle
import dagger.android.AndroidInjection
import dk.meldenia.coopplus.core.arch.BaseViewModelActivity
import dk.meldenia.coopplus.core.navigation.target.NavTarget
import dk.meldenia.coopplus.core.navigation.target.SimpleNavTarget
import dk.meldenia.coopplus.gifts.GiftsConstants
import dk.meldenia.coopplus.gifts.R
import dk.meldenia.coopplus.gifts.databinding.GameIntroScreenBinding
import dk.meldenia.coopplus.gifts.game.scratch.ScratchGameActivity
import dk.meldenia.coopplus.gifts.game.web.WebGameOverviewActivity
import javax.inject.Inject
import javax.inject.Provider

class CampaignIntroActivity : BaseViewModelActivity<CampaignIntroViewModel, GameIntroScreenBinding>() {

    @Inject lateinit var viewModelProvider: Provider<CampaignIntroViewModel>

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection must come first, because the bound reference viewModelProvider::get reads the
        // lateinit field at once and would throw before Dagger sets it.
        AndroidInjection.inject(this)
        bindLayout(R.layout.game_intro_screen, GiftsConstants.viewModel, viewModelProvider::get)
        super.onCreate(savedInstanceState)
    }

    override fun navigateTo(target: NavTarget) {
        super.navigateTo(target)
        // Only SimpleNavTarget carries a targetClass to compare, so any other NavTarget kind never
        // finishes this screen.
        if (target is SimpleNavTarget) {
            // The intro is done once the user moves on to one of the games
            when (target.targetClass) {
                ScratchGameActivity::class.java,
                WebGameOverviewActivity::class.java -> finish()
            }
        }
    }

    companion object {
        /**
         * Other screens launch the intro through this target.
         */
        fun createNavTarget(): SimpleNavTarget {
            return SimpleNavTarget(CampaignIntroActivity::class.java)
        }
    }
}
