/*
 * Drives the campaign offers tab. It refreshes campaign offers and info cards, then combines the
 * offer stream, the matched activated offers and the campaign info cards into list items and an
 * empty-state message. syncOffers must complete before observeOffers subscribes, and onViewReady
 * always starts a sync, while onTransitionFinished does so only with the banner feature on. With
 * that feature on, a campaign stream also replaces the campaign name, background and overlay
 * color, which titles, labels and messages then read. campaignStores is filled from the loaded
 * offers and feeds both the saved chain filter and the empty-state text.
 */
package dk.meldenia.coopplus.offers.overview.campaign

import android.graphics.Typeface
import android.text.SpannableString
import android.text.style.StyleSpan
import androidx.annotation.ColorInt
import dk.meldenia.coopplus.core.arch.dialogs.DialogPresenter
import dk.meldenia.coopplus.core.arch.helpers.ColorResources
import dk.meldenia.coopplus.core.auth.user.UserSession
import dk.meldenia.coopplus.core.features.FeatureToggles
import dk.meldenia.coopplus.core.prefs.StorePreferences
import dk.meldenia.coopplus.core.resources.StringResolver
import dk.meldenia.coopplus.core.utils.extensions.withAlpha
import dk.meldenia.coopplus.offers.BindingIds
import dk.meldenia.coopplus.offers.OffersTracker
import dk.meldenia.coopplus.offers.R
import dk.meldenia.coopplus.offers.analytics.OfferSelectionActions
import dk.meldenia.coopplus.offers.analytics.OffersRouter
import dk.meldenia.coopplus.offers.campaignOfferActivateButtonText
import dk.meldenia.coopplus.offers.data.ShoppingListOfferAdapter
import dk.meldenia.coopplus.offers.data.core.OfferPreferences
import dk.meldenia.coopplus.offers.domain.BannerFeature
import dk.meldenia.coopplus.offers.domain.OffersRepository
import dk.meldenia.coopplus.offers.domain.model.InfoCard
import dk.meldenia.coopplus.offers.domain.model.InfoCardsProvider
import dk.meldenia.coopplus.offers.domain.model.InfoCardsRefresher
import dk.meldenia.coopplus.offers.domain.models.ActivableOfferItem
import dk.meldenia.coopplus.offers.domain.models.ActivableOfferType
import dk.meldenia.coopplus.offers.domain.models.ActivatedOfferWrapper
import dk.meldenia.coopplus.offers.domain.models.AppKupCampaignItem
import dk.meldenia.coopplus.offers.domain.models.AppKupCampaignWithOffers
import dk.meldenia.coopplus.offers.domain.models.DomainOffer
import dk.meldenia.coopplus.offers.domain.models.OfferItemType
import dk.meldenia.coopplus.offers.domain.usecases.CombinedOffersUseCase
import dk.meldenia.coopplus.offers.domain.usecases.EpaperOffersStreamUseCase
import dk.meldenia.coopplus.offers.domain.usecases.IntroDialogController
import dk.meldenia.coopplus.offers.domain.usecases.OfferActivator
import dk.meldenia.coopplus.offers.domain.usecases.OfferItemMatcher
import dk.meldenia.coopplus.offers.domain.usecases.RefreshOffersUseCase
import dk.meldenia.coopplus.offers.overview.activable.ActivatedOfferItem
import dk.meldenia.coopplus.offers.overview.activable.ActivableOffersViewModel
import dk.meldenia.coopplus.stores.factory.Chain
import dk.meldenia.coopplus.stores.factory.toChains
import dk.meldenia.coopplus.stores.factory.toRetailGroups
import io.brivafen.utils.bindable
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.subscribeBy

