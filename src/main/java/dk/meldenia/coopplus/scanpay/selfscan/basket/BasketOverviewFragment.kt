/*
 * Hosts a ViewPager2 with the cart, scanner and, when the feature is enabled, a shopping list
 * page, and keeps it in step with BasketOverviewViewModel.activeScreen in both directions. Swiping
 * calls the matching show method on the view model. A change of activeScreen moves the pager
 * through syncTabPosition. The view model is created in onAttach and may start on the shopping
 * list when a fragment argument asks for it. The page listener is registered in onViewCreated and
 * removed in onDestroyView.
 */
package dk.meldenia.coopplus.scanpay.selfscan.basket

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import dagger.android.support.AndroidSupportInjection
import dk.meldenia.coopplus.core.arch.BaseViewModelFragment
import dk.meldenia.coopplus.core.utils.extensions.updateStatusBar
import dk.meldenia.coopplus.scanpay.BR
import dk.meldenia.coopplus.scanpay.R
import dk.meldenia.coopplus.scanpay.binding.BasketPagerBinding
import dk.meldenia.coopplus.scanpay.factories.NavigationCallbacks
import javax.inject.Inject

class BasketOverviewFragment : BaseViewModelFragment<BasketOverviewViewModel, BasketPagerBinding>() {

    // Keeps the status bar and the view model's active screen in sync with the shown page
    private val pageChangeListener = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(posOffset: Int) {
            super.onPageSelected(posOffset)
            // Only the scanner page, index 1, gets a light status bar. Every other page uses the
            // dark setting.
            requireActivity().updateStatusBar(lightStatusBar = posOffset == 1)
            when (posOffset) {
                0 -> viewModel.showCart()
                1 -> viewModel.showScanner()
                2 -> viewModel.showShoppingList()
            }
        }
    }

    /**
     * The Screen-to-index mapping here must stay the reverse of the one in pageChangeListener and
     * the positions in fragmentProvider.
     */
    private fun syncTabPosition(animateScroll: Boolean) {
        val activeTab = viewModel.activeScreen
        binding.pager.setCurrentItem(
                when (activeTab) {
                    BasketOverviewViewModel.Screen.CART -> 0
                    BasketOverviewViewModel.Screen.SCANNER -> 1
                    BasketOverviewViewModel.Screen.SHOPPING_LIST -> 2
                },
                animateScroll
        )
    }

    @Inject
    lateinit var viewModelProvider: javax.inject.Provider<BasketOverviewViewModel>

    @Inject
    lateinit var featureCallbacks: NavigationCallbacks

    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)
        initViewModel(R.layout.sp_basket_overview_screen, BR.viewModel) {
            val vm = viewModelProvider.get()

            // A missing bundle or argument leaves the view model at its default CART screen.
            if (arguments?.getBoolean("showShoppingList", false) == true) {
                vm.showShoppingList()
            }

            vm
        }
        super.onAttach(context)
    }

    override val requestDarkStatusBarText: Boolean get() = true

    override fun onDestroyView() {
        // The callback is a field that outlives the view, so it must be unregistered here or the
        // destroyed pager would keep a reference to it.
        binding.pager.unregisterOnPageChangeCallback(pageChangeListener)
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val fragmentProvider: (Int) -> Fragment = { position ->
            when (position) {
                0 -> BasketContentFragment()
                1 -> BasketScanFragment()
                // The shopping list page comes from the injected NavigationCallbacks, not from
                // this package.
                2 -> featureCallbacks.createFragment()

                else -> throw UnsupportedOperationException("Unsupported fragment position: $position")
            }
        }

        // With the feature off, pageCount is 2, so the adapter never asks for position 2. Any
        // other position throws.
        val fragmentAmount = if (viewModel.isFeatureEnabled()) 3 else 2

        binding.pager.adapter = PagerAdapter(
            fragment = this,
            pageCount = fragmentAmount,
            fragmentProvider = fragmentProvider
        )

        binding.pager.registerOnPageChangeCallback(pageChangeListener)

        observePropertyChange(viewModel, BR.activeScreen) {
            syncTabPosition(animateScroll = true)
        }

        // Runs once without animation so that the pager opens directly on the screen the view
        // model already holds, for example SHOPPING_LIST from the arguments.
        syncTabPosition(animateScroll = false)
    }

    /**
     * Creates pages lazily through fragmentProvider. Page count and page contents are fixed when
     * the adapter is built.
     */
    private class PagerAdapter(
            fragment: Fragment,
            private val pageCount: Int,
            private val fragmentProvider: (Int) -> Fragment
    ) : FragmentStateAdapter(fragment) {

        override fun getItemCount() = pageCount

        override fun createFragment(position: Int): Fragment = fragmentProvider(position)
    }
}
