/*
 * View model behind the stamp card offer list. activate() subscribes to a stamp card stream, maps
 * each emission into StampCardItemViewModel rows and publishes them through the bindable items
 * property. The stream depends on the tab set by setTab, so setTab must run before activate. Each
 * row's callbacks come back here, either to open details through OffersRouter or to activate the
 * card through OfferActivator. Every subscription, including those of the error dialogs, is
 * disposed through disposeOnDestroy. Load and activation errors are logged and shown as a generic
 * error dialog.
 */
package dk.meldenia.coopplus.offers.overview.viewmodel

import androidx.databinding.Bindable
import dk.meldenia.coopplus.core.arch.commands.OverlayCommands
import dk.meldenia.coopplus.core.arch.dialogs.DialogPresenter
import dk.meldenia.coopplus.core.arch.helpers.ColorResources
import dk.meldenia.coopplus.core.error.GenericDataLoadError
import dk.meldenia.coopplus.core.prefs.StorePreferences
import dk.meldenia.coopplus.core.resources.StringResolver
import dk.meldenia.coopplus.core.store.RetailGroup
import dk.meldenia.coopplus.offers.BindingIds
import dk.meldenia.coopplus.offers.activation.OfferActivator
import dk.meldenia.coopplus.offers.analytics.OffersRouter
import dk.meldenia.coopplus.offers.data.core.OfferPreferences
import dk.meldenia.coopplus.offers.domain.models.StampCardOffer
import dk.meldenia.coopplus.offers.domain.providers.StampCardOffersByChains
import dk.meldenia.coopplus.offers.domain.providers.StampCardOffersByStatus
import dk.meldenia.coopplus.offers.overview.OffersOverviewBaseViewModel
import dk.meldenia.coopplus.offers.stampcard.StampCardItemViewModel
import dk.meldenia.coopplus.offers.stampcard.overview.model.StampCardOffersTab
import dk.meldenia.coopplus.stores.factory.toChain
import io.brivafen.utils.createBindableFields
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy
import timber.log.Timber

class StampCardOffersViewModel(
    private val getStampCardOffersUseCase: StampCardOffersByChains,
    private val getStampCardOffersByActiveStateUseCase: StampCardOffersByStatus,
    private val activationManager: OfferActivator,
    private val colorResources: ColorResources,
    private val offersNavigator: OffersRouter,
    private val dialogManager: DialogPresenter,
    stringResources: StringResolver,
    userPreferences: StorePreferences,
    offerPreferences: OfferPreferences
) : OffersOverviewBaseViewModel<OverlayCommands>(userPreferences, offerPreferences, stringResources) {

    /**
     * Null means no tab, and offers then come from the visible retail chains instead of from the
     * status-based source.
     */
    private var selectedTab: StampCardOffersTab? = null

    /**
     * Assigning items fires change events for both items and emptyState, because isEmptyState is
     * derived from this list.
     */
    @get:Bindable
    var items by createBindableFields(emptyList<StampCardItemViewModel>(),
        BindingIds.items, BindingIds.emptyState)
        private set

    private var progressText: CharSequence? = null

    /**
     * The empty state appears only once loading has finished, so an empty list during progress is
     * not shown as empty.
     */
    val isEmptyState: Boolean
        @Bindable
        get() = items.isEmpty() && !isInProgress()

    override fun getTitle(): CharSequence? = progressText

    /**
     * Fixed set of retail groups handed to the base class. A new set is built on each read.
     */
    override val baseRetailGroups: Set<RetailGroup>
        get() = setOf(
            RetailGroup.KVICKLY, RetailGroup.SUPER_BRUGSEN, RetailGroup.DAGLI_BRUGSEN,
            RetailGroup.FAKTA, RetailGroup.COOP365, RetailGroup.IRMA
        )

    override fun activate() {
        super.activate()
        // Each emission clears progress and replaces the whole list. An error also clears progress
        // and opens the error dialog.
        val verificationSource = getStampCardsObservable(selectedTab)
            .observeOn(AndroidSchedulers.mainThread())

        (verificationSource
            .subscribeBy(
                onNext = {
                    setInProgress(false)
                    items = toItems(it)
                },
                onError = {
                    setInProgress(false)
                    Timber.e(it, "Getting stamp card offers failed")
                    dialogManager.showErrorDialog(GenericDataLoadError).subscribe()
                        .also(::disposeOnDestroy)
                }
            )).disposeOnDestroy()
    }


    /**
     * Ids are collected once, so every row's click passes the full id list in list order together
     * with its own id. For example, with cards a, b and c, clicking b opens details with [a, b, c]
     * and b.
     */
    private fun toItems(list: List<StampCardOffer>): List<StampCardItemViewModel> {
        val cardsIdList = list.map { card -> card.id }
        return list.map { card ->
            StampCardItemViewModel(
                stampCardOffer = card,
                itemClicked = { navigateToOffers(cardsIdList, card.id) },
                onActivateClickedListener = { activateOffer(card) },
                stringResources = stringResources,
                colorResources = colorResources
            )
        }
    }

    private fun navigateToOffers(cardsIdList: List<String>, cardId: String) {
        offersNavigator.openStampCardDetails(cardsIdList, cardId)
    }

    fun setTab(tab: StampCardOffersTab?) {
        selectedTab = tab
    }

    /**
     * Activates the offer, showing the progress indicator while the request runs
     */
    private fun activateOffer(stampCardOffer: StampCardOffer) {
        (
            activationManager
                .activate(stampCardOffer)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { setInProgress(true) }
                .doFinally { setInProgress(false) }
                .subscribeBy(onError = {
                    Timber.e(it, "Activating stamp card offer by id %s failed", stampCardOffer)
                    dialogManager.showErrorDialog(GenericDataLoadError).subscribe()
                        .also(::disposeOnDestroy)
                })
        ).disposeOnDestroy()
    }

    /**
     * With a tab set, ACTIVE asks the status source for active offers and any other tab asks for
     * inactive ones. If that source returns null, or no tab is set, offers are loaded by the
     * visible retail chains instead.
     */
    private fun getStampCardsObservable(tab: StampCardOffersTab?): Observable<List<StampCardOffer>> {
        if (tab != null) {
            val offerByStateList = getStampCardOffersByActiveStateUseCase.getOffersByStatus(tab == StampCardOffersTab.ACTIVE)
            if (offerByStateList != null) return offerByStateList
        }
        return getStampCardOffersUseCase.getOffersByChains(getRetailChains())
    }

    /**
     * Maps each visible retail group to its Chain for the chain-based use case.
     */
    private fun getRetailChains() = getVisibleRetailGroups().map(RetailGroup::toChain)
}
