/*
 * Shows the local store as a three-tab pager in which each tab is a LocalStoreWebFragment whose
 * screen type equals its position. onAttach injects dependencies and sets up a ScreenViewModel.
 * onViewCreated builds the adapter on the child fragment manager, links the toolbar to the pager
 * and routes the close action to back navigation. The start tab comes from the "tabToShow"
 * argument that LocalStoreOverviewFragmentArgs writes.
 */
package dk.meldenia.coopplus.localstore.overview

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import dagger.android.support.AndroidSupportInjection
import dk.meldenia.coopplus.core.arch.BaseFragmentPagerAdapter
import dk.meldenia.coopplus.core.arch.BaseViewModelFragment
import dk.meldenia.coopplus.core.arch.controllers.ScreenViewModel
import dk.meldenia.coopplus.localstore.LocalStoreIds
import dk.meldenia.coopplus.localstore.R
import dk.meldenia.coopplus.localstore.databinding.LocalStoreTabsBinding
import dk.meldenia.coopplus.localstore.injection.LocalStoreWebFragment
import javax.inject.Inject
import javax.inject.Provider

class LocalStoreOverviewFragment : BaseViewModelFragment<ScreenViewModel, LocalStoreTabsBinding>() {

    @Inject lateinit var viewModelProvider: Provider<ScreenViewModel>

    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)
        // viewModelProvider::get is a bound reference that reads the lateinit field at once, so
        // inject must run before this line or access throws.
        initViewModel(R.layout.local_store_screen, LocalStoreIds.ID_HEADER, viewModelProvider::get)

        super.onAttach(context)
    }

    private lateinit var fragmentAdapter: TabPagerAdapter

    /**
     * Position 0 becomes screen type 0 titled participate, 1 the bulletin board and 2 the goods
     * tab. Any other position throws in both getItem and getPageTitle, so getCount must stay at 3
     * to match.
     */
    class TabPagerAdapter(private val context: Context, fm: FragmentManager) : BaseFragmentPagerAdapter(fm) {
        override fun getItem(position: Int): Fragment {
            return when (position) {
                0 -> LocalStoreWebFragment.newInstance(0)
                1 -> LocalStoreWebFragment.newInstance(1)
                2 -> LocalStoreWebFragment.newInstance(2)
                else -> {
                    throw UnsupportedOperationException("Unknown local store tab")
                }
            }
        }

        override fun getPageTitle(position: Int): CharSequence = when (position) {
            0 -> context.getString(R.string.local_store_participate_title)
            1 -> context.getString(R.string.local_store_bulletin_board_title)
            2 -> context.getString(R.string.local_store_goods_title)
            else -> {
                throw IllegalStateException("Adapter should have only 3 items!")
            }
        }

        override fun getCount(): Int = 3
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // childFragmentManager ties the tab fragments to this fragment's lifecycle; a new adapter
        // is built each time the view is created.
        fragmentAdapter = TabPagerAdapter(requireActivity(), childFragmentManager)
        binding.viewPager.adapter = fragmentAdapter
        // Linking the toolbar to the pager lets the toolbar show the adapter's page titles as
        // tabs.
        binding.toolbar.viewPager = binding.viewPager
        binding.toolbar.onCloseAction = {
            requireActivity().onBackPressed()
        }

        // After recreation the pager keeps its restored tab instead of jumping back. If
        // tabToShow is missing, getInt reads it as 0.
        if (savedInstanceState == null) {
            // Select the start tab only on first creation
            binding.viewPager.currentItem = requireArguments().getInt("tabToShow")
        }
    }

}
