/*
 * Shows a list of e-paper hotspots to choose from inside EpaperOfferDetailsActivity.
 * createNavTarget copies the hotspots into the fragment arguments and builds the navigation target
 * with a slide transition. onAttach injects dependencies, then creates the view model, attaches
 * the host activity's chooser callback and submits the hotspots read back from those arguments.
 * onViewCreated wires the back button and the recycler view, fills the adapter from the view
 * model's items and refreshes it whenever the items property changes.
 */
package dk.meldenia.coopplus.offers.overview.epaperoffers.chooser

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.shopgun.android.sdk.pagedpublicationkit.PagedPublicationHotspot
import dagger.android.support.AndroidSupportInjection
import dk.meldenia.coopplus.core.arch.BaseViewModelFragment
import dk.meldenia.coopplus.core.navigation.target.SimpleNavTarget
import dk.meldenia.coopplus.core.navigation.transition.NavTransition
import dk.meldenia.coopplus.offers.OfferIds
import dk.meldenia.coopplus.offers.R
import dk.meldenia.coopplus.offers.databinding.OfferEpaperSelectorScreenBinding
import dk.meldenia.coopplus.offers.overview.epaperoffers.EpaperOfferDetailsActivity
import javax.inject.Inject
import javax.inject.Provider
import kotlin.jvm.JvmStatic

class EpaperOfferChooserFragment: BaseViewModelFragment<EpaperOfferChooserViewModel, OfferEpaperSelectorScreenBinding>() {

    companion object {

        /**
         * Argument key under which createNavTarget stores the hotspots and onAttach reads them
         * back.
         */
        private const val ARG_AVAILABLE = "arg_available"

        @JvmStatic
        fun createNavTarget(hotspots: List<PagedPublicationHotspot>): SimpleNavTarget {
            val transition = NavTransition(container = R.id.slide_container)
            val args = Bundle().apply {
                // Bundle needs an ArrayList of Parcelable, so the list is copied into one; PagedPublicationHotspot
                // must therefore be Parcelable.
                putParcelableArrayList(ARG_AVAILABLE, ArrayList(hotspots))
            }
            return SimpleNavTarget(
                EpaperOfferDetailsActivity::class.java,
                EpaperOfferChooserFragment::class.java,
                args = args,
                navTransition = transition
            )
        }
    }

    @Inject
    internal lateinit var viewModelProvider: Provider<EpaperOfferChooserViewModel>

    private lateinit var adapter : EpaperOfferChooserAdapter

    override fun onAttach(context: Context) {
        // Injection has to come first because the view model creator below reads
        // viewModelProvider, and reading a lateinit field before it is set throws.
        AndroidSupportInjection.inject(this)
        setupViewModel(R.layout.offer_epaper_selector_screen, OfferIds.viewModel) {
            viewModelProvider.get().apply {
                // The host must be EpaperOfferDetailsActivity, otherwise this cast throws
                // ClassCastException.
                this.attachCallback((requireActivity() as EpaperOfferDetailsActivity).chooserCallback())
                // Both !! throw if the fragment was created without the arguments that
                // createNavTarget builds.
                val available = arguments!!.getParcelableArrayList<PagedPublicationHotspot>(ARG_AVAILABLE)!!
                this.submitAvailable(available)
            }
        }
        super.onAttach(context)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.backButton.setOnClickListener {
            requireActivity().onBackPressed()
        }

        adapter = EpaperOfferChooserAdapter()
        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = LinearLayoutManager(requireActivity())
        binding.recyclerView.setHasFixedSize(true)
        binding.recyclerView.itemAnimator = null

        // This first fill covers items that came from submitAvailable in onAttach, which runs
        // before this view exists.
        adapter.updateItems(viewModel.items)
        onPropertyChange(viewModel, OfferIds.items) {
            adapter.updateItems(viewModel.items)
        }
    }
}
