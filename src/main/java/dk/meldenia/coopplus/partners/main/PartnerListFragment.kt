/*
 * Screen that shows the partner list. Dagger injects a provider, and initViewModel uses it
 * together with the partner_list_screen layout to set up the PartnerListViewModel. Once the view
 * exists, the fragment adds bottom spacing to the recycler view and marks it fixed size.
 * trackingPage reports the partners list event for tracking.
 */
package dk.meldenia.coopplus.partners.main

import android.content.Context
import android.os.Bundle
import android.view.View
import dagger.android.support.AndroidSupportInjection
import dk.meldenia.coopplus.core.arch.BaseViewModelFragment
import dk.meldenia.coopplus.core.tracking.TrackingPage
import dk.meldenia.coopplus.core.ui.recycler.VerticalSpacingItemDecoration
import dk.meldenia.coopplus.partners.PartnerConstants
import dk.meldenia.coopplus.partners.PartnerTrackingEvents
import dk.meldenia.coopplus.partners.R
import dk.meldenia.coopplus.partners.binding.PartnerListBinding
import javax.inject.Inject
import javax.inject.Provider

class PartnerListFragment : BaseViewModelFragment<PartnerListViewModel, PartnerListBinding>() {

    @Inject
    lateinit var viewModelProvider: Provider<PartnerListViewModel>

    override fun onAttach(context: Context) {
        // Injection must come first: viewModelProvider::get reads the lateinit field right away
        // and would throw if it were still unset.
        AndroidSupportInjection.inject(this)
        initViewModel(R.layout.partner_list_screen, PartnerConstants.SECOND_PARTNER_ID, viewModelProvider::get)
        super.onAttach(context)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.recyclerView.apply {
            // Adds keyline_8 of spacing below items, read from resources in whole pixels.
            addItemDecoration(
                VerticalSpacingItemDecoration(
                    bottomSpacing = this.resources.getDimensionPixelOffset(R.dimen.keyline_8)
                )
            )
            setHasFixedSize(true)
        }
    }

    override val trackingPage: TrackingPage get() {
        return PartnerTrackingEvents.getPartnersListEvent()
    }
}
