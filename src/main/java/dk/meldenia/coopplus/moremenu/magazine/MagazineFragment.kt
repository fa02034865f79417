/*
 * Shows a paged publication catalog for the magazine entry of the more menu, placed through the
 * parent fragment manager into R.id.fragment_container. MagazineViewModel finds the catalog id and
 * calls back into openPublication, which drops any publication fragment already held under
 * PUBLICATION_FRAGMENT and adds a fresh one. That fragment's load-complete listener comes from the
 * view model, so the view model's progress flag follows the publication's loading.
 */
package dk.meldenia.coopplus.moremenu.magazine

import android.content.Context
import androidx.fragment.app.commit
import com.shopgun.android.sdk.pagedpublicationkit.PagedPublicationFragment
import com.shopgun.android.sdk.pagedpublicationkit.impl.apiv2.CatalogConfiguration
import dagger.android.support.AndroidSupportInjection
import dk.meldenia.coopplus.core.arch.BaseViewModelFragment
import dk.meldenia.coopplus.core.tracking.TrackingPage
import dk.meldenia.coopplus.moremenu.BR
import dk.meldenia.coopplus.moremenu.MoreMenuTracking
import dk.meldenia.coopplus.moremenu.R
import dk.meldenia.coopplus.moremenu.databinding.MagazineBinding
import javax.inject.Inject
import javax.inject.Provider

class MagazineFragment :
        BaseViewModelFragment<MagazineViewModel, MagazineBinding>(),
        MagazineViewModel.Listener {

    /**
     * Reassigned on each openPublication from the tag lookup, so it tracks what the manager holds
     * rather than only what this instance added.
     */
    private var publicationFragment: PagedPublicationFragment? = null

    @Inject
    lateinit var viewModelProvider: Provider<MagazineViewModel>

    override fun openPublication(catalogId: String) {
        // The tag lookup also finds a publication fragment added by an earlier instance of this
        // screen.
        publicationFragment = parentFragmentManager.findFragmentByTag(PUBLICATION_FRAGMENT) as? PagedPublicationFragment

        if (publicationFragment == null) {
            loadPublication(catalogId)
        } else {
            // Removing first means only the new fragment carries the tag once both commits run.
            parentFragmentManager.commit { remove(publicationFragment!!) }
            loadPublication(catalogId)
        }
    }

    private fun loadPublication(id: String) {
        publicationFragment = PagedPublicationFragment.newInstance(CatalogConfiguration(id), 0)
        // The listener clears the view model's isInProgress when loading ends.
        publicationFragment?.setOnLoadCompleteListener(viewModel.createSyncListener())
        parentFragmentManager.commit {
            add(R.id.fragment_container, publicationFragment!!, PUBLICATION_FRAGMENT)
        }
    }

    override fun onAttach(context: Context) {
        // Injection must come first: viewModelProvider is lateinit, and the bound reference
        // viewModelProvider::get reads it at once, so an earlier call would throw
        // UninitializedPropertyAccessException.
        AndroidSupportInjection.inject(this)
        initViewModel(R.layout.magazine_screen, BR.viewModel, viewModelProvider::get)
        super.onAttach(context)
    }

    override val trackingPage: TrackingPage? get() = MoreMenuTracking.samvirkeMagazineEvent

    companion object {

        private const val PUBLICATION_FRAGMENT = "publication-fragment"
    }
}
