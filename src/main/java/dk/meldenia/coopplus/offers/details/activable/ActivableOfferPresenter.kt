/*
 * Drives the detail screen for one activable offer, either personal or campaign, and binds its
 * state to the view. When activate() runs, it starts a refresh, combines the offer stream with the
 * activated-offers stream, and picks the activated entry whose id matches the offer.
 * applyOfferLoaded then stores that offer and entry and notifies the bindings, and createViewState
 * turns them into an Opened or Activated state. An activate click runs the activation, adds the
 * offer to the shopping list and shows an intro dialog. The pending flag it sets is cleared on
 * error or when a changed usage entry arrives.
 */
package dk.meldenia.coopplus.offers.details.activable

import dk.meldenia.coopplus.core.arch.dialogs.DialogPresenter
import dk.meldenia.coopplus.core.auth.user.UserSession
import dk.meldenia.coopplus.core.error.GenericDataLoadError
import dk.meldenia.coopplus.core.resources.StringResolver
import dk.meldenia.coopplus.offers.BindingIds
import dk.meldenia.coopplus.offers.OfferActivationError
import dk.meldenia.coopplus.offers.OffersTracker
import dk.meldenia.coopplus.offers.R
import dk.meldenia.coopplus.offers.data.ShoppingListOfferAdapter
import dk.meldenia.coopplus.offers.analytics.OffersRouter
import dk.meldenia.coopplus.offers.base.OfferViewModel
import dk.meldenia.coopplus.offers.domain.OffersRepository
import dk.meldenia.coopplus.offers.domain.usecases.IntroDialogController
import dk.meldenia.coopplus.offers.domain.usecases.OfferActivator
import dk.meldenia.coopplus.offers.domain.usecases.OfferDetailLoader
import dk.meldenia.coopplus.offers.domain.usecases.OfferDetailsUseCase
import dk.meldenia.coopplus.offers.domain.usecases.OfferItemMatcher
import dk.meldenia.coopplus.offers.domain.usecases.OffersCount
import dk.meldenia.coopplus.offers.domain.usecases.PersonalOffersRefresh
import dk.meldenia.coopplus.offers.domain.usecases.RefreshOffersUseCase
import dk.meldenia.coopplus.offers.domain.usecases.StoreOffersZipper
import dk.meldenia.coopplus.offers.domain.models.ActivableOfferItem
import dk.meldenia.coopplus.offers.domain.models.ActivableOfferType
import dk.meldenia.coopplus.offers.domain.models.ActivableOfferType.CAMPAIGN
import dk.meldenia.coopplus.offers.domain.models.ActivableOfferType.PERSONAL
import dk.meldenia.coopplus.offers.domain.models.ActivatedOfferItem
import dk.meldenia.coopplus.offers.domain.models.ActivatedOfferWrapper
import dk.meldenia.coopplus.offers.domain.models.DomainOffer
import dk.meldenia.coopplus.offers.views.OfferActivationState
import dk.meldenia.coopplus.offers.personalOfferActivateButtonText
import dk.meldenia.coopplus.offers.campaignOfferActivateButtonText
import dk.meldenia.coopplus.core.arch.commands.OverlayCommands
import io.brivafen.utils.bindable
import io.brivafen.utils.createBindableFields
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.subscribeBy
import timber.log.Timber

/**
 * The first four constructor values go to the base class; offerId and offerType must be assigned
 * before activate() is called.
 */
