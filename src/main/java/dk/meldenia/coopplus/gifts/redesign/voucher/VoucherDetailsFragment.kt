/*
 * Shows one voucher's details and joins the list screen in a shared-element enter transition. The
 * voucher id comes from the navigation arguments. onAttach gives the id to the injected view
 * model, and onCreateView sets the same id, as text, as the transition name of the root view.
 * onViewCreated postpones the enter transition. The transition only plays when the view model
 * calls startAnimation, which resumes it 250 ms later.
 */
package dk.meldenia.coopplus.gifts.redesign.voucher

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.navArgs
import dagger.android.support.AndroidSupportInjection
import dk.meldenia.coopplus.core.arch.BaseViewModelFragment
import dk.meldenia.coopplus.core.tracking.TrackingPage
import dk.meldenia.coopplus.core.utils.extensions.applyTransitionName
import dk.meldenia.coopplus.gifts.GiftsComponent
import dk.meldenia.coopplus.gifts.GiftsConstants
import dk.meldenia.coopplus.gifts.R
import dk.meldenia.coopplus.gifts.databinding.VoucherDetailsScreenBinding
import javax.inject.Inject
import javax.inject.Provider

class VoucherDetailsFragment : BaseViewModelFragment<VoucherDetailsViewModel, VoucherDetailsScreenBinding>(),
    VoucherDetailsViewModel.Commands {

    @Inject
    lateinit var viewModelProvider: Provider<VoucherDetailsViewModel>

    private val args by navArgs<VoucherDetailsFragmentArgs>()

    override val requestDarkStatusBarText: Boolean = true

    override val trackingPage: TrackingPage
        get() = GiftsComponent.trackingPageFactory.voucherDetailsPage()

    override fun onAttach(context: Context) {
        // Injection must come first, because the creator below reads viewModelProvider.
        AndroidSupportInjection.inject(this)
        setupViewModel(
            R.layout.voucher_details_screen,
            viewModelId = GiftsConstants.viewModelId,
            viewModelCreator = {
                viewModelProvider.get()
                    .apply {
                        // Setting the id inside the creator means the view model already has it
                        // when the base class receives it.
                        voucherId = args.id
                    }
            },
        )
        super.onAttach(context)
    }

    // The transition name must match the one set on the voucher's list item for the shared-element transition.
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, instanceState: Bundle?): View? {
        return super.onCreateView(inflater, container, instanceState)?.apply {
            applyTransitionName(
                args.id.toString(),
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The transition stays held until startAnimation releases it.
        postponeEnterTransition()
    }

    override fun startAnimation() {
        binding.root.postDelayed(
            {
                startPostponedEnterTransition()
            },
            250,
        )
    }
}
