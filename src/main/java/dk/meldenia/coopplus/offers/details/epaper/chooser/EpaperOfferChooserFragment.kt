/*
 * A dialog that lists the hotspots passed in its navigation arguments and lets the user pick one.
 * onAttach injects the fragment, then builds the view model and hands it those hotspots.
 * onViewCreated wires the list to an EpaperOfferAdapter and keeps it in step with the view model's
 * items through the vmItems property callback.
 */
package dk.meldenia.coopplus.offers.details.epaper.chooser

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import dagger.android.support.AndroidSupportInjection
import dk.meldenia.coopplus.core.arch.BaseDialogFragment
import dk.meldenia.coopplus.offers.BindingIds
import dk.meldenia.coopplus.offers.R
import dk.meldenia.coopplus.offers.databinding.OffersListBinding
import javax.inject.Inject
import javax.inject.Provider

class EpaperOfferChooserFragment : BaseDialogFragment<EpaperOfferChooserViewModel, OffersListBinding>() {

    @Inject
    lateinit var viewModelProvider: Provider<EpaperOfferChooserViewModel>

    override fun onAttach(context: Context) {
        // Injection must run first, since the view-model factory below reads viewModelProvider.
        AndroidSupportInjection.inject(this)
        initViewModel(R.layout.offer_epaper_selector_screen, BindingIds.VIEW_MODEL) {
            viewModelProvider.get().apply {
                // The hotspots must reach the view model before activate, which throws
                // IllegalStateException if they are missing.
                setAvailableHotspots(navArgs<EpaperOfferChooserFragmentArgs>().value.hotspots.toList())
            }
        }
        super.onAttach(context)
    }

    private lateinit var adapter: EpaperOfferAdapter

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.frame.setOnClickListener {
            requireActivity().onBackPressed()
        }

        adapter = EpaperOfferAdapter()
        binding.list.adapter = adapter
        binding.list.layoutManager = LinearLayoutManager(requireActivity())
        binding.list.setHasFixedSize(true)
        binding.list.itemAnimator = null
        // Fills the list with any items already built before the listener below is registered.
        adapter.setItems(viewModel.items)

        viewModel.onPropertyChange(BindingIds.vmItems) {
            adapter.setItems(viewModel.items)
        }
    }


}