class ActivableOfferPresenter(
    offerRepository: OffersRepository,
    userRepository: UserSession,
    stringResources: StringResolver,
    offersNavigator: OffersRouter,
    private val shoppingListOfferManager: ShoppingListOfferAdapter,
    private val dialogManager: DialogPresenter,
    private val getPersonalActivatedOffersUseCase: StoreOffersZipper,
    private val getPersonalOfferUseCase: OfferDetailsUseCase,
    private val syncPersonalOffersUseCase: PersonalOffersRefresh,
    private val getCampaignActivatedOffersUseCase: OfferItemMatcher,
    private val getCampaignOfferUseCase: OfferDetailLoader,
    private val syncCampaignOffersUseCase: RefreshOffersUseCase,
    private val activateOfferUseCase: OfferActivator,
    private val getPersonalActivatedOffersMaxCountUseCase: OffersCount,
    private val showActivatedOfferDialogUseCase: IntroDialogController,
    private val trackingManager: OffersTracker
) : OfferViewModel<OverlayCommands, ActivableOfferItem>(offerRepository, offersNavigator, userRepository, stringResources) {

    /**
     * activate() throws IllegalStateException when offerId is unset; reading offerType while unset
     * throws UninitializedPropertyAccessException instead.
     */
    lateinit var offerId: String
    lateinit var offerType: ActivableOfferType

    /**
     * The delegate receives both the campaignName and viewState binding ids, and the campaign
     * button text in createViewState is built from this name.
     */
    private var campaignName: String by createBindableFields(initialValue = "", bindableFieldIds = intArrayOf(BindingIds.campaignName, BindingIds.viewState))
    /**
     * Backing value for backgroundUrl; it is only exposed for CAMPAIGN offers.
     */
    private var _campaignBackground: String? by bindable(initialValue = null, BindingIds.backgroundUrl)

    /**
     * Set to true when the activation chain is subscribed; the success path leaves it true until
     * applyOfferLoaded receives a changed usage for the same offer.
     */
    var isOfferActivationRequestPending: Boolean by bindable(initialValue = false, BindingIds.offerActivationRequestPending)
        private set

    /**
     * Set from the isShoppingList navigation argument: it picks the by-id lookups in getOfferPair.
     */
    var isShoppingList = false
    /**
     * Read by onClickAction each time it is accessed, so changing it takes effect on the next
     * read.
     */
    var backDisabled = false

    /**
     * The activated entry whose id matches the offer, or null when no entry matches; null makes
     * createViewState return Opened.
     */
    private var usage: ActivatedOfferItem? = null
    private var offerCount = 0
    /**
     * Lets loadCampaignInfo subscribe only once per activate() call, even though the offer stream
     * can emit many times.
     */
    private var isCampaignInfoLoaded = false

    /**
     * Each call starts a new refresh; refresh errors go to handlePermanentFailure, and the
     * subscription is disposed when the presenter goes inactive.
     */
    private fun syncOfferData(offerType: ActivableOfferType) {
        val sync = when (offerType) {
            ActivableOfferType.PERSONAL -> syncPersonalOffersUseCase.refreshPersonalOffers()
            ActivableOfferType.CAMPAIGN -> syncCampaignOffersUseCase.refreshOffers()
        }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onError = ::handlePermanentFailure)

        sync.disposeOnInactive()
    }

    /**
     * Runs from doOnNext, so every emission of the offer stream is tracked again, not only the
     * first.
     */
    private fun trackOfferView(offer: DomainOffer) {
        if (offerType == PERSONAL) {
            trackingManager.trackOfferDetailsViewed(offer)
        } else {
            trackingManager.trackOfferShown(offer)
        }
    }

    /**
     * Does nothing while no offer is loaded. onErrorComplete makes a shopping-list failure
     * complete quietly, so only an activation failure reaches the error branch.
     */
    private fun activateOffer() {
        offer?.let { offer ->
            trackingManager.trackOfferDetailOpened(offer, offerType)

            activateOfferUseCase.activateOffer(offer, offerType)
                .andThen(shoppingListOfferManager.addDomainOffer(offer).onErrorComplete())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { isOfferActivationRequestPending = true }
                .subscribe({
                    // The pending flag is not cleared here; the usage update that follows through
                    // applyOfferLoaded clears it.
                    showActivatedOfferDialogUseCase.showIntroIfNeeded().subscribe().disposeOnDestroy()
                }, { error ->
                    Timber.e(error, "Failed to activated offer id=%s", offer.id)
                    // Clearing the flag on failure re-enables the pending binding before the
                    // OfferActivationError dialog is shown.
                    isOfferActivationRequestPending = false

                    dialogManager.showErrorDialog(OfferActivationError).subscribe().disposeOnDestroy()
                })
                .disposeOnDestroy()
        }
    }

    /**
     * A campaign offer with a null reference leaves the previous name and background in place.
     */
    private fun loadCampaignInfo() {
        offerRepository.currentOffer
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { campaignOffer ->

                campaignOffer.reference?.let { ref ->
                    campaignName = ref.name
                    _campaignBackground = ref.detailBackgroundUrl
                }
            }
            .disposeOnInactive()
    }

    /**
     * Returns null for PERSONAL offers no matter what value _campaignBackground holds.
     */
    val backgroundUrl: String?
        get() = when (offerType) {
            PERSONAL -> null
            CAMPAIGN -> _campaignBackground
        }

    private fun getOfferTitle(): String {
        return offer?.priceLabel.orEmpty()
    }

    /**
     * Empty text when no usage entry exists; otherwise the used-up check picks between the two
     * strings.
     */
    private fun getUsageStatusText(): String {
        return when {
            usage == null -> ""
            isUsedUp -> stringResources.getString(R.string.offers_already_used)
            else -> stringResources.getString(R.string.offers_ready_in_store)
        }
    }

    /**
     * A usagesMax of -1 means unlimited. For example, usagesMax 3 with usagesRemaining 2 gives the
     * plural string for quantity 2. The used-up branch comes first, but isUsedUp is already false
     * when usagesMax is -1.
     */
    private fun getUsageText(): String {
        return when {
            usage == null -> ""
            isUsedUp -> stringResources.getString(R.string.offers_more_offers_next_week)
            usage!!.usagesMax == -1L -> stringResources.getString(R.string.offers_usable_unlimited)
            else -> stringResources.getQuantityString(R.plurals.offers_usable_amount, usage!!.usagesRemaining)
        }
    }

    /**
     * Starts a refresh as a side effect before returning the stream, so every subscription also
     * triggers a refresh.
     */
    private fun getOfferPair(): Observable<Pair<ActivableOfferItem, List<ActivatedOfferWrapper>>> {
        syncOfferData(offerType)

        // isShoppingList picks the other lookup call for each type. Both branches pair the offer stream
        // with the activated-offers stream.
        if (isShoppingList) {
            return when (offerType) {
                PERSONAL -> {
                    Observables.combineLatest(
                        getPersonalOfferUseCase.observeOfferById(offerId)
                            .doOnNext(::trackOfferView),
                        getPersonalActivatedOffersUseCase.observeStoreOffers()
                    )
                }
                CAMPAIGN -> {
                    Observables.combineLatest(
                        getCampaignOfferUseCase.loadPersonalOffer(offerId)
                            .doOnNext(::trackOfferView),
                        getCampaignActivatedOffersUseCase.matchOffers()
                    )
                }
            }
        } else {
            return when (offerType) {
                PERSONAL -> {
                    Observables.combineLatest(
                        getPersonalOfferUseCase.observeOffer(offerId)
                            .doOnNext(::trackOfferView),
                        getPersonalActivatedOffersUseCase.observeStoreOffers()
                    )
                }
                CAMPAIGN -> {
                    Observables.combineLatest(
                        getCampaignOfferUseCase.loadCampaignOffer(offerId)
                            .doOnNext(::trackOfferView),
                        getCampaignActivatedOffersUseCase.matchOffers()
                    )
                }
            }
        }
    }

    /**
     * Handles both refresh errors and stream errors. It always logs, but only shows the error
     * dialog and pops the back stack when no offer has been loaded yet.
     */
    private fun handlePermanentFailure(error: Throwable) {
        Timber.e(error, "Failed to bind Offer id=%s", offerId)

        // Don't overlay an error dialog if an offer was present.
        if (offer != null) return

        dialogManager.showErrorDialog(GenericDataLoadError)
            .subscribe {

                // Runs when the dialog emits, so the screen leaves only after the dialog reports
                // back.
                offersNavigator.shouldPopBackStack()
            }
            .disposeOnDestroy()
    }

    /**
     * Mirrors the offer's isOfferActivable flag and is false when no offer is loaded;
     * createViewState uses it as the button's enabled state.
     */
    private val isActivated
        get() = offer?.isOfferActivable ?: false

    /**
     * Examples: usagesMax 5 with usagesRemaining 0 is true; usagesMax -1 with usagesRemaining 0 is
     * false; a null usage is false.
     */
    private val isUsedUp
        get() = (usage != null && usage!!.usagesMax != -1L) && usage?.usagesRemaining == 0L

    /**
     * Old and new values are compared with equals. A different offer refreshes every binding. The
     * same offer with a different usage clears the pending flag and refreshes viewState only. If
     * both are unchanged, nothing is notified.
     */
    private fun applyOfferLoaded(offer: ActivableOfferItem, usage: ActivatedOfferItem?) {
        val oldOffer = this.offer
        val oldUsage = this@ActivableOfferPresenter.usage

        this.offer = offer
        this@ActivableOfferPresenter.usage = usage

        if (oldOffer != offer) notifyChange()
        else if (oldUsage != usage) {
            if (isOfferActivationRequestPending) {
                isOfferActivationRequestPending = false
            }
            notifyPropertyChanged(BindingIds.viewState)
        }
    }

    /**
     * While back is disabled, clicking runs the empty lambda instead of the inherited action.
     */
    override val onClickAction: () -> Unit
        // An empty action takes away the click action while back is disabled.
        get() = if (backDisabled) ({}) else super.onClickAction

    /**
     * With no usage, the state is Opened and the button text depends on the offer type; with a
     * usage entry, the state is Activated and reports whether uses remain.
     */
    fun createViewState(): OfferActivationState {
        return when {
            usage == null -> {
                when (offerType) {
                    PERSONAL -> {
                        val isActivated = isActivated

                        // The personal button text takes the count from getOffersCount; a fixed
                        // string is used when no offer is loaded yet.
                        val activateBtnText = offer?.let { offer ->
                            offer.personalOfferActivateButtonText(
                                stringResources,
                                getPersonalActivatedOffersMaxCountUseCase.getOffersCount()
                            )
                        } ?: stringResources.getString(R.string.offers_personal_activate_button)

                        // The price label, or an empty string when there is no offer.
                        val title = getOfferTitle()

                        OfferActivationState.Opened(
                            isEnabled = isActivated,
                            actionText = activateBtnText,
                            info = title
                        )
                    }
                    CAMPAIGN -> {
                        val isActivated = isActivated

                        // The campaign text is built from campaignName, which stays empty until
                        // loadCampaignInfo sets it; the personal fallback string is used when no
                        // offer is loaded.
                        val activateBtnText = offer?.let { offer ->
                            offer.campaignOfferActivateButtonText(
                                stringResources = stringResources,
                                campaignName = campaignName
                            )
                        } ?: stringResources.getString(R.string.offers_personal_activate_button)

                        OfferActivationState.Opened(
                            isEnabled = isActivated,
                            actionText = activateBtnText,
                            info = null
                        )
                    }
                }
            }
            else -> {
                // Example: usagesMax 2 with usagesRemaining 0 gives isAvailable false and the
                // already-used texts.
                val isEnabled = !isUsedUp
                val title = getUsageStatusText()
                val detail = getUsageText()

                OfferActivationState.Activated(
                    isAvailable = isEnabled,
                    descriptionText = title,
                    usageText = detail
                )
            }
        }
    }

    fun onActivateClick() {
        activateOffer()
    }

    /**
     * Returns a string resource id rather than a count; validityTextRes exposes it.
     */
    fun getOfferCount(): Int {
        return R.string.offer_ribbon_today
    }

    /**
     * False when no offer is loaded or when isSaved is false.
     */
    override val isCollapsible: Boolean
        get() = offer?.isSaved == true

    override val validityTextRes: Int
        get() = getOfferCount()

    /**
     * The precondition check comes before super.activate(), so an unset offerId fails before any
     * base-class activation runs.
     */
    override fun activate() {
        if (!::offerId.isInitialized) {
            throw IllegalStateException("Activable OfferId must be set before `onActive()`")
        }

        super.activate()

        // Resetting the guard lets campaign info load again each time the presenter becomes
        // active.
        isCampaignInfoLoaded = false
        getOfferPair()
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {

                // isLoading is set when the stream is subscribed and cleared on every emission; an
                // error does not clear it.
                isLoading = true
            }
            .doOnNext {

                // Campaign info is loaded only after the first pair arrives, and only for CAMPAIGN
                // offers.
                if (offerType == CAMPAIGN && !isCampaignInfoLoaded) {
                    isCampaignInfoLoaded = true
                    loadCampaignInfo()
                }

                isLoading = false
            }
            .subscribe({ (offer, usages) ->
                val activatedItem = usages.firstOrNull { usage ->
                    usage.activatedOfferItem.id == offer.id
                }?.activatedOfferItem

                offerCount = usages.size

                // activatedItem is the first activated entry with the same id as the offer, or
                // null when none matches.
                applyOfferLoaded(offer, activatedItem)
            }, { handlePermanentFailure(it) })
            .disposeOnInactive()
    }
}
