/*
 * Builds the list of offer sections for one selected store chain and handles the actions on its
 * items. A chain chosen through chainSelectionListener goes into chainRelay. observeChains then
 * switches to that chain, starts one loader for each entry of offerSections, and joins their lists
 * in section order into the bound offers property. Each loader reads and updates its section's
 * synced and syncFailed flags, which last for the ViewModel's lifetime and carry across chain
 * switches. Item callbacks open detail screens, activate offers with an animation, or toggle
 * shopping list entries. Nothing loads until activate() runs observeChains.
 */
package dk.meldenia.coopplus.offers.chains.chain

import com.jakewharton.rxrelay2.BehaviorRelay
import dk.meldenia.coopplus.core.arch.dialogs.DialogPresenter
import dk.meldenia.coopplus.core.arch.helpers.ColorResources
import dk.meldenia.coopplus.core.arch.commands.OverlayCommands
import dk.meldenia.coopplus.core.error.GenericDataLoadError
import dk.meldenia.coopplus.core.features.FeatureToggles
import dk.meldenia.coopplus.core.navigation.target.UrlNavTarget
import dk.meldenia.coopplus.core.optional.Optional
import dk.meldenia.coopplus.core.resources.StringResolver
import dk.meldenia.coopplus.core.store.RetailGroup
import dk.meldenia.coopplus.core.tracking.TrackingManager
import dk.meldenia.coopplus.offers.BindingIds
import dk.meldenia.coopplus.offers.OfferActivationError
import dk.meldenia.coopplus.offers.OfferTrackingEvents
import dk.meldenia.coopplus.offers.OffersTracker
import dk.meldenia.coopplus.offers.R
import dk.meldenia.coopplus.offers.analytics.OffersRouter
import dk.meldenia.coopplus.offers.campaignOfferActivateButtonText
import dk.meldenia.coopplus.offers.chains.catalogueRetailGroups
import dk.meldenia.coopplus.offers.chains.chainRetailGroups
import dk.meldenia.coopplus.offers.chains.OfferChainsViewModel.ChainSelectionListener
import dk.meldenia.coopplus.offers.chains.chain.items.ActivatableOfferItem
import dk.meldenia.coopplus.offers.chains.chain.items.BannerItem
import dk.meldenia.coopplus.offers.chains.chain.items.CategoryHeaderItem
import dk.meldenia.coopplus.offers.chains.chain.items.ChainCategoryItem
import dk.meldenia.coopplus.offers.chains.chain.items.EmptyCategoryHeaderItem
import dk.meldenia.coopplus.offers.chains.chain.items.DefaultChainCategory
import dk.meldenia.coopplus.offers.chains.chain.items.OfferDetailItem
import dk.meldenia.coopplus.offers.chains.chain.items.OfferItemModel
import dk.meldenia.coopplus.offers.chains.chain.items.ShoppingListOfferItem
import dk.meldenia.coopplus.offers.data.core.OfferTab
import dk.meldenia.coopplus.offers.data.ShoppingListOfferAdapter
import dk.meldenia.coopplus.offers.domain.OfferFeature
import dk.meldenia.coopplus.offers.domain.OffersRepository
import dk.meldenia.coopplus.offers.domain.banner.Banner
import dk.meldenia.coopplus.offers.domain.banner.BannerFacade
import dk.meldenia.coopplus.offers.domain.banner.ChainBanners
import dk.meldenia.coopplus.offers.domain.model.InfoCard
import dk.meldenia.coopplus.offers.domain.model.InfoCardsProvider
import dk.meldenia.coopplus.offers.domain.model.InfoCardsRefresher
import dk.meldenia.coopplus.offers.domain.models.ActivableOfferItem
import dk.meldenia.coopplus.offers.domain.models.ActivableOfferType
import dk.meldenia.coopplus.offers.domain.models.AppKupCampaignWithOffers
import dk.meldenia.coopplus.offers.domain.models.LocalOfferItem
import dk.meldenia.coopplus.offers.domain.models.MemberOfferItem
import dk.meldenia.coopplus.offers.domain.models.DomainOffer
import dk.meldenia.coopplus.offers.domain.models.PrintedOfferCatalogType
import dk.meldenia.coopplus.offers.domain.models.PrintedOfferCatalogWithImage
import dk.meldenia.coopplus.offers.domain.models.StampCardOffer
import dk.meldenia.coopplus.offers.domain.usecases.CombinedOffersUseCase
import dk.meldenia.coopplus.offers.domain.usecases.IntroDialogController
import dk.meldenia.coopplus.offers.domain.usecases.LoadOffersUseCase
import dk.meldenia.coopplus.offers.domain.usecases.MemberOffersByGroup
import dk.meldenia.coopplus.offers.domain.usecases.OfferActivator
import dk.meldenia.coopplus.offers.domain.usecases.OfferListLoader
import dk.meldenia.coopplus.offers.domain.usecases.OffersCount
import dk.meldenia.coopplus.offers.domain.usecases.OffersRefresh
import dk.meldenia.coopplus.offers.domain.usecases.OffersRefreshUseCase
import dk.meldenia.coopplus.offers.domain.usecases.PersonalOffersRefresh
import dk.meldenia.coopplus.offers.domain.usecases.PrintOfferLoader
import dk.meldenia.coopplus.offers.domain.usecases.RefreshOffersUseCase
import dk.meldenia.coopplus.offers.domain.usecases.RefreshStoreOffersUseCase
import dk.meldenia.coopplus.offers.domain.usecases.SortedLocalOffers
import dk.meldenia.coopplus.offers.domain.providers.StampCardOffersByChains
import dk.meldenia.coopplus.offers.domain.providers.StampCardOffersToggle
import dk.meldenia.coopplus.offers.overview.InfoCardItem
import dk.meldenia.coopplus.offers.activation.OfferActivator as StampCardOfferActivator
import dk.meldenia.coopplus.offers.personalOfferActivateButtonText
import dk.meldenia.coopplus.offers.stampcard.StampCardItemViewModel
import dk.meldenia.coopplus.offers.trackPrintedOfferClick
import dk.meldenia.coopplus.profile.data.ProfileRepository
import dk.meldenia.coopplus.stores.factory.Chain
import dk.meldenia.coopplus.stores.factory.Store
import dk.meldenia.coopplus.stores.factory.toRetailGroup