class CampaignOffersViewModel(
        shoppingListOfferManager: ShoppingListOfferAdapter,
        featureManager: FeatureToggles,
        dialogManager: DialogPresenter,
        offersNavigator: OffersRouter,
        offersFeatureCallbacks: OfferSelectionActions,
        userPreferences: StorePreferences,
        offerPreferences: OfferPreferences,
        stringResources: StringResolver,
        userRepository: UserSession,
        activateOfferUseCase: OfferActivator,
        getInfoCardsUseCase: InfoCardsProvider,
        showActivatedOfferDialogUseCase: IntroDialogController,
        offersRepository: OffersRepository,
        private val colorResources: ColorResources,
        private val syncInfoCardsUseCase: InfoCardsRefresher,
        private val getCampaignOffersUseCase: CombinedOffersUseCase,
        private val getCampaignActivatedOffersUseCase: OfferItemMatcher,
        private val syncCampaignOffersUseCase: RefreshOffersUseCase,
        private val getCampaignUseCase: EpaperOffersStreamUseCase,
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
    override val offerType: ActivableOfferType = ActivableOfferType.CAMPAIGN
    /**
     * Appended after the real activated items in activatedOfferItems, so that list always holds at
     * least one entry; the null offer and -1 belong only to this trailing entry.
     */
    private val emptyOfferItem = ActivatedOfferItem(this, null, -1)

    var emptyStateMessage: CharSequence? by bindable(null, BindingIds.emptyStateMessage)
        private set

    /**
     * The campaign tab's empty-state text is the campaign-specific message built in updateEmptyState.
     */
    override fun getTitle(): CharSequence? = emptyStateMessage

    override val hasOffers: Boolean = false

    @ColorInt
    private val activatedColor = colorResources.getColor(R.color.white)
    /**
     * Holds the generic campaign page title until applyCampaign sets the real name; screenTitle,
     * getOfferLabel and every empty-state message format with whichever value is current.
     */
    private var campaignName: String by bindable(
        stringResources.getString(R.string.offers_campaign_page_title),
        BindingIds.campaignName
    )
    /**
     * Distinct non-null catalogues of the loaded offers, in order of first appearance; empty until
     * the first load.
     */
    private var campaignStores: List<Chain> = emptyList()
    private var isSynced: Boolean = false

    /**
     * Because activatedOfferItems always ends with the placeholder, a size above 1 means at least
     * one real activated offer. Outside the empty state activation is allowed, inside it needs one
     * activated offer, and in both cases the feature flag must be off.
     */
    override val isActivationEnabled: Boolean
        get() =
            (!isEmptyState || activatedOfferItems.size > 1) && !isFeatureEnabled
    /**
     * True only in the empty state and when every campaign store's retail group is already in the
     * saved filter.
     */
    override val isOfferShown: Boolean
        get() = isEmptyState && allCampaignStoresActivated()

    override fun onViewReady() {
        // This is the union of enabled groups and campaign stores, with duplicates removed by
        // toChains. Their ids become the saved chain filter before syncing.
        val campaignRetailGroups = (getEnabledRetailGroups() + campaignStores.toRetailGroups()).toChains()
            .map { it.id }
        // Because campaignStores is empty before the first load, the first call saves only the
        // enabled groups; later calls also include the campaign stores found since.
        userPreferences.setFilteredOffersChainIds(campaignRetailGroups.toSet())
        syncOffers()
    }

    override fun bindOffer(offer: DomainOffer?) {
        // Only non-null offers are tracked; nothing else happens when an offer is bound.
        offer?.let(trackingManager::trackAppKupSelected)
    }

    /**
     * With the banner feature off, only the progress indicator is cleared, and neither the
     * campaign nor the offers are loaded here.
     */
    override fun onTransitionFinished() {
        if (featureManager.isEnabled(BannerFeature)) {
            observeCampaign()
            syncOffers()
        } else {
            setInProgress(false)
        }
    }

    private fun observeCampaign() {
        val disposable = getCampaignUseCase.offerStream
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { optionalCampaign ->
                    val campaign = optionalCampaign.orNull()
                    // Empty optionals are skipped, so the last applied campaign stays in place.
                    if (campaign != null) {
                        applyCampaign(campaign)
                    }
                }
        disposable.disposeOnInactive()
    }

    private fun applyCampaign(campaign: AppKupCampaignItem?) {
        @ColorInt
        val colorSecondary: Int = colorResources.getThemeColor(R.attr.colorSecondary)

        if (campaign != null) {
            campaignBackground = campaign.listBackgroundUrl
            // Without an overlay color from the campaign, the theme's secondary color passed
            // through withAlpha is used.
            overlayBackground = campaign.overlayColor ?: colorSecondary.withAlpha()
            campaignName = campaign.name
        }
    }

    /**
     * Returns false when no campaign stores are known, so a tab that has not loaded never counts
     * as fully activated.
     */
    private fun allCampaignStoresActivated(): Boolean =
        campaignStores.isNotEmpty() &&
                userPreferences.getFilteredRetailGroups().containsAll(campaignStores.toRetailGroups())

    protected fun observeOffers() {
        // combineLatest emits nothing until each of the three sources has emitted once, then
        // re-runs onCampaignOffersLoaded whenever any of them emits again.
        val sourceObservable = Observables.combineLatest(
            getCampaignOffersUseCase.observeOffers(baseRetailGroups, selectedRetailGroup),
            getCampaignActivatedOffersUseCase.matchOffers(),
            getInfoCardsUseCase.observeInfoCards(OfferItemType.CAMPAIGN)
        ) { campaignOffers: AppKupCampaignWithOffers,
            activatedOffers: List<ActivatedOfferWrapper>,
            infoCards: List<InfoCard> ->
            onCampaignOffersLoaded(campaignOffers, activatedOffers, infoCards)
        }
        val observable = sourceObservable
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext {
                    // Runs on the main thread for every combined emission, so progress clears
                    // after each reload, not only the first.
                    setInProgress(false)
                    isSynced = true
                }
        (
            observable.subscribeBy(
                onError = {
                    showFailedPlaceholder()
                    timber.log.Timber.e(it, "Failed to get campaign offers")
                }
            )
        ).disposeOnInactive()
    }

    private fun onCampaignOffersLoaded(
            campaignOffers: AppKupCampaignWithOffers,
            activatedOffers: List<ActivatedOfferWrapper>,
            infoCards: List<InfoCard>
    ) {
        availableOffers = campaignOffers.offers
        // Must be set before updateEmptyState below, which reads it to build the store list.
        campaignStores = availableOffers.groupBy { it.catalogue }.keys.filterNotNull().toList()
        activatedItems = toActivatedItems(activatedOffers)
        activatedOffersCount = activatedItems.size
        // Offers whose retail group is already in the saved filter are left out. If the built
        // items come out empty, the empty-state message is built instead.
        items = buildItems(
            availableOffers.filterNot { userPreferences.getFilteredRetailGroups().contains(it.retailGroup) }, infoCards)
        refreshOffers()
        if (items.isEmpty()) {
            updateEmptyState()
        }
    }

    private fun updateEmptyState() {
        // With stores A, B and C, storeList is "A, B", then the _and_ string, then "C"; with only
        // A it is just "A".
        if (allCampaignStoresActivated()) {
            val lastStore = campaignStores.last().name
            val storeList = if (campaignStores.size > 1) {
                campaignStores.dropLast(1)
                    .joinToString { it.name } + stringResources.getString(R.string._and_) + lastStore
            } else {
                campaignStores.joinToString { it.name }
            }
            // The format receives storeList twice. Both loops below walk campaignStores once each,
            // and the second keeps searching from where the first stopped, so it bolds the later
            // occurrences.
            val message = stringResources.getStringFormatted(
                R.string.offers_campaign_empty,
                campaignName,
                storeList,
                storeList
            )
            val spanned = SpannableString(message)

            // fromIndex only moves forward, so each name is matched after the previous match. With
            // stores A then B listed twice, the first loop bolds the first A and B, and the second
            // loop bolds the second A and B.
            var fromIndex = 0
            campaignStores.forEach {
                val startIndex = message.indexOf(it.name, startIndex = fromIndex)
                val endIndex = startIndex + it.name.length
                spanned.setSpan(
                    StyleSpan(Typeface.BOLD),
                    startIndex,
                    endIndex,
                    0
                )
                fromIndex = endIndex
            }
            campaignStores.forEach {
                val startIndex = message.indexOf(it.name, startIndex = fromIndex)
                val endIndex = startIndex + it.name.length
                spanned.setSpan(
                    StyleSpan(Typeface.BOLD),
                    startIndex,
                    endIndex,
                    0
                )
                fromIndex = endIndex
            }
            emptyStateMessage = spanned
        } else {
            // When not every campaign store is in the filter, a plain placeholder with only the
            // campaign name is shown.
            emptyStateMessage =
                    stringResources.getStringFormatted(R.string.offers_campaign_empty_list_placeholder, campaignName)
        }
    }

    override fun getOfferLabel(offer: ActivableOfferItem): String =
        offer.campaignOfferActivateButtonText(stringResources, campaignName)

    /**
     * Built on each read, and it always ends with emptyOfferItem.
     */
    override val activatedOfferItems: List<ActivatedOfferItem> get() = activatedItems + emptyOfferItem

    val trackingData: Map<String, String>
        get() = trackingManager.appKupProperties()

    /**
     * Compares counts only: when as many items are activated as offers are available, the
     * all-activated title is used.
     */
    override val screenTitle: String
        get() =
            if (availableOffers.size == activatedItems.size)
                stringResources.getStringFormatted(
                    R.string.offers_campaign_all_activated,
                    campaignName
                )
            else stringResources.getStringFormatted(
                R.string.offers_campaign_offers_available,
                campaignName
            )
    override val offersCount: Int
        @ColorInt
        get() = activatedColor

    /**
     * Formats the last activated offer's catalogue name into the in-store text; with no last
     * activated offer it is an empty string.
     */
    override val campaignTitle: String
        get() =
            lastActivatedOffer?.let {
                stringResources.getStringFormatted(
                    R.string.offers_personal_activated_in_store,
                    it.catalogue?.name
                )
            } ?: ""

    /**
     * mergeArrayDelayError runs both refreshes together and completes only when both have
     * finished; an error from either is reported after both end. Success then calls observeOffers,
     * so the list subscribes only after a completed sync.
     */
    protected fun syncOffers() {
        val disposable = Completable.mergeArrayDelayError(
            syncCampaignOffersUseCase.refreshOffers(),
            syncInfoCardsUseCase.refresh()
        )
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                // Progress shows as soon as the sync is subscribed. It is cleared by a combined
                // emission in observeOffers or by showFailedPlaceholder.
                setInProgress(true)
            }
            .subscribe(
                {
                    observeOffers()
                },
                {
                    showFailedPlaceholder()
                    timber.log.Timber.e(it, "Couldn't sync Offers")
                    handleSyncError(it)
                }
            )
        disposable.disposeOnInactive()
    }

    /**
     * The failed-sync placeholder replaces the empty-state message, and refreshOffers redraws the
     * list with it.
     */
    private fun showFailedPlaceholder() {
        emptyStateMessage = stringResources.getStringFormatted(
            R.string.offers_campaign_failed_placeholder,
            campaignName
        )
        setInProgress(false)
        refreshOffers()
    }
}
