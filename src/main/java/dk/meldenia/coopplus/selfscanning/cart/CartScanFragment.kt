/*
 * Runs the scanning page of the self-scanning cart pager, with the scanner active only while the
 * page is shown to the user. Visibility changes from the pager start or stop scanning, and
 * isScanReady reports the same hint. Back presses and the cart command both return the activity's
 * pager to page 0 with a slide-out animation. Navigating to the home target makes the tab bar
 * visible first.
 */
package dk.meldenia.coopplus.selfscanning.cart

import android.content.Context
import android.view.View
import androidx.viewpager.widget.ViewPager
import dagger.android.support.AndroidSupportInjection
import dk.meldenia.coopplus.R
import dk.meldenia.coopplus.databinding.SsCartScanScreenBinding
import dk.meldenia.coopplus.core.arch.BackableFragment
import dk.meldenia.coopplus.core.navigation.target.NavTarget
import dk.meldenia.coopplus.core.tracking.TrackingPage
import dk.meldenia.coopplus.core.tracking.TrackingPages
import dk.meldenia.coopplus.core.utils.extensions.setStatusBarDark
import dk.meldenia.coopplus.home.HomeFragment
import dk.meldenia.coopplus.utils.screens.BaseScanFragment
import javax.inject.Inject
import javax.inject.Provider

class CartScanFragment : BaseScanFragment<CartScanViewModel, SsCartScanScreenBinding>(),
    CartScanViewModel.Commands, BackableFragment {

    @Inject
    lateinit var viewModelProvider: Provider<CartScanViewModel>

    override val trackingPage: TrackingPage
        get() = TrackingPages.cartScan

    /**
     * Scanning counts as ready only while the pager reports this page as visible to the user.
     */
    override fun isScanReady(): Boolean = userVisibleHint

    override fun onAttach(context: Context) {
        // Injection must run first, because setupViewModel receives viewModelProvider::get and the
        // lateinit provider stays unset until inject runs.
        AndroidSupportInjection.inject(this)

        setupViewModel(R.layout.ss_cart_scan_screen, 365, viewModelProvider::get)

        super.onAttach(context)
    }

    override fun onBackPressed(): Boolean {
        requireActivity().onBackPressed()
        requireActivity().overridePendingTransition(R.anim.nav_slide_from_left, R.anim.nav_slide_to_right)
        // Switch the parent pager back to the cart overview page
        (requireActivity().findViewById<View>(R.id.pager) as ViewPager).currentItem = 0
        return true
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {

        super.setUserVisibleHint(isVisibleToUser)

        // The hint can arrive before the fragment is attached, and requireActivity would then
        // throw, so nothing else runs.
        if (activity == null) {
            return
        }

        if (isVisibleToUser) {
            requireActivity().setStatusBarDark(requestDarkStatusBarText)
            startScanning()
        } else {
            stopScanning()
        }
    }

    override fun navigateTo(target: NavTarget) {
        // The tab bar is looked up in the activity and made visible before the base navigation
        // runs.
        if (target == HomeFragment.homeTarget()) {
            requireActivity().findViewById<View>(R.id.tabbar).visibility = View.VISIBLE
        }
        super.navigateTo(target)
    }

    override fun navigateToCart() {
        onBackPressed()
    }

    companion object {
        fun newInstance(): CartScanFragment {
            return CartScanFragment()
        }
    }
}
