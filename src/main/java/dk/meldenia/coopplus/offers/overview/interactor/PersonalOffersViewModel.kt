/*
 * Drives the personal offers tab by loading personal offers, the activated offers and the personal
 * info cards, then turning them into list items, activated slots and header texts. Work starts in
 * onTransitionFinished: if CouponFeature is on, syncOffers refreshes offers and info cards, and
 * only after both succeed does observeOffers begin combining the three streams. Each combined
 * emission goes through onOffersLoaded, which overwrites the shared available, activated and item
 * state and then calls refreshOffers. The getters derived from that state read whatever was loaded
 * last. The activation limit is fetched again from OffersCount on every read.
 */
package dk.meldenia.coopplus.offers.overview.interactor

import dk.meldenia.coopplus.core.arch.dialogs.DialogPresenter
import dk.meldenia.coopplus.core.arch.helpers.ColorResources
import dk.meldenia.coopplus.core.auth.user.UserSession
import dk.meldenia.coopplus.core.features.FeatureToggles
import dk.meldenia.coopplus.core.prefs.StorePreferences
import dk.meldenia.coopplus.core.resources.StringResolver
import dk.meldenia.coopplus.offers.OffersTracker
import dk.meldenia.coopplus.offers.R
import dk.meldenia.coopplus.offers.data.ShoppingListOfferAdapter
import dk.meldenia.coopplus.offers.data.core.OfferPreferences
import dk.meldenia.coopplus.offers.analytics.OfferSelectionActions
import dk.meldenia.coopplus.offers.analytics.OffersRouter
import dk.meldenia.coopplus.offers.domain.CouponFeature
import dk.meldenia.coopplus.offers.domain.OffersRepository
import dk.meldenia.coopplus.offers.domain.models.ActivableOfferItem
import dk.meldenia.coopplus.offers.domain.models.ActivableOfferType
import dk.meldenia.coopplus.offers.domain.models.ActivatedOfferWrapper
import dk.meldenia.coopplus.offers.domain.models.DomainOffer
import dk.meldenia.coopplus.offers.domain.models.OfferItemType
import dk.meldenia.coopplus.offers.domain.model.InfoCard
import dk.meldenia.coopplus.offers.domain.model.InfoCardsProvider
import dk.meldenia.coopplus.offers.domain.model.InfoCardsRefresher
import dk.meldenia.coopplus.offers.domain.usecases.IntroDialogController
import dk.meldenia.coopplus.offers.domain.usecases.OfferActivator
import dk.meldenia.coopplus.offers.domain.usecases.OfferListLoader
import dk.meldenia.coopplus.offers.domain.usecases.OffersCount
import dk.meldenia.coopplus.offers.domain.usecases.PersonalOffersRefresh
import dk.meldenia.coopplus.offers.domain.usecases.StoreOffersZipper
import dk.meldenia.coopplus.offers.overview.activable.ActivableOffersViewModel
import dk.meldenia.coopplus.offers.overview.activable.ActivatedOfferItem
import dk.meldenia.coopplus.offers.personalOfferActivateButtonText
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.subscribeBy
import javax.inject.Inject
import timber.log.Timber

