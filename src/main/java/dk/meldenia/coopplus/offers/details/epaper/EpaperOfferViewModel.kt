/*
 * Drives the e-paper catalogue screen: on activation it tracks the opening, resolves which leaflet
 * offer to show, may show a hint and listens for hotspots chosen through the router. Hotspot taps
 * and long taps from the publication fragment pass through handleHotspots, which adds a single
 * hotspot straight to the shopping list or hands several to the router, whose pick comes back
 * through observeSelectedHotspots. Adding needs offerId, which is either set before activation or
 * filled once the catalogue loads, and it uses currentPage, which the page-change listener keeps
 * current. catalogue must be assigned before activate, trackOpen or any add runs.
 */
package dk.meldenia.coopplus.offers.details.epaper

import com.shopgun.android.sdk.pagedpublicationkit.PagedPublicationHotspot
import com.shopgun.android.verso.VersoFragment
import com.shopgun.android.sdk.pagedpublicationkit.PagedPublicationFragment
import dk.meldenia.coopplus.core.arch.dialogs.DialogPresenter
import dk.meldenia.coopplus.core.arch.dialogs.HintManager
import dk.meldenia.coopplus.core.auth.user.Role
import dk.meldenia.coopplus.core.auth.user.UserSession
import dk.meldenia.coopplus.core.error.GenericDataLoadError
import dk.meldenia.coopplus.core.store.OfferCatalogue
import dk.meldenia.coopplus.core.tracking.TrackingManager
import dk.meldenia.coopplus.core.ui.hintview.Hint
import dk.meldenia.coopplus.offers.BindingIds
import dk.meldenia.coopplus.offers.OfferTrackingEvents
import dk.meldenia.coopplus.offers.OffersTracker
import dk.meldenia.coopplus.offers.R
import dk.meldenia.coopplus.offers.analytics.OffersRouter
import dk.meldenia.coopplus.offers.data.ShoppingListOfferAdapter
import dk.meldenia.coopplus.offers.domain.OffersRepository
import dk.meldenia.coopplus.shoppinglist.data.models.ShoppingListItem
import dk.meldenia.coopplus.stores.factory.toChain
import io.brivafen.utils.createBindableField
import io.brivafen.mvvm.BaseViewModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import timber.log.Timber

