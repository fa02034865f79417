/*
 * Hosts the offers overview: a pager of tab pages, the filter tabs linked to it, and an
 * activated-offers list in a content container. In onAttach, injection runs and the view model is
 * built for the requested tab. The view model then calls showCampaignBonus, which creates the
 * inner adapter. A "ready" flag, set by onTransitionComplete, is passed to each new page and
 * pushed to the live pages through setPrimaryVisible. Filter clicks and page changes read the view
 * model of the visible page.
 */
package dk.meldenia.coopplus.offers.overview

import android.animation.Animator
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.navigation.fragment.navArgs
import dagger.android.support.AndroidSupportInjection
import dk.meldenia.coopplus.core.arch.BackPressHandler
import dk.meldenia.coopplus.core.arch.BaseFragmentPagerAdapter
import dk.meldenia.coopplus.core.arch.BaseViewModelFragment
import dk.meldenia.coopplus.core.arch.SavedStateCallback
import dk.meldenia.coopplus.offers.BindingIds
import dk.meldenia.coopplus.offers.R
import dk.meldenia.coopplus.offers.activated.ActivatedOffersListFragment
import dk.meldenia.coopplus.offers.animation.OfferActivator
import dk.meldenia.coopplus.offers.animation.animateOfferItem
import dk.meldenia.coopplus.offers.data.core.OfferTab
import dk.meldenia.coopplus.offers.databinding.OffersPagerBaseBinding
import dk.meldenia.coopplus.offers.domain.models.AppKupCampaignItem
import dk.meldenia.coopplus.offers.domain.models.DomainOffer
import dk.meldenia.coopplus.offers.overview.campaign.CampaignOffersFragment
import dk.meldenia.coopplus.offers.overview.interactor.PersonalOffersFragment
import dk.meldenia.coopplus.offers.overview.items.OfferLocalListFragment
import dk.meldenia.coopplus.offers.overview.member.MemberOffersFragment
import dk.meldenia.coopplus.offers.overview.printed.PrintedOffersFragmentFactory
import dk.meldenia.coopplus.offers.overview.viewmodel.StampCardOffersFragment
import dk.meldenia.coopplus.stores.factory.toChain
import io.reactivex.Completable
import java.lang.ref.WeakReference
import javax.inject.Inject
import javax.inject.Provider