@Suppress("TooManyFunctions")
class PersonalOffersViewModel @Inject constructor(
    shoppingListOfferManager: ShoppingListOfferAdapter,
    featureManager: FeatureToggles,
    dialogManager: DialogPresenter,
    offersNavigator: OffersRouter,
    offersFeatureCallbacks: OfferSelectionActions,
    userPreferences: StorePreferences,
    offerPreferences: OfferPreferences,
    stringResources: StringResolver,
    colorResources: ColorResources,
    userRepository: UserSession,
    activateOfferUseCase: OfferActivator,
    getInfoCardsUseCase: InfoCardsProvider,
    showActivatedOfferDialogUseCase: IntroDialogController,
    offersRepository: OffersRepository,
    private val syncInfoCardsUseCase: InfoCardsRefresher,
    private val getPersonalOffersUseCase: OfferListLoader,
    private val getPersonalActivatedOffersUseCase: StoreOffersZipper,
    private val syncPersonalOffersUseCase: PersonalOffersRefresh,
    private val getPersonalActivatedOffersMaxCountUseCase: OffersCount,
    private val trackingManager: OffersTracker
) : ActivableOffersViewModel(
    shoppingListOfferManager,
    featureManager,
    dialogManager,
    offersNavigator,
    offersFeatureCallbacks,
        activateOfferUseCase,
        getInfoCardsUseCase,
        showActivatedOfferDialogUseCase,
    offersRepository,
    userPreferences,
    offerPreferences,
    stringResources,
    colorResources,
    userRepository
) {
    override val offerType = ActivableOfferType.PERSONAL

    /**
     * Resolved once, when the view model is constructed.
     */
    private val textColor = colorResources.getColor(R.color.text_color_grey)

    /**
     * Not cached: each call asks the use case again, so one getter can read it several times.
     */
    private fun getMaxActivatedOffers() = getPersonalActivatedOffersMaxCountUseCase.getOffersCount()

    private var offersLoaded = false

    /**
     * Becomes true in onTransitionFinished and is never reset; isOfferShown exposes it.
     */
    private var transitionFinished = false

    /**
     * Example: a maximum of 3 with 1 activated gives 2. It goes negative if the count exceeds the
     * maximum, but screenTitle uses it only after ruling out count >= maximum.
     */
    private fun getRemainingActivationSlots() = getMaxActivatedOffers() - activatedOffersCount


    /**
     * Runs inside the combineLatest combiner, so it runs on the thread of whichever source
     * emitted, before the switch to the main thread.
     */
    private fun onOffersLoaded(
        offers: List<ActivableOfferItem>,
        activatedOffers: List<ActivatedOfferWrapper>,
        headers: List<InfoCard>
    ) {
        availableOffers = offers
        activatedItems = toActivatedItems(activatedOffers)
        // The count is taken from the converted list, so it always agrees with the activated items
        // that activatedOfferItems starts with.
        activatedOffersCount = activatedItems.size
        items = buildItems(offers, headers)
        refreshOffers()
    }

    /**
     * activatedOfferItems includes empty slots, so with a maximum of 3 and nothing activated it
     * has 3 entries and passes the size check even in the empty state.
     */
    override val isActivationEnabled: Boolean
        get() = isMember && (!isEmptyState || activatedOfferItems.size > 1) && !isFeatureEnabled

    override val hasOffers: Boolean
        get() = !isMember

    override val isOfferShown: Boolean
        get() = transitionFinished

    override fun bindOffer(offer: DomainOffer?) {
        // A null offer is not tracked.
        offer?.let(trackingManager::trackPersonalOfferSelected)
    }

    override fun onTransitionFinished() {
        transitionFinished = true
        // With the feature off, observeOffers is not started from here; only the progress
        // indicator is cleared.
        if (featureManager.isEnabled(CouponFeature)) {
            syncOffers()
        } else {
            setInProgress(false)
        }
    }

    /**
     * combineLatest first emits once each of the three sources has emitted, then again on every
     * later emission from any of them. The retail group arguments are read only when this is
     * called, so a change needs a new call.
     */
    protected fun observeOffers() {
        val offerLoader =
            getPersonalOffersUseCase.loadOffers(baseRetailGroups, getEnabledRetailGroups(), selectedRetailGroup)
        val offers = Observables
            .combineLatest(
                offerLoader,
                getPersonalActivatedOffersUseCase.observeStoreOffers(),
                getInfoCardsUseCase.observeInfoCards(OfferItemType.PERSONAL)
            ) { offer, activated, headers ->
                onOffersLoaded(offer, activated, headers)
            }.observeOn(AndroidSchedulers.mainThread())
            .doOnNext {
                // Runs on the main thread because it follows observeOn.
                setInProgress(false)
                offersLoaded = true
            }

        // On failure, progress is cleared, the error is logged and then passed to handleSyncError.
        // The subscription is disposed by disposeOnInactive.
        offers.subscribeBy(onError = {
            setInProgress(false)
            Timber.e(it, "Failed to get personal offers")
            handleSyncError(it)
        }).disposeOnInactive()
    }

    protected fun syncOffers() {
        // Subscribes to both refreshes and delays any error until both have finished. If either
        // fails, observeOffers is not started and the error callback runs instead.
        Completable.mergeArrayDelayError(
            syncPersonalOffersUseCase.refreshPersonalOffers(),
            syncInfoCardsUseCase.refresh()
        )
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { setInProgress(true) }
            .subscribe({
                observeOffers()
            }, {
                setInProgress(false)
                Timber.e(it, "Couldn't sync Offers")
                handleSyncError(it)
            })
            .disposeOnInactive()
    }

    override fun getTitle(): String {
        // Members get the empty-list text and non-members get the freemium body text.
        val stringRes = when (isMember) {
            true -> stringResources.getString(R.string.offers_personal_empty_list)
            false -> stringResources.getString(R.string.freemium_offers_personal_body)
        }
        return stringRes
    }

    fun getTrackingProperties() = trackingManager.personalOffersProperties()

    override fun getOfferLabel(offer: ActivableOfferItem): String {
        // The current limit is passed so the button text can depend on it.
        return offer.personalOfferActivateButtonText(stringResources, getMaxActivatedOffers())
    }

    // Activated offers followed by empty slots up to the maximum count
    override val activatedOfferItems: List<ActivatedOfferItem> get() {
        val activated = activatedItems
        // Slot positions continue after the activated items. Example: 1 activated with a maximum
        // of 3 gives the range 2..3, so empty slots at positions 2 and 3. When activated items
        // reach or exceed the maximum, the range is empty and no slots are added.
        val emptySlots = (activatedItems.size + 1..getMaxActivatedOffers()).map {
            ActivatedOfferItem(
                this,
                activatedOfferWrapper = null,
                position = it
            )
        }
        return activated + emptySlots
    }

    override val screenTitle: String get() {
        // The cases are checked in order. The limit check comes before the zero check, so a limit
        // of 0 shows the max-activated text.
        return when {
            !isMember -> ""
            activatedOffersCount >= getMaxActivatedOffers() -> {
                stringResources.getString(R.string.offers_personal_max_activated)
            }
            activatedOffersCount == 0 -> {
                stringResources.getStringFormatted(
                    R.string.offers_personal_0_activated,
                    getMaxActivatedOffers()
                )
            }
            else -> {
                // Example: 1 activated with a maximum of 3 fills in 1 and 2.
                stringResources.getStringFormatted(
                    R.string.offers_personal_1_activated,
                    activatedOffersCount,
                    getRemainingActivationSlots()
                )
            }
        }
    }

    override val offersCount: Int get() = textColor

    override val campaignTitle: String get() {
        // With no last activated offer the title is empty; a missing catalogue name is passed to
        // the formatter as null.
        val activated = lastActivatedOffer
        return if (activated != null) {
            stringResources.getStringFormatted(
                R.string.offers_personal_activated_in_store,
                activated.catalogue?.name
            )
        } else {
            ""
        }
    }
}
