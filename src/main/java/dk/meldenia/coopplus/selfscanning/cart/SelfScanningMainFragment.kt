/*
 * Hosts the self-scanning flow as a two-page pager, with the cart overview at position 0 and the
 * scanner at position 1. An optional barcode arrives in the fragment arguments and is passed to
 * the view model when it is created. It is read back from the view model when the overview page is
 * built. Back on the scanner page returns to the overview and otherwise leaves for home. The
 * companion builds navigation targets that open this fragment in the scan-and-pay tab, with or
 * without a barcode.
 */
package dk.meldenia.coopplus.selfscanning.cart

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import dagger.android.support.AndroidSupportInjection
import dk.meldenia.coopplus.R
import dk.meldenia.coopplus.databinding.SsCartMainScreenBinding
import dk.meldenia.coopplus.core.arch.BackableFragment
import dk.meldenia.coopplus.core.arch.BaseViewModelFragment
import dk.meldenia.coopplus.core.navigation.target.SimpleNavTarget
import dk.meldenia.coopplus.dashboard.DashboardActivity
import dk.meldenia.coopplus.dashboard.DashboardTab
import dk.meldenia.coopplus.dashboard.navigation.DashboardNavTarget
import dk.meldenia.coopplus.deeplinks.AppLink
import dk.meldenia.coopplus.home.HomeFragment
import javax.inject.Inject
import javax.inject.Provider

class SelfScanningMainFragment : BaseViewModelFragment<SelfScanningMainViewModel, SsCartMainScreenBinding>(), BackableFragment {

    @Inject
    lateinit var viewModelProvider: Provider<SelfScanningMainViewModel>

    override fun onAttach(context: Context) {

        AndroidSupportInjection.inject(this)

        setupViewModel(R.layout.ss_cart_main_screen, 365) {
            // createScanTarget passes no arguments, so arguments is null there and setBarcode
            // receives null; a null barcode stored by createScanTargetForBarcode gives the same
            // result.
            viewModelProvider.get().apply {
                setBarcode(arguments?.getString(BARCODE_ARG))
            }
        }

        super.onAttach(context)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The child fragment manager keeps both pager pages owned by this fragment rather than by
        // the activity.
        binding.pager.adapter = ScreenSlidePagerAdapter(childFragmentManager)
    }

    override fun onBackPressed(): Boolean {
        // Both branches return true, so every back press is consumed here.
        return if (binding.pager.currentItem == 1) {
            binding.pager.currentItem = 0
            true
        } else {
            navigateTo(HomeFragment.homeTarget())
            true
        }
    }

    private inner class ScreenSlidePagerAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm) {
        override fun getItem(position: Int): Fragment {
            // Any position other than 0 yields the scan page, which with getCount fixed at 2 means
            // position 1.
            return if (position == 0) CartOverviewFragment.newInstance(viewModel.barcode) else CartScanFragment.newInstance()
        }

        override fun getCount(): Int {
            return 2
        }
    }

    companion object {

        private const val BARCODE_ARG = "args.barcode"

        fun createOverviewTarget(): SimpleNavTarget {
            return DashboardActivity.createNavTarget(AppLink.SS_OVERVIEW)
        }

        fun createScanTargetForBarcode(barcode: String? = null): DashboardNavTarget {
            return DashboardNavTarget(
                tab = DashboardTab.SCAN_PAY,
                fragmentClass = SelfScanningMainFragment::class.java,
                arguments = Bundle().apply {
                    putString(BARCODE_ARG, barcode)
                }
            )
        }

        fun createScanTarget(): DashboardNavTarget {
            return DashboardNavTarget(
                tab = DashboardTab.SCAN_PAY,
                fragmentClass = SelfScanningMainFragment::class.java
            )
        }
    }
}
