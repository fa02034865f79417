/*
 * Loads one member offer for the details screen and tracks whether it is on the shopping list.
 * Once activated with an offerId, it starts a refresh of member offers and combines the offer
 * stream with the shopping list items, binding each pair. refresh toggles list membership, and
 * errors only show a dialog and leave the screen while no offer has been bound.
 */
package dk.meldenia.coopplus.offers.details.member

import dk.meldenia.coopplus.core.arch.commands.OverlayCommands
import dk.meldenia.coopplus.core.arch.dialogs.DialogPresenter
import dk.meldenia.coopplus.core.auth.user.UserSession
import dk.meldenia.coopplus.core.error.GenericDataLoadError
import dk.meldenia.coopplus.core.resources.StringResolver
import dk.meldenia.coopplus.offers.OffersTracker
import dk.meldenia.coopplus.offers.R
import dk.meldenia.coopplus.offers.analytics.OffersRouter
import dk.meldenia.coopplus.offers.base.OfferDisplay
import dk.meldenia.coopplus.offers.base.OfferViewModel
import dk.meldenia.coopplus.offers.data.ShoppingListOfferAdapter
import dk.meldenia.coopplus.offers.domain.OffersRepository
import dk.meldenia.coopplus.offers.domain.models.MemberOfferItem
import dk.meldenia.coopplus.offers.domain.usecases.MemberOfferById
import dk.meldenia.coopplus.offers.domain.usecases.OffersRefreshUseCase
import dk.meldenia.coopplus.shoppinglist.data.models.ShoppingListItem
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.subscribeBy
import timber.log.Timber

class MemberOfferDetailsViewModel(
    offerRepository: OffersRepository,
    userRepository: UserSession,
    stringResources: StringResolver,
    offersNavigator: OffersRouter,
    private val dialogManager: DialogPresenter,
    private val shoppingListOfferManager: ShoppingListOfferAdapter,
    private val syncMemberOffersUseCase: OffersRefreshUseCase,
    private val getMemberOfferByIdUseCase: MemberOfferById,
    private val trackingManager: OffersTracker
) : OfferViewModel<OverlayCommands, MemberOfferItem>(
    offerRepository,
    offersNavigator,
    userRepository,
    stringResources
), OfferDisplay {

    lateinit var offerId: String
    private var isListItem: Boolean = false
    private var listItem: ShoppingListItem? = null

    val favouriteEnabled = true

    val titleRes = R.string.freemium_members

    private fun loadOffer(offerId: String) {
        // Sync member offers and observe the offer together with the shopping list items
        syncMemberOffersUseCase.refreshOffers(false)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onError = ::processError)
            .disposeOnInactive()

        val stream = Observables.combineLatest(
            getMemberOfferByIdUseCase.loadMemberOffer(offerId)
                .doOnNext(trackingManager::trackOfferDetailsViewed),
            shoppingListOfferManager.offerItems
        )

        // Loading is set when the subscription starts and cleared on the first combined emission;
        // combineLatest emits only after both sources have emitted at least once.
        stream.observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { isLoading = true }
            .doOnNext { isLoading = false }
            .subscribe({ (offer, list) -> bindOfferData(offer, list) }, ::processError)
            .disposeOnInactive()
    }

    private fun processError(e: Throwable) {
        Timber.e(e, "Failed to bind Offer id=%s", offerId)
        // Once any offer has been bound, later errors are only logged and the last data stays on
        // screen; before that the error dialog is shown and the back stack is popped when the
        // dialog emits.
        if (offer == null) {
            dialogManager.showError(GenericDataLoadError)
                .subscribe { offersNavigator.shouldPopBackStack() }
        }
    }

    private fun bindOfferData(offer: MemberOfferItem, items: List<ShoppingListItem>) {
        this.offer = offer
        // The list entry matches either the requested offerId or the offer's shoppingListId; with
        // no match listItem is null, so isExpanded becomes false.
        listItem = items.find { it.offer?.id == offerId || it.offer?.id == offer.shoppingListId }
        notifyChange()
    }

    fun setListItem(isListItem: Boolean) {
        this.isListItem = isListItem
    }

    override fun activate() {
        // The fragment sets offerId from its arguments before activation; activating without it
        // throws.
        if (!this::offerId.isInitialized) {
            throw IllegalStateException("Member OfferId must be set before `onActive()`".toString())
        }
        super.activate()
        loadOffer(offerId)
    }

    override fun refresh() {
        val offer = offer ?: return
        // isExpanded means the offer is on the shopping list, so a collapsed offer is added and an
        // expanded one removed, and the tracked value is the state being switched to.
        trackingManager.trackDetailOfferState(offer, !isExpanded)
        val action = if (isExpanded) {
            shoppingListOfferManager.removeDomainOffer(offer)
        } else {
            shoppingListOfferManager.addDomainOffer(offer)
        }
        action.observeOn(AndroidSchedulers.mainThread())
            .andThen(shoppingListOfferManager.updateOfferSetting(true))
            .subscribe(
                { Timber.d("Successfully marked as favorite=%s offer=%s", isExpanded, this.offer) },
                { Timber.e(it, "Failed to mark as favorite=%s offer=%s", isExpanded, this.offer) }
            )
    }

    override val isCollapsible: Boolean get() = offer?.isSaved ?: false

    override val isExpanded: Boolean get() = listItem?.offer != null

    /**
     * The favourite card shows whenever favouriting is enabled.
     */
    override val isSelected: Boolean get() = favouriteEnabled

    override val validityTextRes: Int = R.string.empty

    /**
     * Offers shown as a list item get a click that does nothing; others keep the base action.
     */
    override val onClickAction: () -> Unit get() = if (isListItem) ({}) else super.onClickAction
}
