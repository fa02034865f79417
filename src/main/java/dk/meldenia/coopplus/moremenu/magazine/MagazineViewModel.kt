/*
 * Drives the magazine screen. Each activate forces an offers sync, then reads the e-paper offer on
 * the main thread and either asks the Listener (which MagazineFragment implements) to open its
 * catalog id or switches to the empty state. isInProgress starts true and is cleared by the
 * listener that createSyncListener hands to the publication fragment. Both flags are bindable
 * fields that notify through their BR ids.
 */
package dk.meldenia.coopplus.moremenu.magazine

import androidx.databinding.Bindable
import com.shopgun.android.sdk.pagedpublicationkit.PagedPublicationFragment
import com.shopgun.android.sdk.pagedpublicationkit.PublicationException
import dk.meldenia.coopplus.moremenu.BR
import dk.meldenia.coopplus.moremenu.provider.MoreMenuNavigationHost
import dk.meldenia.coopplus.offers.data.core.OffersRepository
import io.brivafen.utils.createBindableField
import io.brivafen.mvvm.BaseViewModel
import io.reactivex.android.schedulers.AndroidSchedulers

class MagazineViewModel(
        private val navigator: MoreMenuNavigationHost,
        private val repository: OffersRepository
) : BaseViewModel<MagazineViewModel.Listener>() {

    /**
     * The private setter leaves this class as the only writer, and it only ever sets true: for a
     * missing offer or any error.
     */
    @get:Bindable
    var showEmptyState: Boolean by createBindableField(false, BR.showEmptyState)
        private set

    /**
     * Starts true so progress shows before any publication has loaded.
     */
    @get:Bindable
    var isInProgress: Boolean by createBindableField(true, BR.inProgress)

    /**
     * Returns a lambda, so the back stack pops only when the view invokes it.
     */
    fun getBackAction(): () -> Unit = { navigator.shouldPopBackStack() }

    override fun activate() {
        super.activate()
        syncEpaperPublication()
    }

    private fun syncEpaperPublication() {
        // isForced = true forces a fresh sync. andThen reads the publication only after the sync
        // completes, and a sync error skips the read.
        val disposable = repository.syncOffers(isForced = true, attachToCurrentSync = false)
                .andThen(repository.getEpaperOffers())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // With no content attached, a present offer is dropped and the empty state
                    // stays off.
                    if (it.isPresent) content?.openPublication(it.get().id)
                    else showEmptyState = true
                }, {
                    showEmptyState = true
                })
        disposable.disposeOnInactive()
    }

    fun createSyncListener() = object : PagedPublicationFragment.OnLoadCompleteListener {
        // Both success and result are ignored, so progress ends whether the publication loaded or
        // failed.
        override fun onLoadComplete(success: Boolean, result: PublicationException?) {
            isInProgress = false
        }
    }

    interface Listener {
        fun openPublication(catalogId: String)
    }
}
