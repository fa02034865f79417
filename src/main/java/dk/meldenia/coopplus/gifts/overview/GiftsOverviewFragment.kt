/*
 * Hosts the gifts overview as a tabbed view pager. onViewCreated picks the tabs: every GiftTab
 * when GiftsPrimaryFeature is enabled, otherwise only VOUCHERS. It then connects a TabAdapter to
 * the pager and the toolbar tabs, opens the tab given in the navigation arguments, and postpones
 * the enter transition. The vouchers page receives postponedTransitionAction, which resumes that
 * transition 250 ms after it runs. onStart calls updateSelection on the adapter, so it relies on
 * onViewCreated having already assigned fragmentAdapter.
 */
package dk.meldenia.coopplus.gifts.overview

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.navigation.fragment.navArgs
import androidx.viewpager.widget.PagerAdapter
import dagger.android.support.AndroidSupportInjection
import dk.meldenia.coopplus.core.arch.BaseFragmentPagerAdapter
import dk.meldenia.coopplus.core.arch.BaseViewModelFragment
import dk.meldenia.coopplus.core.features.FeatureToggles
import dk.meldenia.coopplus.gifts.GiftBindingVariables
import dk.meldenia.coopplus.gifts.R
import dk.meldenia.coopplus.gifts.binding.OverviewBinding
import dk.meldenia.coopplus.gifts.data.GiftsPrimaryFeature
import dk.meldenia.coopplus.gifts.overview.features.VouchersFragment
import dk.meldenia.coopplus.gifts.overview.model.GiftTab
import dk.meldenia.coopplus.gifts.overview.rewards.RewardsFragment
import javax.inject.Inject
import javax.inject.Provider

class GiftsOverviewFragment :
    BaseViewModelFragment<GiftsOverviewViewModel, OverviewBinding>() {

    @Inject lateinit var viewModelProvider : Provider<GiftsOverviewViewModel>
    @Inject lateinit var featureManager : FeatureToggles

    private lateinit var fragmentAdapter: TabAdapter

    override fun onAttach(context: Context) {
        // Injection must come first so that viewModelProvider is set before initViewModel reads
        // it.
        AndroidSupportInjection.inject(this)
        initViewModel(R.layout.gift_overview_screen, GiftBindingVariables.viewModel, viewModelProvider::get)
        super.onAttach(context)
    }

    override fun onStart() {
        super.onStart()
        fragmentAdapter.updateSelection()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // With the toggle off, the pager has exactly one page, VOUCHERS.
        val tabList = if (featureManager.isEnabled(GiftsPrimaryFeature)) GiftTab.values() else arrayOf(
            GiftTab.VOUCHERS)
        fragmentAdapter = TabAdapter(requireContext(), childFragmentManager, tabList)
        val args : GiftsOverviewFragmentArgs by navArgs()

        binding.viewPager?.apply {
            adapter = fragmentAdapter
        }
        binding.toolbarTabView.viewPager = binding.viewPager
        // The tab's ordinal is used as the page index; startTab defaults to VOUCHERS when no
        // argument is passed.
        binding.viewPager?.currentItem = args.startTab.ordinal
        // This is resumed by postponedTransitionAction once the vouchers page invokes it.
        postponeEnterTransition()
    }

    // Resumes the postponed enter transition shortly after the vouchers page asks for it
    private val postponedTransitionAction: () -> Unit = {
        binding.root.postDelayed({ startPostponedEnterTransition() }, 250)
    }

    private inner class TabAdapter(private val context: Context, fm: FragmentManager, private var list: Array<GiftTab>) : BaseFragmentPagerAdapter(fm) {

        override fun getCount(): Int {
            return list.size
        }

        override fun getPageTitle(position: Int): CharSequence? {
            return context.getString(list[position].title)
        }

        override fun getItem(position: Int): Fragment {
            // The when is exhaustive over GiftTab, so adding a tab requires adding a branch here.
            return when (list[position]) {
                GiftTab.REWARDS -> RewardsFragment.create()
                GiftTab.VOUCHERS -> VouchersFragment.create(postponedTransitionAction)
            }
        }

        /**
         * Page ids come from the tab's ordinal, so a page keeps its id when the tab list changes.
         */
        override fun getItemId(position: Int): Long {
            return list[position].ordinal.toLong()
        }

        // Always recreate pages when the adapter is notified of changes
        override fun getItemPosition(`object`: Any): Int {
            return PagerAdapter.POSITION_NONE
        }
    }
}
