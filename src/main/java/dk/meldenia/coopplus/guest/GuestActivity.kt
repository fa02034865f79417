/*
 * Shows a guest screen holding a printed-offers fragment that is chosen by a feature toggle.
 * onCreate injects dependencies and binds the view model before calling the base class. The
 * fragment is placed once the window is attached. Pressing back asks the view model to log out the
 * anonymous session instead of closing the screen.
 */
package dk.meldenia.coopplus.guest

import android.os.Bundle
import dagger.android.AndroidInjection
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import dk.meldenia.coopplus.BR
import dk.meldenia.coopplus.R
import dk.meldenia.coopplus.core.arch.BaseViewModelActivity
import dk.meldenia.coopplus.core.navigation.target.SimpleNavTarget
import dk.meldenia.coopplus.core.tracking.TrackingPage
import dk.meldenia.coopplus.databinding.ToolbarFrameBinding
import dk.meldenia.coopplus.offers.OfferScreenTrackingPages
import dk.meldenia.coopplus.offers.overview.printed.PrintedOffersFragmentFactory
import javax.inject.Inject
import javax.inject.Provider

class GuestActivity : BaseViewModelActivity<GuestViewModel, ToolbarFrameBinding>(), HasAndroidInjector {

    companion object {
        fun createNavTarget() = SimpleNavTarget(GuestActivity::class.java)
    }

    @Inject lateinit var viewModelProvider: Provider<GuestViewModel>
    @Inject lateinit var dispatchingAndroidInjector: DispatchingAndroidInjector<Any>

    /**
     * Screens reached from here are tracked as the simple paper offers list.
     */
    override val trackingScreen: TrackingPage get() {
        return OfferScreenTrackingPages.simplePaperOffersList
    }

    override fun androidInjector(): AndroidInjector<Any> {
        return dispatchingAndroidInjector
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Must run before initViewModel, which reads the lateinit viewModelProvider that injection
        // fills in.
        AndroidInjection.inject(this)
        initViewModel(R.layout.guest_screen, BR.viewModel, viewModelProvider::get)
        super.onCreate(savedInstanceState)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // replace, not add, so attaching to a window again swaps the fragment rather than stacking
        // a second copy.
        showOverviewFragment()
    }

    override fun onBackPressed() {
        // The base implementation is not called, so back never closes the screen directly. When
        // the user is not authenticated, nothing happens.
        viewModel.logoutAnonymous()
    }

    private fun showOverviewFragment() {
        // The toggle is read each time the fragment is created, so the overview choice follows the
        // current status.
        supportFragmentManager.beginTransaction()
            .replace(
                R.id.content_container,
                PrintedOffersFragmentFactory.createFragment(viewModel.isOverviewEnabled()))
            .commit()
    }
}
