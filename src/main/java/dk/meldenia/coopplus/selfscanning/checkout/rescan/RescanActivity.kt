/*
 * Shows the rescan screen with an injected view model, slides it in from the bottom and ignores
 * the back button. Every navigation started from it also finishes this activity, so it does not
 * stay on the back stack.
 */
package dk.meldenia.coopplus.selfscanning.checkout.rescan

import android.os.Bundle
import dagger.android.AndroidInjection
import dk.meldenia.coopplus.R
import dk.meldenia.coopplus.bindings.SsRescanScreenBinding
import dk.meldenia.coopplus.core.arch.BaseViewModelActivity
import dk.meldenia.coopplus.core.navigation.transition.NavTransition
import dk.meldenia.coopplus.core.navigation.target.NavTarget
import dk.meldenia.coopplus.core.navigation.target.SimpleNavTarget
import dk.meldenia.coopplus.core.tracking.TrackingPage
import dk.meldenia.coopplus.core.tracking.TrackingPages
import javax.inject.Inject
import javax.inject.Provider

class RescanActivity : BaseViewModelActivity<RescanViewModel, SsRescanScreenBinding>() {
    @Inject
    lateinit var viewModelProvider: Provider<RescanViewModel>

    override fun onCreate(savedInstanceState: Bundle?) {
        AndroidInjection.inject(this)
        // Injection above must run first, since the provider passed here is a lateinit field.
        setupBinding(R.layout.ss_rescan_screen, 365, viewModelProvider::get)
        super.onCreate(savedInstanceState)
        overridePendingTransition(R.anim.nav_slide_from_bottom, R.anim.nav_stay)
    }


    override val trackingPage: TrackingPage
        get() = TrackingPages.rescan()

    override fun onBackPressed() {
        // back navigation is disabled on this screen
    }

    override fun navigateTo(target: NavTarget) {
        super.navigateTo(target)
        // Finishing after forwarding means going back from the next screen never returns here.
        finish()
    }

    companion object {
        /**
         * No bundle is attached, so this screen takes no launch arguments; its animations reach
         * the navigation layer through NavTransition.
         */
        fun createNavTarget(): SimpleNavTarget = SimpleNavTarget(
                activityClass = RescanActivity::class.java,
                navTransition = NavTransition(
                        inAnimResId = R.anim.nav_slide_from_right,
                        onAnimResId = R.anim.nav_slide_to_right,
                        quitAnimResId = R.anim.nav_stay,
                        stayAnimResId = R.anim.nav_slide_to_bottom
                )
        )
    }
}
