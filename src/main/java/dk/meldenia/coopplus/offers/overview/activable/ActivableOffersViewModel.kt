/*
 * Drives an activable offers screen: subclasses supply the abstract titles, counts and bindOffer,
 * and can use buildItems, toActivatedItems and handleSyncError for the protected lists. A click on
 * an offer row goes through onActivateOfferClicked into one Rx chain that activates the offer,
 * adds it to the shopping list, plays an animation through the CommandHandler content, then shows
 * the intro dialog and calls refreshOffers. isOfferActivationPending is true while that chain is
 * running and feeds isEmptyState. Setting a bindable field notifies the data-binding ids it was
 * created with.
 */
package dk.meldenia.coopplus.offers.overview.activable

import androidx.databinding.Bindable
import dk.meldenia.coopplus.core.arch.commands.OverlayCommands
import dk.meldenia.coopplus.core.arch.dialogs.DialogPresenter
import dk.meldenia.coopplus.core.arch.helpers.ColorResources
import dk.meldenia.coopplus.core.auth.user.Role
import dk.meldenia.coopplus.core.auth.user.UserSession
import dk.meldenia.coopplus.core.error.GenericDataLoadError
import dk.meldenia.coopplus.core.features.FeatureToggles
import dk.meldenia.coopplus.core.navigation.target.UrlNavTarget
import dk.meldenia.coopplus.core.prefs.StorePreferences
import dk.meldenia.coopplus.core.resources.StringResolver
import dk.meldenia.coopplus.core.services.AppInfo
import dk.meldenia.coopplus.core.store.RetailGroup
import dk.meldenia.coopplus.offers.BR
import dk.meldenia.coopplus.offers.OfferActivationError
import dk.meldenia.coopplus.offers.OffersFeature
import dk.meldenia.coopplus.offers.R
import dk.meldenia.coopplus.offers.analytics.OfferSelectionActions
import dk.meldenia.coopplus.offers.analytics.OffersRouter
import dk.meldenia.coopplus.offers.data.ShoppingListOfferAdapter
import dk.meldenia.coopplus.offers.data.core.OfferPreferences
import dk.meldenia.coopplus.offers.domain.OffersRepository
import dk.meldenia.coopplus.offers.domain.model.InfoCard
import dk.meldenia.coopplus.offers.domain.model.InfoCardsProvider
import dk.meldenia.coopplus.offers.domain.models.ActivableOfferItem
import dk.meldenia.coopplus.offers.domain.models.ActivableOfferType
import dk.meldenia.coopplus.offers.domain.models.ActivatedOfferWrapper
import dk.meldenia.coopplus.offers.domain.models.DomainOffer
import dk.meldenia.coopplus.offers.overview.activable.ActivableOfferItem as ActivableOfferItemViewModel
import dk.meldenia.coopplus.offers.domain.usecases.IntroDialogController
import dk.meldenia.coopplus.offers.domain.usecases.OfferActivator
import dk.meldenia.coopplus.offers.overview.InfoCardItem
import dk.meldenia.coopplus.offers.overview.OffersOverviewBaseViewModel
import dk.meldenia.coopplus.stores.factory.toChain
import io.brivafen.utils.createBindableField
import io.brivafen.utils.createBindableFields
import io.brivafen.mvvm.recycler.DiffableItem
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit
import timber.log.Timber

/**
 * View model for the offers overview screen
 */
