/*
 * Loads the leaflet URL for one catalogue and week and exposes it as a bindable field. The
 * fragment sets catalogue and week before activation. activate records the opening, refreshes
 * offers, fetches leaflet offers, picks the matching catalogue's paper for the chosen week and
 * publishes its URL on the main thread. On failure it logs, shows an error dialog and then pops
 * the back stack.
 */
package dk.meldenia.coopplus.offers.details.leaflet

import dk.meldenia.coopplus.core.arch.dialogs.DialogPresenter
import dk.meldenia.coopplus.core.arch.commands.OverlayCommands
import dk.meldenia.coopplus.core.error.GenericDataLoadError
import dk.meldenia.coopplus.core.store.OfferCatalogue
import dk.meldenia.coopplus.core.store.RetailGroup
import dk.meldenia.coopplus.offers.BindingIds
import dk.meldenia.coopplus.offers.OffersTracker
import dk.meldenia.coopplus.offers.analytics.OffersRouter
import dk.meldenia.coopplus.offers.data.core.OffersRepository
import dk.meldenia.coopplus.stores.factory.toChain
import io.brivafen.utils.createBindableField
import io.brivafen.mvvm.BaseViewModel
import io.reactivex.android.schedulers.AndroidSchedulers
import javax.inject.Inject
import timber.log.Timber

class OfferDetailsViewModel @Inject constructor(
    private val dialogManager: DialogPresenter,
    private val offersNavigator: OffersRouter,
    private val offerRepository: OffersRepository,
    private val trackingManager: OffersTracker
) : BaseViewModel<OverlayCommands>() {

    /**
     * Reading this or logoResId before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var catalogue: OfferCatalogue
    private val retailGroup: RetailGroup
        get() = catalogue.retailGroup
    val logoResId: Int
        get() = retailGroup.logoResId
    private var currentWeek: Boolean = true

    /**
     * Starts as null. A non-null value marks the leaflet as loaded and stops later activations
     * from reloading it.
     */
    var leafletUrl: String? by createBindableField<String?>(null, BindingIds.leafletUrl)
        private set

    fun isForCurrentWeek(): Boolean = currentWeek

    fun navigateBack() {
        offersNavigator.shouldPopBackStack()
    }

    fun setCurrentWeek(isForCurrentWeek: Boolean) {
        currentWeek = isForCurrentWeek
    }

    override fun activate() {
        super.activate()
        // The leaflet is only loaded once
        if (leafletUrl != null) {
            return
        }

        trackingManager.trackCatalogueOpened(
            chain = catalogue.retailGroup.toChain(),
            current = currentWeek
        )
        // applyOffers must complete before getLeafletOffers is subscribed. An error in either one
        // goes to the error handler below.
        offerRepository
            .applyOffers(false, true)
            .andThen(offerRepository.getLeafletOffers())
            .observeOn(AndroidSchedulers.mainThread())
            .map { leaflets ->
                val leaflet = leaflets.firstOrNull { it.catalogue == catalogue }
                // For example, with currentWeek false the next week paper's URL is used. If there
                // is no matching catalogue or paper, the thrown IllegalStateException ends the
                // stream through the error handler.
                if (isForCurrentWeek()) {
                    leaflet?.currentWeekPaper?.leafletUrl ?: throw IllegalStateException("[Offer] Leaflet for current week is null")
                } else {
                    leaflet?.nextWeekPaper?.leafletUrl ?: throw IllegalStateException("[Offer] Leaflet for next week is null")
                }
            }
            .distinctUntilChanged()
            .subscribe(
                { url -> leafletUrl = url },
                { error ->
                    Timber.e(error, "Failed to load leaflet offer for $catalogue:")
                    // The back stack is popped only after the error dialog's stream emits.
                    dialogManager
                        .showError(GenericDataLoadError)
                        .subscribe { offersNavigator.shouldPopBackStack() }
                })
            .disposeOnInactive()
    }
}