class OffersOverviewFragment : BaseViewModelFragment<OffersOverviewViewModel, OffersPagerBaseBinding>(),
    OffersOverviewViewModel.OffersOverviewView, SavedStateCallback, BackPressHandler, OfferActivator {

    /**
     * This is only used inside the initViewModel factory in onAttach.
     */
    @Inject lateinit var viewModelProvider: Provider<OffersOverviewViewModel>

    private val navArgs: OffersOverviewFragmentArgs by navArgs()

    /**
     * It stays null until showCampaignBonus runs, so every use goes through a null check.
     */
    private var fragmentAdapter: OfferTabAdapter? = null

    private var transitionAnimator: Animator? = null
    /**
     * This flag remembers a finished transition from before the adapter existed, so that
     * showCampaignBonus can hand it to the new adapter.
     */
    private var transitionFinished = false

    /**
     * Nothing runs until the result is subscribed to. At that point the view model is collapsed
     * first, and then the item animation starts. The Completable finishes only when the animation
     * calls onComplete, and the animator is kept so that onStop can end it.
     */
    override fun activate(offer: DomainOffer, viewBounds: IntArray): Completable {
        return Completable.fromAction { viewModel.collapseIfExpanded() }
            .andThen(
                Completable.create {
                    transitionAnimator = binding.coordinator.animateOfferItem(
                        offer,
                        viewBounds,
                        it::onComplete
                    )
                }
            )
    }

    /**
     * The adapter is rebuilt on every call. The campaign title becomes "" when the status or its
     * name is null, and the new adapter starts ready only if the transition has already finished.
     */
    override fun showCampaignBonus(campaignStatus: AppKupCampaignItem?, selectedIndex: Int) {
        fragmentAdapter = OfferTabAdapter(requireActivity(), childFragmentManager, viewModel.tabs).apply {
            setPendingPosition(selectedIndex)
            campaignTitle = campaignStatus?.name ?: ""
            setPrimaryVisible(transitionFinished)
        }
        binding.pager.adapter = fragmentAdapter
        binding.filterTabs.viewPager = binding.pager

        binding.pager.setCurrentItem(selectedIndex)
    }

    override fun handleBackPress() = viewModel.collapseIfExpanded()

    /**
     * The tab is read from the given arguments bundle and selected, and the pager then jumps to
     * the index the view model reports for that tab.
     */
    override fun saveState(arguments: Bundle) {
        viewModel.selectTab(OffersOverviewFragmentArgs.fromBundle(arguments).tabToShow)
        binding.pager.currentItem = viewModel.getSelectedTabIndex()
    }

    /**
     * The filter button is shown only when the visible page has base retail groups. When no page
     * is visible, the button is left unchanged.
     */
    override fun onPageSelected() {
        getCurrentPage()?.apply {
            binding.filterTabs.setFilterVisible(baseRetailGroups.isNotEmpty())
        }
    }

    /**
     * Injection must happen before initViewModel because its factory reads viewModelProvider and
     * navArgs. Without a close button the transition counts as done right away. At that point the
     * adapter is still null, so only the flag is set.
     */
    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)
        initViewModel(R.layout.offers_overview_screen, BindingIds.viewModel) {
            viewModelProvider.get().apply {
                selectTab(navArgs.tabToShow)
                setNavigationEnabled(navArgs.showCloseButton)
            }
        }
        super.onAttach(context)

        if (!navArgs.showCloseButton) onTransitionComplete()
    }

    override fun onStart() {
        super.onStart()

        (fragmentAdapter)?.updateSelection()
    }

    override fun onStop() {
        super.onStop()
        // This stops a running offer animation when the fragment stops.
        transitionAnimator?.end()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.apply {
            // Both lists are sent as chain ids. For example, if a page has two base groups and no
            // selected group, the call gets two ids and an empty list.
            filterTabs.onFilter = View.OnClickListener {
                getCurrentPage()?.let { current ->
                    // The selected filter holds zero or one retail group.
                    viewModel.updateChains(current.baseRetailGroups.map { it.toChain().id }, listOfNotNull(current.selectedRetailGroup).map { it.toChain().id })
                }
            }
            filterTabs.setFilterVisible(true)

            when {
                // Only a fresh creation positions the pager. A restored one keeps the page the
                // pager restored on its own.
                savedInstanceState != null -> { /* Do nothing. View pager restores internally */ }
                else -> {
                    pager.setCurrentItem(viewModel.getSelectedTabIndex())
                }
            }

            pager.addOnPageChangeListener(viewModel.pageChangeListener)

            // The fragment in the content container is cast to ActivatedOffersListFragment so that
            // the view model can be registered as its listener.
            childFragmentManager.findFragmentById(contentFragment.id).also {
                (it as ActivatedOffersListFragment).setListener(viewModel)
            }
        }
    }

    /**
     * This may run before any adapter exists, and showCampaignBonus then picks up the flag.
     */
    fun onTransitionComplete() {
        transitionFinished = true
        (fragmentAdapter)?.apply {
            setPrimaryVisible(true)
        }
    }

    /**
     * The result is null unless the current page is a BaseOfferListFragment that is also visible.
     */
    private fun getCurrentPage(): OffersOverviewBaseViewModel<*>? {
        return (fragmentAdapter)?.let {
            (it.currentFragment as? BaseOfferListFragment<*, *>)?.takeIf { it.isSelected }?.viewModel
        }
    }

    private inner class OfferTabAdapter(
        private val context: Context,
        fm: FragmentManager,
        private var tabs: List<OfferTab>
    ) : BaseFragmentPagerAdapter(fm) {

        /**
         * References are weak so that destroyed pages are not kept alive. instantiateItem keeps at
         * most one per tab, and destroyItem drops the entries whose fragment has the same class.
         */
        private val fragmentRefs = ArrayList<WeakReference<BaseOfferListFragment<*, *>>>()

        var currentFragment: Fragment? = null
            private set
        /**
         * The string resource is the default until showCampaignBonus sets the real campaign name.
         */
        var campaignTitle: String = context.getString(OfferTab.CAMPAIGN.title)
        private var ready: Boolean = false

        override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
            super.destroyItem(container, position, obj)

            val fragment = obj as BaseOfferListFragment<*, *>
            fragmentRefs.removeAll { it.get()?.javaClass == fragment.javaClass }
        }

        override fun getCount() = tabs.size

        override fun getPageTitle(position: Int): CharSequence? {
            return when (tabs[position]) {
                OfferTab.CAMPAIGN -> campaignTitle
                else -> context.getString(tabs[position].title)
            }
        }

        /**
         * Ids come from the tab ordinal, so a fragment stays tied to its tab rather than to its
         * position.
         */
        override fun getItemId(position: Int) = tabs[position].ordinal.toLong()

        /**
         * Reporting every item as POSITION_NONE makes the pager recreate all pages whenever the
         * data set changes.
         */
        override fun getItemPosition(obj: Any): Int {
            return POSITION_NONE
        }

        /**
         * The reference for the same tab is replaced, and if the transition is already done the
         * page refreshes its filter at once.
         */
        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val fragment = super.instantiateItem(container, position) as BaseOfferListFragment<*, *>
            fragmentRefs.removeAll { it.get()?.offerTab == fragment.offerTab }
            fragmentRefs.add(WeakReference(fragment))

            if (ready) {
                fragment.refreshFilter()
            }

            return fragment
        }

        /**
         * Every page gets the navigation's first retail group and the current ready flag, except
         * LOCAL, which gets only the flag. Campaign and personal pages use this fragment as their
         * activator, and the printed page depends on the campaign feature flag.
         */
        override fun getItem(position: Int): Fragment {
            val selectedGroup = navArgs.firstRetailGroup

            return when (tabs[position]) {
                OfferTab.STAMP_CARD -> StampCardOffersFragment.newInstance(selectedGroup, ready)
                OfferTab.CAMPAIGN -> CampaignOffersFragment.newInstance(selectedGroup, ready).also { it.setOfferActivator(this@OffersOverviewFragment) }
                OfferTab.PRINTED -> PrintedOffersFragmentFactory.createFragment(viewModel.isCampaignFeatureEnabled(), selectedGroup, ready)
                OfferTab.PERSONAL -> PersonalOffersFragment.newInstance(selectedGroup, ready).also { it.setOfferActivator(this@OffersOverviewFragment) }
                OfferTab.MEMBER -> MemberOffersFragment.newInstance(selectedGroup, ready)
                OfferTab.LOCAL -> OfferLocalListFragment.newInstance(ready)
            }
        }

        /**
         * The current fragment is recorded first because getCurrentPage reads it when deciding
         * whether to show the filter.
         */
        override fun setPrimaryItem(container: ViewGroup, position: Int, fragmentObject: Any) {
            super.setPrimaryItem(container, position, fragmentObject)

            currentFragment = fragmentObject as Fragment
            getCurrentPage()?.apply {
                binding.filterTabs.setFilterVisible(baseRetailGroups.isNotEmpty())
            }
        }

        /**
         * Each page that is still alive is refreshed, but refreshFilter only acts on pages that
         * are visible.
         */
        fun setPrimaryVisible(visible: Boolean) {
            ready = visible

            fragmentRefs.forEach {
                it.get()?.refreshFilter()
            }
        }
    }
}