abstract class ActivableOffersViewModel(
    private val shoppingListOfferManager: ShoppingListOfferAdapter,
    protected val featureManager: FeatureToggles,
    protected val dialogManager: DialogPresenter,
    private val offersNavigator: OffersRouter,
    private val offersFeatureCallbacks: OfferSelectionActions,
    private val activateOfferUseCase: OfferActivator,
    protected val getInfoCardsUseCase: InfoCardsProvider,
    protected val showActivatedOfferDialogUseCase: IntroDialogController,
    private val offersRepository: OffersRepository,
    userPreferences: StorePreferences,
    offerPreferences: OfferPreferences,
    stringResources: StringResolver,
    colorResources: ColorResources,
    userRepository: UserSession
) : OffersOverviewBaseViewModel<ActivableOffersViewModel.CommandHandler>(
    userPreferences, offerPreferences, stringResources
) {

    /**
     * Read once at construction; it decides which animation buildOfferCompletable uses for every
     * later activation.
     */
    val isFeatureEnabled: Boolean = featureManager.isEnabled(OffersFeature)

    protected var availableOffers: List<ActivableOfferItem> = emptyList()

    protected var items: List<DiffableItem> = emptyList()

    protected var activatedItems: List<ActivatedOfferItem> = emptyList()

    protected var lastActivatedOffer: ActivableOfferItem? by createBindableField(null, BR.lastOfferActivated)

    /**
     * Setting this notifies three ids at once, so the count, the expand/collapse visibility and
     * the actions label update together.
     */
    protected var activatedOffersCount: Int by createBindableFields(0,
        BR.activatedOffersCount, BR.expandCollapseVisible, BR.actionsLabel)


    /**
     * Setting it notifies navigationLocked. It is true from subscription of the activation chain
     * until activation completes or fails.
     */
    var isOfferActivationPending: Boolean by createBindableField(false, BR.navigationLocked)
        protected set

    @get:Bindable
    var campaignBackground: String? by createBindableField(null, BR.iconUrl)
        protected set

    @get:Bindable
    var overlayBackground: Int by createBindableField(colorResources.getColor(R.color.coop_gallery),
        BR.overlayBackground)
        protected set

    @get:Bindable
    open val listItems: List<DiffableItem>
        get() = items

    /**
     * True only when no activation is pending, nothing is in progress and items is empty. For
     * example, pending=false, in progress=false and items=[] gives true, while a running
     * activation hides the empty state.
     */
    @get:Bindable
    open val isEmptyState: Boolean
        get() = !isOfferActivationPending && !isInProgress() && items.isEmpty()

    abstract val screenTitle: String

    abstract val campaignTitle: String

    abstract fun getOfferLabel(offer: ActivableOfferItem): String

    abstract val offersCount: Int

    abstract val offerType: ActivableOfferType

    abstract val isActivationEnabled: Boolean

    abstract val hasOffers: Boolean

    abstract val isOfferShown: Boolean

    @get:Bindable
    abstract val activatedOfferItems: List<ActivatedOfferItem>

    /**
     * Indicates if the currently logged in user is a normal member
     */
    val isMember = userRepository.role == Role.MEMBER

    /**
     * Hook for subclasses once the view is ready; does nothing by default.
     */
    open fun onViewReady() {}

    /**
     * Activates the given [offer] and executes the activation animation
     */
    private fun onActivateOfferClicked(offer: ActivableOfferItemViewModel, imageBounds: IntArray) {
        // runOfferActivation only builds and subscribes its chain, with results observed on the
        // main thread. bindOffer is called with the clicked item straight away and does not wait
        // for the activation result.
        runOfferActivation(offer, imageBounds)
        bindOffer(offer.item)
    }

    abstract fun bindOffer(offer: DomainOffer?)

    private fun animateActivation(offer: DomainOffer?, imageBounds: IntArray): Completable {
        // This check runs when the activation chain is built, so it reflects the state before the
        // clicked offer is activated.
        return if (offersRepository.hasActivatedOffers()) {
            (content?.animateOfferActivation(offer, imageBounds) ?: Completable.complete())
                .onErrorComplete()
                .subscribeOn(AndroidSchedulers.mainThread())
        } else {
            // With no earlier activations there is no content animation; the chain just waits 3200
            // ms and then continues on the main thread.
            Completable.complete()
                .delay(3200, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
        }
    }

    private fun runOfferActivation(offer: ActivableOfferItemViewModel, imageBounds: IntArray) {
        // Requires the row's item to be a domain ActivableOfferItem. Any other type makes this
        // cast throw before anything is subscribed.
        val offerView = offer.item as ActivableOfferItem
        // Shopping-list errors are dropped, so only activation errors reach doOnError and the
        // error dialog. doOnComplete fires when activation and the shopping-list step finish,
        // before the animation, so lastActivatedOffer is set even if the animation then fails.
        activateOfferUseCase.activateOffer(offerView, offerType)
            .andThen(shoppingListOfferManager.addDomainOffer(offerView).onErrorComplete())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { isOfferActivationPending = true }
            .doOnComplete {
                lastActivatedOffer = offerView
                isOfferActivationPending = false
            }
            .doOnError {
                isOfferActivationPending = false
                // isEmptyState reads isOfferActivationPending, so the empty state must be
                // re-evaluated once the pending flag drops.
                notifyPropertyChanged(BR.emptyState)
            }
            // animation failures are logged and ignored
            .andThen(buildOfferCompletable(offer, imageBounds).onErrorComplete {
                Timber.e(it, "[OFFER] animation error")
                true
            })
            .subscribe({
                Timber.d("Offer id=%s was activated", offerView.id)

                // Reached only after activation and the animation (or its swallowed error)
                // complete, so the intro check and the refresh follow each successful activation.
                showActivatedOfferDialogUseCase.showIntroIfNeeded()
                    .subscribe()
                    .disposeOnDestroy()

                refreshOffers()
            }, {
                Timber.e(it, "Failed to activated offer id=%s", offerView.id)

                dialogManager.showErrorDialog(OfferActivationError)
                    .subscribe()
                    .disposeOnDestroy()
            })
            .disposeOnDestroy()
    }

    private fun buildOfferCompletable(offer: ActivableOfferItemViewModel, imageBounds: IntArray): Completable =
        if (isFeatureEnabled) {
            animateActivation(offer.item, imageBounds)
        } else {
            // indexOf compares row objects and gives -1 if the clicked row is no longer in
            // listItems. For example, the third row with two activated offers calls
            // animateOfferAt(2, 2).
            val offerIndex = listItems.indexOf(offer)
            content?.animateOfferAt(offerIndex, activatedOffersCount)
                ?: Completable.complete()
        }

    /**
     * Only re-notifies bindings and changes no data. Because the method is open, an override can
     * reload offers before calling it.
     */
    protected open fun refreshOffers() {
        notifyPropertyChanged(BR.activatedOffersCount)
        notifyPropertyChanged(BR.expandCollapseVisible)
        notifyPropertyChanged(BR.actionsLabel)
        notifyPropertyChanged(BR.alwaysSameAvailable)
        notifyPropertyChanged(BR.activatedOfferItems)
        notifyPropertyChanged(BR.emptyState)
    }

    /**
     * The header's action button: opens the store (chain) selection for this tab's retail groups.
     */
    fun onActionClicked() {
        // Each retail group is mapped to its chain id, so the selector receives ids rather than
        // groups.
        offersFeatureCallbacks.onRetailSelectorClick(baseRetailGroups.map { it.toChain().id })
    }

    /**
     * Opens the details of [offer], with [offers] as the ids of the surrounding offers.
     */
    fun navigateToOffer(offers: List<String>, offer: ActivableOfferItem) {
        offersNavigator.openOfferDetails(offers, offer.id, offerType)
    }

    /**
     * Recomputed on every read: with analytics enabled it is five groups, otherwise the single
     * BRUGSENI group.
     */
    override val baseRetailGroups: Set<RetailGroup> get() = if (AppInfo.isAnalyticsEnabled) {
        setOf(RetailGroup.KVICKLY, RetailGroup.SUPER_BRUGSEN, RetailGroup.IRMA, RetailGroup.DAGLI_BRUGSEN,
            RetailGroup.FAKTA)
    } else {
        setOf(RetailGroup.BRUGSENI)
    }

    protected fun handleSyncError(throwable: Throwable) {
        Timber.e(throwable, "Failed to sync personal/activate offers")

        // The error is always logged, but the dialog appears only when at least one list is empty.
        // For example, 4 available and 0 activated shows it, while 4 and 2 does not.
        if (availableOffers.isEmpty() || activatedItems.isEmpty()) {
            dialogManager.showErrorDialog(GenericDataLoadError)
                .subscribe()
                .disposeOnDestroy()
        }
    }

    protected fun toActivatedItems(activated: List<ActivatedOfferWrapper>): List<ActivatedOfferItem> {
        // Uses the default position 0, so these items report no position and are never sentinels.
        return activated.map { ActivatedOfferItem(this, it) }
    }

    protected fun buildItems(
        available: List<ActivableOfferItem>,
        infoCards: List<InfoCard>
    ): List<DiffableItem> {
        val listItems = mutableListOf<DiffableItem>()
        // Every row's click handler captures this full id list, so each row passes the ids of all
        // available offers, in list order, to navigateToOffer.
        val offers = available.map { it.id }

        for (offer in available) {
            listItems.add(
                element = ActivableOfferItemViewModel(
                    onActivateOfferClicked = ::onActivateOfferClicked,
                    onItemClickedListener = { navigateToOffer(offers, offer) },
                    activateButtonText = getOfferLabel(offer),
                    item = offer
                )
            )
        }

        // Info cards are appended after the offers only when there is at least one offer. With no
        // offers the result is empty even if cards exist.
        if (listItems.isNotEmpty()) {
            for (infoCard in infoCards) {
                listItems.add(
                    InfoCardItem(infoCard) {
                        // Clicks on a card without a ctaUrl, or while no content is attached, do
                        // nothing.
                        infoCard.ctaUrl?.let { url -> content?.navigateTo(UrlNavTarget(url)) }
                    }
                )
            }
        }

        // Returns a separate read-only list, so later changes to the builder list do not reach
        // items.
        return listItems.toList()
    }

    interface CommandHandler : OverlayCommands {
        /**
         * Animates the activation of [offer], starting from the original bounds of its image.
         *
         * @param offer offer to animate transition for
         * @param imageBounds original bounds of the offer
         */
        fun animateOfferActivation(offer: DomainOffer?, imageBounds: IntArray): Completable

        /**
         * Animates the offer at [offerIndex]
         *
         * @param offerIndex index of the new offer
         * @param offerCount number of existing offers
         */
        fun animateOfferAt(offerIndex: Int, offerCount: Int): Completable
    }
}
