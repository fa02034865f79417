/*
 * Shows the member card screen with a slide-up entry: Dagger injects a provider, initViewModel
 * uses it to build the view model for the member_card_activity layout, and going back from the
 * toolbar or the system reverses the animation.
 */
package dk.meldenia.coopplus.membercard

import android.os.Bundle
import dagger.android.AndroidInjection
import dk.meldenia.coopplus.BaseViewModelActivity
import dk.meldenia.coopplus.R
import dk.meldenia.coopplus.core.navigation.SimpleNavTarget
import dk.meldenia.coopplus.core.tracking.TrackingPage
import dk.meldenia.coopplus.databinding.MemberCardActivityBinding
import dk.meldenia.coopplus.utils.mvvm.commands.DefaultCommands
import javax.inject.Inject
import javax.inject.Provider

class MemberCardActivity : BaseViewModelActivity<MemberCardViewModel, MemberCardActivityBinding>(), DefaultCommands {

    companion object {
        fun navTarget() = SimpleNavTarget(MemberCardActivity::class.java)
    }

    override val trackingPage get() = TrackingPage.MEMBER_CARD

    @Inject
    internal lateinit var viewModelProvider: Provider<MemberCardViewModel>

    override fun onCreate(savedInstanceState: Bundle?) {
        // Must run first because the lambda passed next reads the lateinit provider, which throws
        // if still unset.
        AndroidInjection.inject(this)
        initViewModel(R.layout.member_card_activity) { viewModelProvider.get() }
        super.onCreate(savedInstanceState)
        // Tapping anywhere on the toolbar goes through onBackPressed, so it gets the same
        // slide-down exit.
        binding.toolbar.setOnClickListener { onBackPressed() }
        // The new screen slides up while the one beneath stays put.
        overridePendingTransition(R.anim.slide_up_second_level, R.anim.stay)
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Set after super so the slide-down replaces the default finish transition.
        overridePendingTransition(R.anim.stay, R.anim.slide_down)
    }

}