class EpaperOfferViewModel(
    private val shoppingListOfferManager: ShoppingListOfferAdapter,
    private val tracker: TrackingManager,
    private val dialogManager: DialogPresenter,
    private val hintManager: HintManager,
    private val offersNavigator: OffersRouter,
    private val offerRepository: OffersRepository,
    private val trackerManager: OffersTracker,
    userRepository: UserSession
) : BaseViewModel<EpaperOfferView>() {

    /**
     * Must be set before activate, because activate reads it at once; the leaflet load, tracking
     * and hotspot conversion also read it, and lateinit throws if it was never assigned.
     */
    lateinit var catalogue: OfferCatalogue
    /**
     * When null at activation, it is filled from the loaded catalogue offer; while it stays null,
     * addToShoppingList does nothing.
     */
    var offerId: String? = null
    /**
     * Last reported spread position, passed to catalogue tracking and to the shopping-list item
     * conversion.
     */
    var currentPage = 0
    var shouldTrack = true

    /**
     * Starts true so progress shows until the publication fragment reports load complete; bound
     * under BindingIds.isInProgress.
     */
    var isInProgress by createBindableField(true, BindingIds.isInProgress)

    /**
     * Computed once at construction; anonymous users get neither hotspot handling nor the printed
     * hint.
     */
    private val isAnonymous: Boolean = userRepository.getRole() == Role.ANONYMOUS

    private fun handleHotspots(hotspots: List<PagedPublicationHotspot>) {
        // The listeners filter out empty lists before calling, so the else branch always receives
        // two or more hotspots.
        if (hotspots.size == 1) {
            addToShoppingList(hotspots.first())
        } else {
            offersNavigator.openEpaperHotspots(hotspots.toTypedArray())
        }
    }

    private fun removeFromShoppingList(hotspot: PagedPublicationHotspot, item: ShoppingListItem) {
        // The outcome is only logged; nothing is passed back to the view.
        shoppingListOfferManager.removeItem(item)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                Timber.d("[SL] Success when removing %s", hotspot)
            }, {
                Timber.e(it, "[SL] Error when removing %s", hotspot)
            })
    }


    private fun showPrintedHint() {
        // Shown only to signed-in users while offerRepository reports no active offer; once the
        // hint stream emits, the offers are marked as loaded.
        if (!offerRepository.isOfferActive() && !isAnonymous) {
            val hint = Hint.HintBuilder().apply {
                setAnchorViewId(R.string.offers_printed_bubble_title)
                setMessageRes(R.string.offers_printed_bubble_message)
            }.build(R.id.hint_view_anchor)

            (hintManager.showHint(hint).subscribe({
                offerRepository.setOffersLoaded(true)
            }, HintErrorLogger)).disposeOnDestroy()
        }
    }

    private fun loadLeaflet() {
        // A known offer id is shown directly; otherwise offers are synced, the catalogue's offer
        // is loaded and its id is stored for later adds.
        if (offerId != null) {
            content?.showLeafletOffer(offerId!!)
        } else {
            (
                offerRepository.syncOffers(false, false).onErrorComplete()
                    .andThen(offerRepository.loadCatalogue(catalogue))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(Consumer {
                        // An empty result leaves offerId null and shows nothing, without an error
                        // dialog.
                        if (it.isPresent) {
                            offerId = it.get().id
                            content?.showLeafletOffer(it.get().id)
                        }
                    }, Consumer {
                        Timber.e(it, "Failed to load leaflet offer for $catalogue:")
                        // When the error dialog's Completable completes, the router is asked to
                        // leave the screen.
                        dialogManager.showError(GenericDataLoadError).subscribe(Action {
                            offersNavigator.shouldPopBackStack()
                        })
                    })
            ).disposeOnInactive()
        }
    }

    private fun trackOpen() {
        // Sends the catalogue name, the shouldTrack flag and the last page position; both back
        // press and onClose call it.
        trackerManager.trackCatalogueViewed(catalogue.name, shouldTrack, currentPage)
    }

    fun observeSelectedHotspots() {
        (offersNavigator.observeSelectedHotspot().subscribe({
            addToShoppingList(it)
        }, ResultErrorLogger)).disposeOnInactive()
    }

    fun addToShoppingList(hotspot: PagedPublicationHotspot) {
        // Without an offerId, for example before the catalogue load finishes, the hotspot is
        // dropped and nothing is logged.
        offerId?.let {
            shoppingListOfferManager.epaperToShoppingListItem(
                hotspot,
                catalogue,
                it,
                currentPage
            )
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ shoppingListItem ->
                    Timber.d("[SL] Success when adding %s as %s", hotspot, shoppingListItem)
                    tracker.trackEvent(OfferTrackingEvents.shopgunOffer)
                    // The view may return null, in which case nothing is subscribed; otherwise its
                    // Completable is disposed on destroy.
                    content?.addHotspotToList(hotspot, shoppingListItem)?.subscribe()?.let { it1 ->
                        it1.disposeOnDestroy()
                    }
                }, {
                    Timber.e(it, "[SL] Error when adding %s", hotspot)
                })
        }
    }

    /**
     * Clears the progress flag whether loading succeeded or failed; the error argument is not
     * inspected.
     */
    fun createLoadFinishedListener() = PagedPublicationFragment.OnLoadCompleteListener { successful, error ->
        isInProgress = false
    }

    /**
     * Taps are ignored for anonymous users and when no hotspot was hit.
     */
    fun createHotspotListener() = PagedPublicationFragment.OnHotspotTapListener { hotspots ->
        if (hotspots.isNotEmpty() && !isAnonymous) {
            handleHotspots(hotspots)
        }
    }

    fun createPageChangeListener() = object : VersoFragment.OnPageChangeListener {
        override fun onVisiblePageIndexesChanged(
            pages: IntArray,
            added: IntArray,
            removed: IntArray
        ) {
        }

        override fun onPagesScrolled(
            currentPosition: Int,
            currentPages: IntArray,
            previousPosition: Int,
            previousPages: IntArray
        ) {
        }

        override fun onPagesChanged(
            currentPosition: Int,
            currentPages: IntArray,
            previousPosition: Int,
            previousPages: IntArray
        ) {
            // Runs only when the view exposes a catalogue configuration; otherwise currentPage
            // keeps its old value.
            content?.publicationController?.let {
                // Without an intro, the page numbers in the array passed in are shifted up by one
                // in place, for example [0, 1] becomes [1, 2]; currentPage still stores
                // currentPosition unchanged.
                if (!it.hasIntro()) {
                    for (i in currentPages.indices) {
                        currentPages[i]++
                    }
                }
                currentPage = currentPosition
            }
        }
    }

    /**
     * Long taps follow the same path as taps, so both either add the hotspot or open the router's
     * list.
     */
    fun createSelectionListener() = PagedPublicationFragment.OnHotspotLongTapListener { hotspots ->
        if (hotspots.isNotEmpty() && !isAnonymous) {
            handleHotspots(hotspots)
        }
    }

    /**
     * The hotspot subscription starts last; offerId is read only when a hotspot actually arrives,
     * so a leaflet load that is still running is not waited for.
     */
    override fun activate() {
        super.activate()
        trackerManager.trackCatalogueOpened(catalogue.retailGroup.toChain(), shouldTrack)
        loadLeaflet()
        showPrintedHint()
        observeSelectedHotspots()
        // The listener tracks the viewed catalogue and returns false.
        offersNavigator.registerBackPressedListener {
            trackOpen()
            false
        }
    }

    /**
     * Entry point for the view to undo an add; it only delegates to the logging removal.
     */
    fun removeHotspot(hotspot: PagedPublicationHotspot, shoppingListItem: ShoppingListItem) {
        removeFromShoppingList(hotspot, shoppingListItem)
    }

    /**
     * Pops first, then tracks with the page position reached so far.
     */
    fun onClose() {
        offersNavigator.shouldPopBackStack()
        trackOpen()
    }
}
