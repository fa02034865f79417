/*
 * Shows the store finder screen in detail mode and embeds a map fragment that the view model hands
 * back through the Commands callback. Injection and view model setup happen in onAttach, before
 * super. onViewCreated makes the toolbar close button act as back navigation and attaches the view
 * model to the host activity. onMapInitialized puts the map into fragment_container, and
 * onDestroyView takes it out again.
 */
package dk.meldenia.coopplus.storefinder.overview

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import dagger.android.support.AndroidSupportInjection
import dk.meldenia.coopplus.core.arch.BaseViewModelFragment
import dk.meldenia.coopplus.core.tracking.TrackingPage
import dk.meldenia.coopplus.storefinder.BR
import dk.meldenia.coopplus.storefinder.R
import dk.meldenia.coopplus.storefinder.StoreFinderTrackingPages
import dk.meldenia.coopplus.storefinder.StoreFinderType
import dk.meldenia.coopplus.storefinder.databinding.StoreFinderScreenBinding
import javax.inject.Inject
import javax.inject.Provider

class StoreFinderFragment : BaseViewModelFragment<StoreFinderViewModel, StoreFinderScreenBinding>(), StoreFinderViewModel.Commands {

    override val trackingPage: TrackingPage get() = StoreFinderTrackingPages.storeFinder()

    @Inject
    lateinit var viewModelProvider: Provider<StoreFinderViewModel>

    override fun onAttach(context: Context) {
        // Injection has to run first so that viewModelProvider is set when the factory lambda
        // below calls it.
        AndroidSupportInjection.inject(this)

        setupViewModel(R.layout.store_finder_screen, BR.viewModel) {
            viewModelProvider.get().apply {
                setType(StoreFinderType.DETAIL)
            }
        }

        super.onAttach(context)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        val fm = childFragmentManager
        // A commit after state has been saved throws IllegalStateException, so in that case the
        // removal is skipped.
        if (!fm.isStateSaved) {
            val transaction = fm.beginTransaction()
            val mapFragment = fm.findFragmentById(R.id.fragment_container)
            // Only the fragment in fragment_container is removed. When that container is empty,
            // the transaction is begun but never committed.
            if (mapFragment != null) transaction.remove(mapFragment).commit()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.toolbar.setOnClose(View.OnClickListener {
            requireActivity().onBackPressed()
        })

        viewModel.attach(requireActivity())
    }

    /**
     * The view model calls this through Commands. The map is added as a child fragment into the
     * container of the inflated layout.
     */
    override fun onMapInitialized(fragment: Fragment) {
        childFragmentManager.beginTransaction()
                .add(R.id.fragment_container, fragment)
                .commit()
    }
}
