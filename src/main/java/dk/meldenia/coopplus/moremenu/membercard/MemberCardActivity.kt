/*
 * Shows the member card screen, which slides up from the bottom on open and back down on close.
 * The close button and the back action share one exit path. A provider injected by Dagger supplies
 * the view model that is bound to the layout.
 */
package dk.meldenia.coopplus.moremenu.membercard

import android.os.Bundle
import dagger.android.AndroidInjection
import dk.meldenia.coopplus.core.arch.BaseViewModelActivity
import dk.meldenia.coopplus.core.arch.commands.DefaultCommands
import dk.meldenia.coopplus.core.tracking.TrackingPage
import dk.meldenia.coopplus.moremenu.BR
import dk.meldenia.coopplus.moremenu.MoreMenuComponent
import dk.meldenia.coopplus.moremenu.R
import dk.meldenia.coopplus.moremenu.databinding.MemberCardActivityBinding
import javax.inject.Inject
import javax.inject.Provider

class MemberCardActivity : BaseViewModelActivity<MemberCardViewModel, MemberCardActivityBinding>(), DefaultCommands {

    @Inject
    internal lateinit var viewModelProvider: Provider<MemberCardViewModel>

    override fun onBackPressed() {
        super.onBackPressed()
        // Runs after super so that the screen underneath stays still while this one slides down.
        overridePendingTransition(R.anim.nav_stay, R.anim.nav_slide_to_bottom)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Must come before initBinding, which reads the lateinit provider and would throw if it
        // were not yet injected.
        AndroidInjection.inject(this)
        initBinding(R.layout.member_card_activity, BR.viewModel, viewModelProvider::get)
        super.onCreate(savedInstanceState)

        binding.closeButton.setOnClickListener { onBackPressed() }
        overridePendingTransition(R.anim.nav_slide_from_bottom, R.anim.nav_stay)
    }

    override val trackingPage: TrackingPage
        get() = MoreMenuComponent.Companion.memberCardTrackingPage()
}
