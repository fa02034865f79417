/*
 * Screen showing one partner's details, bound to a PartnerDetailViewModel through the
 * partner_detail_screen layout. On attach it first injects dependencies. It then registers a
 * factory that creates the view model and copies the partner id from the navigation arguments into
 * it, and only after that calls the base onAttach. It reports the partner detail tracking page and
 * always answers true to showVoucher.
 */
package dk.meldenia.coopplus.partners.detail

import android.content.Context
import androidx.navigation.fragment.navArgs
import dagger.android.support.AndroidSupportInjection
import dk.meldenia.coopplus.core.arch.BaseViewModelFragment
import dk.meldenia.coopplus.core.tracking.TrackingPage
import dk.meldenia.coopplus.partners.BR
import dk.meldenia.coopplus.partners.PartnerTrackingEvents
import dk.meldenia.coopplus.partners.R
import dk.meldenia.coopplus.partners.binding.PartnerDetailBindingBase
import javax.inject.Inject
import javax.inject.Provider

/**
 * Fragment for viewing the contents of a given Partner. Set the ID using the navigation arguments.
 */
class PartnerDetailFragment :
    BaseViewModelFragment<PartnerDetailViewModel, PartnerDetailBindingBase>() {

    /**
     * viewModelProvider provider used to create new viewModel instances.
     */
    @Inject
    lateinit var viewModelProvider: Provider<PartnerDetailViewModel>

    private val showsAppBar = true

    override val trackingPage: TrackingPage get() {
        return PartnerTrackingEvents.getPartnersDetailEvent()
    }

    override fun onAttach(context: Context) {
        // Must run before the factory below, which reads the injected viewModelProvider.
        AndroidSupportInjection.inject(this)

        initViewModel(R.layout.partner_detail_screen, BR.viewModel) {
            viewModelProvider.get().apply {
                // The navArgs delegate reads the fragment's arguments, and
                // PartnerDetailFragmentArgs.fromBundle throws if partnerId is absent.
                val args: PartnerDetailFragmentArgs by navArgs()
                partnerId = args.partnerId
            }
        }

        super.onAttach(context)
    }

    /**
     * Always true, taken from the constant showsAppBar.
     */
    override fun showVoucher(): Boolean = showsAppBar
}
