/*
 * Fragment that lists stamp card offers. newInstance stores the first retail group, the optional
 * tab and the transition flag in its arguments bundle. On attach it injects its dependencies, then
 * hands initViewModel a factory that takes a fresh view model from the provider and sets the tab
 * read back from the arguments. Only after that does it call super.onAttach.
 */
package dk.meldenia.coopplus.offers.overview.viewmodel

import android.content.Context
import androidx.core.os.bundleOf
import dagger.android.support.AndroidSupportInjection
import dk.meldenia.coopplus.core.store.RetailGroup
import dk.meldenia.coopplus.offers.BindingIds
import dk.meldenia.coopplus.offers.R
import dk.meldenia.coopplus.offers.data.core.OfferTab
import dk.meldenia.coopplus.offers.databinding.OverviewSectionBinding
import dk.meldenia.coopplus.offers.overview.BaseOfferListFragment
import dk.meldenia.coopplus.offers.stampcard.overview.model.StampCardOffersTab
import javax.inject.Inject
import javax.inject.Provider

class StampCardOffersFragment : BaseOfferListFragment<StampCardOffersViewModel, OverviewSectionBinding>() {
    companion object Factory {
        /**
         * Create new [StampCardOffersFragment].
         * [retailGroup], [withEnterTransition] and [tab] are stored in its arguments.
         */
        fun newInstance(
            retailGroup: RetailGroup? = null,
            withEnterTransition: Boolean = true,
            tab: StampCardOffersTab? = null
        ): StampCardOffersFragment {
            return StampCardOffersFragment().apply {
                // Tab and retail group may be null. readSelectedTab reads the tab back under the
                // same "KEY_TAB" key, so both keys must stay in step.
                arguments = bundleOf(
                    "args.first_retail_group" to retailGroup,
                    "KEY_TAB" to tab,
                    "args.is_transition_finished" to withEnterTransition,
                )
            }
        }
    }

    override val offerTab = OfferTab.STAMP_CARD

    @Inject
    lateinit var viewModelProvider: Provider<StampCardOffersViewModel>

    override fun onAttach(context: Context) {
        // Injection has to come first, because the view model factory below reads the lateinit
        // viewModelProvider, which throws if it is still unset.
        AndroidSupportInjection.inject(this)
        initViewModel(
            layoutId = R.layout.stamp_card_offers_list_screen,
            variableId = BindingIds.viewModel,
        ) {
            // setTab runs before the view model is returned, so the tab is already in place when
            // activate picks the data source.
            viewModelProvider.get().also {
                it.setTab(readSelectedTab())
            }
        }
        super.onAttach(context)
    }

    private fun readSelectedTab(): StampCardOffersTab?  {
        // The safe cast gives null when the key is missing or holds something other than a
        // StampCardOffersTab, and null then means chain-based loading.
        return requireArguments().getSerializable("KEY_TAB") as? StampCardOffersTab
    }
}
