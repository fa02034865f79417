/*
 * Shows the self-scanning age check screen as an activity the user cannot back out of.
 * onBackPressed does nothing, so the way out is navigateTo, which starts the target and then
 * finishes this activity so it does not stay on the back stack. The status bar text is dark for
 * every user group except UNDERAGE_18.
 */
package dk.meldenia.coopplus.selfscanning.checkout.agecheck

import android.os.Bundle
import dagger.android.AndroidInjection
import dk.meldenia.coopplus.BR
import dk.meldenia.coopplus.R
import dk.meldenia.coopplus.bindings.SsAgecheckScreenBinding
import dk.meldenia.coopplus.core.arch.BaseViewModelActivity
import dk.meldenia.coopplus.core.navigation.target.NavTarget
import dk.meldenia.coopplus.core.navigation.target.SimpleNavTarget
import dk.meldenia.coopplus.core.navigation.transition.NavTransition
import dk.meldenia.coopplus.core.tracking.TrackingPage
import dk.meldenia.coopplus.core.tracking.TrackingPages
import dk.meldenia.coopplus.selfscanning.SelfShoppingSessionManager
import dk.meldenia.coopplus.selfscanning.data.SelfScanningUserGroup
import javax.inject.Inject
import javax.inject.Provider

class AgeCheckActivity : BaseViewModelActivity<AgeCheckViewModel, SsAgecheckScreenBinding>() {

    companion object {
        fun createNavTarget(): SimpleNavTarget = SimpleNavTarget(
            AgeCheckActivity::class.java,
            transition = NavTransition(
                R.anim.nav_slide_from_right,
                R.anim.nav_slide_to_right,
                R.anim.nav_stay,
                R.anim.nav_slide_to_bottom
            )
        )
    }

    @Inject
    lateinit var viewModelProvider: Provider<AgeCheckViewModel>

    @Inject
    lateinit var sessionManager: SelfShoppingSessionManager

    override fun onCreate(savedInstanceState: Bundle?) {
        AndroidInjection.inject(this)
        // Injection and view model setup run before super.onCreate, and the view model is fetched
        // from the injected provider through a method reference.
        initialize(R.layout.ss_agecheck_screen, BR.viewModel, viewModelProvider::get)
        super.onCreate(savedInstanceState)
        // Replaces the pending open animation with nav_slide_from_bottom for this screen and
        // nav_stay for the previous one.
        overridePendingTransition(R.anim.nav_slide_from_bottom, R.anim.nav_stay)
    }

    override val requestDarkStatusBarText: Boolean
        get() = sessionManager.userGroup() != SelfScanningUserGroup.UNDERAGE_18

    override fun onBackPressed() {
        // Ignore
    }

    override val trackingPage: TrackingPage
        get() = TrackingPages.selfScanAgeCheck

    override fun navigateTo(target: NavTarget) {
        super.navigateTo(target)
        finish()
    }
}