import io.brivafen.utils.createBindableFields
import io.brivafen.mvvm.BaseViewModel
import io.brivafen.mvvm.recycler.DiffableItem

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.combineLatest
import io.reactivex.rxkotlin.subscribeBy

import timber.log.Timber

import java.util.Locale
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Collaborators come in pairs for each section: a get… use case that reads or observes stored
 * offers, and a sync… use case that refreshes them. tracker sends generic events with parameters,
 * while trackingManager records offer-specific events.
 */
class ChainOffersListViewModel(
    private val offersNavigator: OffersRouter,
    private val featureManager: FeatureToggles,
    private val stringResources: StringResolver,
    private val colorResources: ColorResources,
    private val shoppingListOfferManager: ShoppingListOfferAdapter,
    private val activateOfferUseCase: OfferActivator,
    private val getCampaignOffersUseCase: CombinedOffersUseCase,
    private val getChainBannerUseCase: ChainBanners,
    private val getInfoCardsUseCase: InfoCardsProvider,
    private val getMemberOffersUseCase: MemberOffersByGroup,
    private val getLocalOffersUseCase: SortedLocalOffers,
    private val getPrintedOffersUseCase: PrintOfferLoader,
    private val getPersonalOffersUseCase: OfferListLoader,
    private val getPersonalActivatedOffersMaxCountUseCase: OffersCount,
    private val getStampCardOffersUseCase: StampCardOffersByChains,
    private val syncCampaignUseCase: LoadOffersUseCase,
    private val syncCampaignOffersUseCase: RefreshOffersUseCase,
    private val syncBannersUseCase: BannerFacade,
    private val syncInfoCardsUseCase: InfoCardsRefresher,
    private val syncMemberOffersUseCase: OffersRefreshUseCase,
    private val syncLocalOffersUseCase: RefreshStoreOffersUseCase,
    private val syncPersonalOffersUseCase: PersonalOffersRefresh,
    private val syncPrintedOffersUseCase: OffersRefresh,
    private val syncStampCardOffersUseCase: StampCardOffersToggle,
    private val showActivatedOfferDialogUseCase: IntroDialogController,
    private val stampCardOfferActivationManager: StampCardOfferActivator,
    private val offersRepository: OffersRepository,
    private val profileRepository: ProfileRepository,
    private val dialogManager: DialogPresenter,
    private val tracker: TrackingManager,
    private val trackingManager: OffersTracker
) : BaseViewModel<ChainOffersListViewModel.CommandHandler>() {

    private var chainName: String? = null

    // A chain equal to the relay's current value is ignored, so choosing the same chain again
    // neither notifies the view nor reloads. For a new chain, the view's onChainChange runs before
    // the relay emits, so the handler hears of the change before the new loading starts.
    // chainRelay is declared below, but it is only read when a selection arrives, which is after
    // construction.
    val chainSelectionListener: ChainSelectionListener =
        object : ChainSelectionListener {
            override fun onChainSelected(chain: Chain) {
                if (chain != chainRelay.value) {
                    content?.onChainChange()
                    chainRelay.accept(chain)
                }
            }
        }

    // The BehaviorRelay keeps the last chain. When observeChains subscribes again after a
    // reactivation, it gets that chain at once and rebuilds the list. Before any selection the
    // relay holds no value, so nothing loads and isInProgress stays true.
    private val chainRelay: BehaviorRelay<Chain> = BehaviorRelay.create()

    //region Commands
    interface CommandHandler : OverlayCommands {
        // The activation chain in activateOffer waits for this Completable before it reports
        // success. buttonVisual is passed through unchanged from the item's activate click.
        fun animateOffer(offer: DomainOffer, buttonVisual: IntArray): Completable
        fun onChainChange()
    }
    //endregion

    //region Properties binding
    var isInProgress: Boolean by createBindableFields(
        true,
        BindingIds.inProgress, BindingIds.noOffers
    )

    // Both bindable properties also notify noOffers, because hasNoOffers reads both of them; a
    // change to either one must refresh the empty label.
    var offers: List<DiffableItem> by createBindableFields<List<DiffableItem>>(
        emptyList(),
        BindingIds.offers, BindingIds.noOffers
    )
        // Only the subscriber in observeChains writes this list, and it does so on the main
        // thread.
        private set

    /**
     * Used to determine whenever empty label should be presented or not
     */
    fun hasNoOffers() = offers.isEmpty() && !isInProgress
    //endregion

    enum class ChainOfferCategory {
        PERSONAL,
        CAMPAIGN,
        STAMP_CARD,
        /**
         * STAMP has an entry in offerSections but no loader in observeChains, so it falls to the
         * else branch and always contributes an empty list.
         */
        STAMP,
        MEMBER,
        LOCAL,
        PRINTED,
        BANNER,
        INFO_CARD
    }

    // Each instance describes one displayed section. synced and syncFailed are AtomicBoolean so
    // that an immutable data class can still hold state that Rx callbacks change. offerTab is null
    // for the banner, stamp and info card sections; buildSectionItems and the printed openAll
    // force-unwrap it, so those may only run for sections that have a tab.
    internal data class OfferSection(
        val category: ChainOfferCategory,
        val offerTab: OfferTab? = null,
        val titleId: Int,
        val descriptionId: Int,
        val synced: AtomicBoolean = AtomicBoolean(false),
        val syncFailed: AtomicBoolean = AtomicBoolean(false)
    )

    // The order of this list is the order on screen: observeChains maps it in order and
    // combineLatest keeps that order, so banner items come first and info cards last. The list is
    // built once, so its flags keep their values for the whole ViewModel lifetime.
    private val offerSections: List<OfferSection> = listOf(
        OfferSection(
            category = ChainOfferCategory.BANNER,
            offerTab = null,
            titleId = R.string.empty,
            descriptionId = R.string.empty
        ),
        OfferSection(
            category = ChainOfferCategory.PERSONAL,
            offerTab = OfferTab.PERSONAL,
            titleId = R.string.offers_personal_page_title,
            descriptionId = R.string.offers_personal_category_description
        ),
        OfferSection(
            category = ChainOfferCategory.CAMPAIGN,
            offerTab = OfferTab.CAMPAIGN,
            titleId = R.string.offers_campaign_page_title,
            descriptionId = R.string.offers_campaign_category_description
        ),
        OfferSection(
            category = ChainOfferCategory.STAMP_CARD,
            offerTab = OfferTab.STAMP_CARD,
            titleId = R.string.offers_stamp_card_page_title,
            descriptionId = R.string.empty
        ),
        OfferSection(
            category = ChainOfferCategory.MEMBER,
            offerTab = OfferTab.MEMBER,
            titleId = R.string.offers_member_page_title,
            descriptionId = R.string.offers_member_category_description
        ),
        OfferSection(
            category = ChainOfferCategory.LOCAL,
            offerTab = OfferTab.LOCAL,
            titleId = R.string.offers_local_page_title,
            descriptionId = R.string.offers_local_category_description
        ),
        OfferSection(
            category = ChainOfferCategory.PRINTED,
            offerTab = OfferTab.PRINTED,
            titleId = R.string.offers_leaflet_page_title,
            descriptionId = R.string.offers_leaflet_difference
        ),
        OfferSection(
            category = ChainOfferCategory.STAMP,
            offerTab = null,
            titleId = R.string.offers_stamp_page_title,
            descriptionId = R.string.offers_stamp_difference
        ),
        OfferSection(
            category = ChainOfferCategory.INFO_CARD,
            offerTab = null,
            titleId = R.string.empty,
            descriptionId = R.string.empty
        )
    )

    // Each chain gets a fresh set of section streams. switchMap disposes the previous chain's
    // streams, so late results for an old chain never reach offers. combineLatest emits only after
    // every section stream has emitted at least once, then again whenever any one of them changes.
    // A section stream that never emits therefore keeps the whole list empty and the spinner on.
    private fun observeChains() {
        shoppingListOfferManager.updateOfferSetting(false)
        // The spinner is raised once, at the start of observation, and cleared by the first
        // combined list. It is not raised again on later chain switches.
        isInProgress = true
        (
            chainRelay
                .distinctUntilChanged()
                .switchMap { chain ->
                    trackingManager.trackChainViewed(chain.name, chain.rank)

                    // Example: the nine sections give nine observables. If personal emits one
                    // ChainCategoryItem, local emits one CategoryHeaderItem and the others emit
                    // empty lists, the combined value holds nine lists, and flattening them yields
                    // two items.
                    val sections = offerSections
                        .map { section ->
                            when (section.category) {
                                ChainOfferCategory.PERSONAL -> loadPersonalSection(chain, section)
                                ChainOfferCategory.CAMPAIGN -> loadCampaignSection(chain, section)
                                ChainOfferCategory.STAMP_CARD -> loadStampSection(chain, section)
                                ChainOfferCategory.LOCAL -> loadLocalSection(chain, section)
                                ChainOfferCategory.MEMBER -> loadMemberSection(chain, section)
                                ChainOfferCategory.PRINTED -> loadPrintedSection(chain, section)
                                ChainOfferCategory.BANNER -> loadBannerSection(chain, section)
                                ChainOfferCategory.INFO_CARD -> loadInfoCardSection(chain, section)
                                else -> Observable.just(emptyList<DiffableItem>())
                            }
                        }

                    // The combiner returns the array of per-section lists unchanged, in section
                    // order, and the subscriber flattens it.
                    sections.combineLatest { it }
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { list ->
                    offers = list.flatten()
                    isInProgress = false

                    // Only buildErrorItem creates an EmptyCategoryHeaderItem, so its presence
                    // means some section failed. The check runs on every emission, so each later
                    // update that still contains an error item shows the dialog again.
                    if (offers.any { it is EmptyCategoryHeaderItem }) {
                        showSyncError()
                    }
                }
        ).disposeOnInactive()
    }

    // Banner failures are logged and replaced by an empty list rather than an error item. They
    // therefore never set syncFailed and never trigger the sync error dialog.
    private fun loadBannerSection(chain: Chain, section: OfferSection): Observable<List<DiffableItem>> =
        syncBanners(section)
            .andThen(loadBannerItems(chain))
            .doOnError { Timber.e(it, "Failed to load banners") }
            .onErrorReturnItem(emptyList())

    private fun loadBannerItems(chain: Chain): Observable<List<DiffableItem>> =
        getChainBannerUseCase
            .bannersForChain(chain)
            .map { items ->
                emptyList<DiffableItem>()
            }

    // Campaign passes the title in its original casing to both error paths, whereas the other
    // sections use the default, lowercased title.
    private fun loadCampaignSection(
        chain: Chain,
        section: OfferSection
    ): Observable<List<DiffableItem>> {
        val title = stringResources.getString(section.titleId)

        // syncFailed is only ever set to true (in withFallback) and is never cleared here. Once
        // this section fails, every later chain shows the error item without retrying the sync.
        if (section.syncFailed.get()) {
            return emitErrorItem(section, title)
        }

        val offerItems = when {
            // The refresh runs only until it has completed once; after that the section just reads
            // stored data. andThen subscribes to the item stream only after the refresh completes,
            // so the first list already reflects the refreshed data.
            !section.synced.get() -> syncCampaignOffers(section).andThen(loadCampaignItems(chain, section))
            else -> loadCampaignItems(chain, section)
        }

        return offerItems.withFallback(
            section,
            title
        )
    }

    // observeOffers receives a one-element set holding the chain's retail group, and every
    // emission rebuilds all items. A missing campaign gives an empty campaign name to the button
    // text.
    private fun loadCampaignItems(chain: Chain, section: OfferSection): Observable<List<DiffableItem>> =
        getCampaignOffersUseCase
            .observeOffers(setOf(chain.toRetailGroup()))
            .map { campaignWithOffers ->
                val campaignName = campaignWithOffers.campaign?.name.orEmpty()
                val items = campaignWithOffers.offers.map { offer ->
                    ActivatableOfferItem(
                        offer.campaignOfferActivateButtonText(stringResources, campaignName),
                        null,
                        offer,
                        colorResources,
                        onItemClick = { openCampaignOffer(listOf(offer.id), offer) },
                        onActivateClick = { buttonVisual ->
                            activateAndTrackOffer(offer, ActivableOfferType.CAMPAIGN, buttonVisual)
                        }
                    )
                }
                // chainName is passed as titleOverride; when it is null, buildSectionItems falls
                // back to the section title.
                buildSectionItems(chain, section, items, chainName)
            }

    // Uses the same pattern as loadBannerSection: sync, then read, with any error logged and
    // replaced by an empty list, so info cards never produce an error item.
    private fun loadInfoCardSection(
        chain: Chain,
        section: OfferSection
    ): Observable<List<DiffableItem>> =
        syncInfoCards(section)
            .andThen(loadInfoCardItems(chain))
            .doOnError { Timber.e(it, "Failed to load info cards") }
            .onErrorReturnItem(emptyList())

    private fun loadInfoCardItems(chain: Chain): Observable<List<DiffableItem>> =
        getInfoCardsUseCase
            .observeInfoCards(selectedChains = listOf(chain))
            .map { items ->
                emptyList<DiffableItem>()
            }

    // The associated store is read once per chain switch through firstOrError, so a later store
    // change is picked up only on the next switch. If the store stream completes empty,
    // firstOrError errors, and withFallback turns that into the error item.
    private fun loadLocalSection(chain: Chain, section: OfferSection): Observable<List<DiffableItem>> {
        if (section.syncFailed.get()) {
            // On the failure path the store is still fetched, so buildErrorItem receives it for
            // the description text.
            return profileRepository
                .associatedStoreStream
                .firstOrError()
                .flatMapObservable { store ->
                    emitErrorItem(section, store = store)
                }
        }

        val offerItems = when {
            !section.synced.get() -> syncLocalOffers(section).andThen(
                profileRepository
                    .associatedStoreStream
                    .firstOrError()
                    .flatMapObservable { store ->
                        loadLocalItems(chain, section, store)
                    }
            )
            else -> profileRepository
                .associatedStoreStream
                .firstOrError()
                .flatMapObservable { store ->
                    loadLocalItems(chain, section, store)
                }
        }

        // withFallback passes no store, so on this path buildErrorItem receives null and the
        // default lowercased title.
        return offerItems.withFallback(section)
    }

    private fun loadLocalItems(
        chain: Chain,
        section: OfferSection,
        activeStore: Store
    ): Observable<List<DiffableItem>> {

        // Local offers belong to the user's associated store. Any other chain shows no local
        // section at all, not even a placeholder.
        if (chain != activeStore.chain) {
            return Observable.just(emptyList())
        }

        // Combining with shoppingListOfferManager.offerItems means every shopping list change
        // rebuilds the whole local section with fresh added flags.
        return Observables
            .combineLatest(getLocalOffersUseCase.getSortedLocalOffers(), shoppingListOfferManager.offerItems)
            .map { (offers, shoppingList) ->
                val offerIds = offers.map { it.id }
                val items = offers.map { offer ->
                    val added = shoppingList.any { it.offer?.id == offer.id }
                    OfferDetailItem(
                        offer,
                        added,
                        activeStore.name,
                        colorResources,
                        activeStore.chain.toRetailGroup(),
                        onAddToShoppingList = { toggleOfferInShoppingList(offer, added, activeStore) },
                        onItemClick = { openStoreOffer(offerIds, offer, activeStore) }
                    )
                }
                // An empty result still yields a header with a placeholder naming the store.
                // Member, personal, campaign and stamp card sections instead build a
                // ChainCategoryItem with no items.
                if (items.isEmpty()) {
                    listOf(buildEmptyLocalItem(section, activeStore))
                } else {
                    buildSectionItems(chain, section, items)
                }
            }
    }

    // Checks run in the same order as in loadCampaignSection: a remembered failure returns early,
    // an unsynced section syncs first, and any error becomes the error item with the lowercased
    // title.
    private fun loadMemberSection(chain: Chain, section: OfferSection): Observable<List<DiffableItem>> {
        if (section.syncFailed.get()) {
            return emitErrorItem(section)
        }

        val offerItems = when {
            !section.synced.get() -> syncMemberOffers(section).andThen(loadMemberItems(chain, section))
            else -> loadMemberItems(chain, section)
        }

        return offerItems.withFallback(section)
    }

    // The shopping list flag compares each list entry against offer.id, the same id used to open
    // the offer.
    private fun loadMemberItems(chain: Chain, section: OfferSection): Observable<List<DiffableItem>> =
        Observables
            .combineLatest(
                getMemberOffersUseCase.loadMemberOffers(setOf(chain.toRetailGroup())),
                shoppingListOfferManager.offerItems
            )
            .map { (offers, shoppingList) ->
                val items = offers.map { offer ->
                    val added = shoppingList.any { it.offer?.id == offer.id }
                    // Every item carries the same freemium members label. added is captured for
                    // each build; after a toggle, the shopping list stream emits and the items are
                    // rebuilt with the new value.
                    ShoppingListOfferItem(
                        stringResources.getString(R.string.freemium_members),
                        added,
                        offer,
                        colorResources,
                        onItemClick = { openMemberOffer(listOf(offer.id), offer) },
                        onAddToShoppingList = { toggleStampCardOffer(offer, added) }
                    )
                }
                buildSectionItems(chain, section, items)
            }

    private fun loadPersonalSection(
        chain: Chain,
        section: OfferSection
    ): Observable<List<DiffableItem>> {
        if (section.syncFailed.get()) {
            return emitErrorItem(section)
        }

        val offerItems = when {
            !section.synced.get() -> syncPersonalOffers(section).andThen(loadPersonalItems(chain, section))
            else -> loadPersonalItems(chain, section)
        }

        return offerItems.withFallback(section)
    }

    // The activate button text depends on the maximum activated offer count. That count is read
    // once per emission of loadOffers and is not observed for changes.
    private fun loadPersonalItems(chain: Chain, section: OfferSection): Observable<List<DiffableItem>> =
        getPersonalOffersUseCase
            .loadOffers(setOf(chain.toRetailGroup()))
            .map { offers ->
                val items = offers.map { offer ->
                    ActivatableOfferItem(
                        offer.personalOfferActivateButtonText(
                            stringResources,
                            getPersonalActivatedOffersMaxCountUseCase.getOffersCount()
                        ),
                        stringResources.getString(R.string.offer_ribbon_today),
                        offer,
                        colorResources,
                        onItemClick = { openPersonalOffer(listOf(offer.id), offer) },
                        onActivateClick = { buttonVisual ->
                            activateAndTrackOffer(offer, ActivableOfferType.PERSONAL, buttonVisual)
                        }
                    )
                }
                buildSectionItems(chain, section, items)
            }

    // Follows the same failure, sync and fallback steps as the member and personal sections.
    private fun loadPrintedSection(chain: Chain, section: OfferSection): Observable<List<DiffableItem>> {
        if (section.syncFailed.get()) {
            return emitErrorItem(section)
        }

        val offerItems = when {
            !section.synced.get() -> syncPrintedOffers(section).andThen(loadPrintedItems(chain, section))
            else -> loadPrintedItems(chain, section)
        }

        return offerItems.withFallback(section)
    }

    // loadOffers receives the chain's retail group together with chainRetailGroups and
    // catalogueRetailGroups. An empty result removes the section entirely, with no header and no
    // error item.
    private fun loadPrintedItems(chain: Chain, section: OfferSection): Observable<List<DiffableItem>> =
        getPrintedOffersUseCase
            .loadOffers(
                chain.toRetailGroup(),
                chainRetailGroups,
                catalogueRetailGroups
            )
            .map { offers ->
                if (offers.isNotEmpty()) {
                    // Each OfferItemModel hands its clicked catalog to openPrintedOffer.
                    val items = offers.map { offer -> OfferItemModel(offer) { openPrintedOffer(it) } }
                    // offerTab is PRINTED for this section, so the force unwrap holds. The
                    // overview call has the same form as the one in buildSectionItems.
                    val openAll: () -> Unit = {
                        offersNavigator.openOffersOverview(section.offerTab!!, chain.toRetailGroup(), true)
                    }
                    // Shopping chains show the leaflet header instead of the section texts
                    val title = if (chain.toRetailGroup() == RetailGroup.SHOPPING) {
                        stringResources.getString(R.string.offers_printed_header_leaflet_header)
                    } else {
                        stringResources.getString(section.titleId)
                    }
                    val subtitle = if (chain.toRetailGroup() == RetailGroup.SHOPPING) {
                        stringResources.getString(R.string.offers_printed_header_leaflet_subheader)
                    } else {
                        stringResources.getString(section.descriptionId)
                    }
                    // Unlike buildSectionItems, this header uses the texts chosen by the shopping
                    // check above, not always the section's own strings.
                    listOf<DiffableItem>(
                        DefaultChainCategory(title, subtitle, chain, items, openAll, colorResources)
                    )
                } else {
                    emptyList()
                }
            }

    // This section checks neither synced nor syncFailed before loading. It always calls the
    // toggle, passing true only until its first success. A failure still sets syncFailed through
    // withFallback, but since that flag is never read here, the next chain retries.
    private fun loadStampSection(
        chain: Chain,
        section: OfferSection
    ): Observable<List<DiffableItem>> {
        // With the feature off, the section contributes an empty list, and nothing is synced or
        // shown.
        if (!featureManager.isEnabled(OfferFeature)) {
            return Observable.just(emptyList())
        }

        return syncStampCardOffers(section)
            .andThen(loadStampItems(chain, section))
            .withFallback(section, stringResources.getString(section.titleId))
    }

    // getOffersByChains receives a one-chain list. Each item's click and activate callbacks are
    // bound to this chain and this offer.
    private fun loadStampItems(chain: Chain, section: OfferSection): Observable<List<DiffableItem>> =
        getStampCardOffersUseCase
            .getOffersByChains(listOf(chain))
            .map { offers ->
                val items = offers.map { offer ->
                    StampCardItemViewModel(
                        stampCardOffer = offer,
                        chain = chain,
                        itemClicked = { openStampCardOffer(listOf(offer.id), chain, offer) },
                        onActivateClickedListener = { activateStampCardOffer(offer) },
                        stringResources = stringResources,
                        colorResources = colorResources
                    )
                }
                buildSectionItems(chain, section, items)
            }

    // The default title is the section title lowercased with the device locale; this is the form
    // the error placeholder inserts. The stream always emits exactly one item and then completes.
    private fun emitErrorItem(
        section: OfferSection,
        title: String = stringResources.getString(section.titleId).lowercase(Locale.getDefault()),
        store: Store? = null
    ): Observable<List<DiffableItem>> =
        Observable.just(
            listOf(buildErrorItem(section, title, store))
        )

    // Only errors are handled: doOnError marks the section failed, then onErrorResumeNext replaces
    // the stream with the single error item. emitErrorItem is called when withFallback is built,
    // so the title and the error item exist before any error happens.
    private fun Observable<List<DiffableItem>>.withFallback(
        section: OfferSection,
        title: String = stringResources.getString(section.titleId).lowercase(Locale.getDefault())
    ): Observable<List<DiffableItem>> =
        doOnError {
            section.syncFailed.set(true)
        }.onErrorResumeNext(emitErrorItem(section, title))

    // Always returns exactly one ChainCategoryItem, even when items is empty. Its click opens the
    // overview for the section's tab and the chain's retail group, so offerTab must be non-null.
    private fun buildSectionItems(
        chain: Chain,
        section: OfferSection,
        items: List<DiffableItem>,
        titleOverride: String? = null
    ): List<DiffableItem> {
        val openAll: () -> Unit = { offersNavigator.openOffersOverview(section.offerTab!!, chain.toRetailGroup(), true) }
        val title = titleOverride ?: stringResources.getString(section.titleId)

        return listOf(
            ChainCategoryItem(
                categoryTitle = title,
                categoryDescription = stringResources.getString(section.descriptionId),
                chain = chain,
                items = items,
                clickAction = openAll,
                colorResources = colorResources
            )
        )
    }

    private fun buildEmptyLocalItem(
        section: OfferSection,
        activeStore: Store
    ): DiffableItem {
        val title = stringResources.getString(section.titleId)
        // The store name goes to the empty text; the description, read without arguments elsewhere,
        // holds no placeholder and ignores it.
        val subtitle = stringResources.getStringFormatted(section.descriptionId, activeStore.name)
        // The empty text also receives the store name, and it is the line shown in place of
        // offers.
        val empty = stringResources.getStringFormatted(R.string.offers_local_category_empty_placeholder, activeStore.name)

        return CategoryHeaderItem(title, subtitle, empty)
    }

    // The header keeps the title's original casing, while the error line inserts the passed title.
    // That title is lowercased unless the caller supplied its own, as campaign and stamp card do.
    private fun buildErrorItem(
        section: OfferSection,
        title: String,
        activeStore: Store?
    ): DiffableItem {
        val header = stringResources.getString(section.titleId)

        // Only the local section passes a store name (null when reached through withFallback); its
        // description holds no placeholder, so the name is ignored.
        val subtitle = if (section.offerTab == OfferTab.LOCAL) {
            stringResources.getStringFormatted(section.descriptionId, activeStore?.name)
        } else {
            stringResources.getString(section.descriptionId)
        }

        val error = stringResources.getStringFormatted(R.string.offers_local_category_error_placeholder, title)

        return EmptyCategoryHeaderItem(header, subtitle, error)
    }

    // Each sync helper passes true to its refresh only while the section has not completed a sync.
    // Example: on the first chain, synced is false, so refresh(true) runs and success sets synced
    // to true; the next chain passes false. The argument is read when the Completable is built,
    // not when it runs.
    private fun syncBanners(section: OfferSection): Completable =
        syncBannersUseCase
            .refreshBanners(!section.synced.get())
            .doOnComplete { section.synced.set(true) }
            .doOnError { section.synced.set(false) }

    // Both refreshes run in parallel. mergeArrayDelayError waits for both to finish and reports an
    // error if either failed, so synced becomes true only when both succeed.
    private fun syncCampaignOffers(section: OfferSection): Completable =
        Completable
            .mergeArrayDelayError(
                syncCampaignOffersUseCase.refreshOffers(!section.synced.get()),
                syncCampaignUseCase.loadOffers(!section.synced.get())
            )
            .doOnComplete { section.synced.set(true) }
            .doOnError { section.synced.set(false) }

    private fun syncInfoCards(section: OfferSection): Completable =
        syncInfoCardsUseCase
            .refresh(!section.synced.get())
            .doOnComplete { section.synced.set(true) }
            .doOnError { section.synced.set(false) }

    private fun syncLocalOffers(section: OfferSection): Completable =
        syncLocalOffersUseCase
            .refreshStoreOffers(!section.synced.get())
            .doOnComplete { section.synced.set(true) }
            .doOnError { section.synced.set(false) }

    private fun syncMemberOffers(section: OfferSection): Completable =
        syncMemberOffersUseCase
            .refreshOffers(!section.synced.get())
            .doOnComplete { section.synced.set(true) }
            .doOnError { section.synced.set(false) }

    private fun syncPersonalOffers(section: OfferSection): Completable =
        syncPersonalOffersUseCase
            .refreshPersonalOffers(!section.synced.get())
            .doOnComplete { section.synced.set(true) }
            .doOnError { section.synced.set(false) }

    private fun syncPrintedOffers(section: OfferSection): Completable =
        syncPrintedOffersUseCase
            .refreshMemberOffers(!section.synced.get())
            .doOnComplete { section.synced.set(true) }
            .doOnError { section.synced.set(false) }

    private fun syncStampCardOffers(section: OfferSection): Completable =
        syncStampCardOffersUseCase
            .setEnabled(!section.synced.get())
            .doOnComplete { section.synced.set(true) }
            .doOnError { section.synced.set(false) }

    // Shows the generic error dialog. Its subscription lasts until destroy rather than inactive,
    // so a pause does not cancel it.
    private fun showSyncError(error: Throwable? = null) {
        if (error != null) {
            Timber.e(error, "Failed to sync offers")
        }

        (dialogManager.showErrorDialog(GenericDataLoadError).subscribe()).disposeOnDestroy()
    }

    // Tracking runs right after the activation is subscribed and does not wait for its outcome, so
    // a failed activation is tracked as well.
    private fun activateAndTrackOffer(
        offer: ActivableOfferItem,
        type: ActivableOfferType,
        buttonVisual: IntArray
    ) {
        activateOffer(offer, type, buttonVisual)
        trackingManager.trackOfferActivated(offer, type)
    }

    // The steps run in order: activate, then add to the shopping list, then animate.
    // onErrorComplete makes a shopping list failure skip to the animation instead of failing the
    // activation. isInProgress is raised on subscribe and cleared in doFinally on the main thread,
    // after either success or error.
    private fun activateOffer(
        offer: ActivableOfferItem,
        type: ActivableOfferType,
        buttonVisual: IntArray
    ) {
        (
            activateOfferUseCase
                .activateOffer(offer, type)
                .andThen(shoppingListOfferManager.addDomainOffer(offer).onErrorComplete())
                .andThen(animateOfferActivation(offer, buttonVisual))
                .doOnSubscribe { isInProgress = true }
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally { isInProgress = false }
                .subscribe(
                    {
                        // Success
                        Timber.d("Offer id=%s was activated", offer.id)

                        // After a success, the intro dialog use case decides on its own whether to
                        // show anything; its subscription is tied to destroy.
                        showActivatedOfferDialogUseCase
                            .showIntroIfNeeded()
                            .subscribe()
                            .disposeOnDestroy()
                    },
                    {
                        // Failure
                        Timber.e(it, "Failed to activated offer id=%s", offer.id)
                        dialogManager.showErrorDialog(OfferActivationError).subscribe().disposeOnDestroy()
                    }
                )
        ).disposeOnDestroy()
    }

    // When the repository reports activated offers, the view's animation runs on the main thread,
    // and any error or a missing view completes it at once. Otherwise the chain waits a fixed 3200
    // ms before completing, so isInProgress stays true for that long.
    private fun animateOfferActivation(
        offer: ActivableOfferItem,
        buttonVisual: IntArray
    ): Completable =
        if (offersRepository.hasActivatedOffers()) {
            (content?.animateOffer(offer, buttonVisual) ?: Completable.complete())
                .onErrorComplete()
                .subscribeOn(AndroidSchedulers.mainThread())
        } else {
            Completable.complete().delay(3200L, TimeUnit.MILLISECONDS)
        }

    // isInProgress is raised immediately, before subscribing. Only errors are handled; a success
    // shows nothing beyond clearing the spinner.
    private fun activateStampCardOffer(stampCard: StampCardOffer) {
        isInProgress = true
        (
            stampCardOfferActivationManager
                .activate(stampCard)
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally { isInProgress = false }
                .subscribeBy(
                    onError = {
                        Timber.e(it, "Activating stamp card offer by id %s failed", stampCard.id)
                        dialogManager.showErrorDialog(GenericDataLoadError).subscribe().disposeOnDestroy()
                    }
                )
        ).disposeOnDestroy()
    }

    // added is the state when the item was built: true removes the offer, false adds it for the
    // store's retail group. The tracking call receives the new state, !added.
    private fun toggleOfferInShoppingList(offer: LocalOfferItem, added: Boolean, store: Store) {
        updateShoppingList(
            completable = if (added) {
                shoppingListOfferManager.removeOffer(offer)
            } else {
                shoppingListOfferManager.addOfferForStore(offer, store.chain.toRetailGroup())
            },
            offerId = offer.id,
            added = added
        )

        trackingManager.trackChainSummaryState(offer, !added)
    }

    // Works like toggleOfferInShoppingList for member offers, using the domain-offer add and
    // remove calls, and tracks the new state.
    private fun toggleStampCardOffer(stampCard: MemberOfferItem, added: Boolean) {
        updateShoppingList(
            completable = if (added) {
                shoppingListOfferManager.removeDomainOffer(stampCard)
            } else {
                shoppingListOfferManager.addDomainOffer(stampCard)
            },
            offerId = stampCard.id,
            added = added
        )

        trackingManager.trackChainOfferState(stampCard, !added)
    }

    // sections is the id list handed over by the item; the campaign, personal, member and stamp
    // card items pass only the tapped offer's id.
    private fun openCampaignOffer(sections: List<String>, offer: ActivableOfferItem) {
        offersNavigator.openOfferDetails(sections, offer.id, ActivableOfferType.CAMPAIGN)
    }

    private fun openPersonalOffer(sections: List<String>, offer: ActivableOfferItem) {
        offersNavigator.openOfferDetails(sections, offer.id, ActivableOfferType.PERSONAL)
    }

    // A local offer click is tracked with the store's kardexId as text and the offer title before
    // navigating.
    private fun openStoreOffer(sections: List<String>, offer: LocalOfferItem, store: Store) {
        tracker.trackEventWithParams(
            OfferTrackingEvents.localOfferClicked,
            mapOf(
                "store_kardex_id" to store.kardexId.toString(),
                "offer_title" to offer.title
            )
        )
        offersNavigator.openLocalOffers(sections, offer.id)
    }

    private fun openMemberOffer(sections: List<String>, offer: MemberOfferItem) {
        offersNavigator.openMemberOffers(sections, offer.id)
    }

    // Internal rather than private, unlike the other open methods; inside this class it is reached
    // through the printed items' click.
    internal fun openPrintedOffer(offer: PrintedOfferCatalogWithImage) {
        tracker.trackPrintedOfferClick(offer)

        // Leaflets open the leaflet screen; every other catalog type opens the e-paper screen.
        if (offer.type == PrintedOfferCatalogType.LEAFLET) {
            offersNavigator.openLeafletDetails(offer.offerCatalogue, offer.isCurrentWeek)
        } else {
            offersNavigator.openEpaperOffers(
                offer.offerCatalogue,
                offer.id,
                isForCurrentWeek = offer.isCurrentWeek
            )
        }
    }

    private fun openStampCardOffer(
        sections: List<String>,
        chain: Chain,
        stampCard: StampCardOffer
    ) {
        offersNavigator.openStampCardDetails(sections, stampCard.id, chain)
    }

    // updateOfferSetting(true) runs only after the add or remove succeeds. The subscription is
    // disposed on inactive, so leaving the screen can cancel a pending update, and results are
    // only logged.
    private fun updateShoppingList(completable: Completable, offerId: String, added: Boolean) {
        (
            completable
                .andThen(shoppingListOfferManager.updateOfferSetting(true))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        Timber.d("Offer id=%s shopping list updated, added=%s", offerId, added)
                    },
                    {
                        Timber.e(it, "Failed to update shopping list for offer id=%s, added=%s", offerId, added)
                    }
                )
        ).disposeOnInactive()
    }

    // Each activation starts observeChains again, because its subscription is disposed on
    // inactive. The list is then rebuilt from chainRelay's last chain, and sections that already
    // synced skip their refresh.
    override fun activate() {
        super.activate()

        observeChains()
    }
}
