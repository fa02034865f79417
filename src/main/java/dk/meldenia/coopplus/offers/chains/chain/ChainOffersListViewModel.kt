package dk.meldenia.coopplus.offers.chains.chain

import com.jakewharton.rxrelay2.BehaviorRelay
import dk.meldenia.coopplus.core.arch.dialogs.DialogPresenter
import dk.meldenia.coopplus.core.arch.helpers.ColorResources
import dk.meldenia.coopplus.core.arch.o.OverlayCommands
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
import dk.meldenia.coopplus.offers.chains.getCatalogueRetailGroups
import dk.meldenia.coopplus.offers.chains.getChainRetailGroups
import dk.meldenia.coopplus.offers.chains.ChainSelectionListener
import dk.meldenia.coopplus.offers.chains.chain.items.ActivatableOfferItem
import dk.meldenia.coopplus.offers.chains.chain.items.BannerItem
import dk.meldenia.coopplus.offers.chains.chain.items.CategoryHeaderItem
import dk.meldenia.coopplus.offers.chains.chain.items.ChainCategoryItem
import dk.meldenia.coopplus.offers.chains.chain.items.EmptyCategoryHeaderItem
import dk.meldenia.coopplus.offers.chains.chain.items.OfferItemModel
import dk.meldenia.coopplus.offers.chains.chain.items.PrintedCategoryItem
import dk.meldenia.coopplus.offers.chains.chain.items.PrintedOfferCardItem
import dk.meldenia.coopplus.offers.chains.chain.items.StampCardOfferItem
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
import dk.meldenia.coopplus.offers.domain.models.Offer2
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
import dk.meldenia.coopplus.offers.stampcards.activation.StampCardOfferActivator
import dk.meldenia.coopplus.offers.trackPrintedOfferClick
import dk.meldenia.coopplus.profile.data.ProfileRepository
import dk.meldenia.coopplus.stores.factory.Chain
import dk.meldenia.coopplus.stores.factory.Store
import dk.meldenia.coopplus.stores.factory.toRetailGroup

import io.brivafen.binding.createBindableField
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
 * Builds one scrolling list of offer sections for the selected chain, and handles activation,
 * shopping-list toggles and navigation for the items in it.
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

    // Only a chain different from the current one reaches the relay, so picking the same chain
    // again neither notifies the handler nor restarts loading. onChainChange runs before the relay
    // emits the new chain.
    val chainSelectionListener: ChainSelectionListener =
        object : ChainSelectionListener {
            override fun onChainSelected(chain: Chain) {
                if (chain != chainRelay.value) {
                    commandHandler?.onChainChange()
                    chainRelay.accept(chain)
                }
            }
        }

    // Holds the selected chain. It starts empty, so nothing loads until the listener delivers a
    // first chain.
    private val chainRelay: BehaviorRelay<Chain> = BehaviorRelay.create()

    //region Commands
    interface CommandHandler : OverlayCommands {
        fun animateOffer(offer: Offer2, buttonVisual: IntArray): Completable
        fun onChainChange()
    }
    //endregion

    //region Properties binding
    var isInProgress: Boolean by createBindableField(
        true,
        intArrayOf(BindingIds.inProgress, BindingIds.noOffers)
    )

    // Both this field and isInProgress notify BindingIds.noOffers, so hasNoOffers is re-read
    // whenever either one changes.
    var offers: List<DiffableItem> by createBindableField<List<DiffableItem>>(
        emptyList(),
        intArrayOf(BindingIds.offers, BindingIds.noOffers)
    )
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
         * STAMP has no loader in observeChains and falls into the else branch, so its section
         * always contributes an empty list and its titles are never shown.
         */
        STAMP,
        MEMBER,
        LOCAL,
        PRINTED,
        BANNER,
        INFO_CARD
    }

    // synced and syncFailed live as long as the view model, because offerSections is built once.
    // They therefore carry over when the user switches chains.
    internal data class OfferSection(
        val category: ChainOfferCategory,
        val offerTab: OfferTab? = null,
        val titleId: Int,
        val descriptionId: Int,
        val synced: AtomicBoolean = AtomicBoolean(false),
        val syncFailed: AtomicBoolean = AtomicBoolean(false)
    )

    // The order here is the on-screen order: each section's items are flattened into the final
    // list in this sequence.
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

    // isInProgress stays true until the first combined emission. combineLatest emits only after
    // every section has emitted at least once, so one slow section holds back the whole list.
    private fun observeChains() {
        shoppingListOfferManager.j(forceRefresh = false)
        isInProgress = true
        (
            chainRelay
                .distinctUntilChanged()
                .switchMap { chain ->
                    trackingManager.k(chain.name, chain.rank)

                    // Each loader recovers from its own errors with withFallback or
                    // onErrorReturnItem. An error that escaped one section would end the combined
                    // stream for all of them.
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

                    // switchMap drops the previous chain's section streams when a new chain
                    // arrives, so results for a stale chain are never published.
                    sections.combineLatest { it }
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { list ->
                    offers = list.flatten()
                    isInProgress = false

                    // Only buildErrorItem creates EmptyCategoryHeaderItem. The dialog is shown
                    // again on every later emission that still contains one, for example after a
                    // shopping-list change re-emits a section.
                    if (offers.any { it is EmptyCategoryHeaderItem }) {
                        showSyncError()
                    }
                }
        ).disposeOnInactive()
    }

    private fun loadBannerSection(chain: Chain, section: OfferSection): Observable<List<DiffableItem>> =
        syncBanners(section)
            .andThen(loadBannerItems(chain))
            .doOnError { Timber.e(it, "Failed to load banners") }
            .onErrorReturnItem(emptyList())

    // The banner stream is kept subscribed, but each emission maps to an empty list, so this
    // section adds no visible items.
    private fun loadBannerItems(chain: Chain): Observable<List<DiffableItem>> =
        getChainBannerUseCase
            .b(chain)
            .map { items ->
                emptyList<DiffableItem>()
            }

    private fun loadCampaignSection(
        chain: Chain,
        section: OfferSection
    ): Observable<List<DiffableItem>> {
        val title = stringResources.c(section.titleId)

        // Once syncFailed is set, nothing in this class clears it. Every later chain then gets the
        // error item straight away, without another sync attempt.
        if (section.syncFailed.get()) {
            return emitErrorItem(section, title)
        }

        // The sync step runs only until synced is set. After that, switching chains only reads the
        // items.
        val offerItems = when {
            !section.synced.get() -> syncCampaignOffers(section).f(loadCampaignItems(chain, section))
            else -> loadCampaignItems(chain, section)
        }

        // The title passed here is not lowercased, unlike the default that withFallback uses for
        // the other sections.
        return offerItems.withFallback(
            section,
            title
        )
    }

    private fun loadCampaignItems(chain: Chain, section: OfferSection): Observable<List<DiffableItem>> =
        getCampaignOffersUseCase
            .e(setOf(chain.toRetailGroup()))
            .map { offers ->
                val items = offers.map { offer ->
                    OfferItemModel(
                        offer,
                        false,
                        onActivate = { buttonVisual ->
                            activateAndTrackOffer(offer, ActivableOfferType.CAMPAIGN, buttonVisual)
                        }
                    ) { campaignOffer -> openCampaignOffer(listOf(campaignOffer.l()), campaignOffer) }
                }
                buildSectionItems(chain, section, items, chainName)
            }

    private fun loadInfoCardSection(
        chain: Chain,
        section: OfferSection
    ): Observable<List<DiffableItem>> =
        syncInfoCards(section)
            .andThen(loadInfoCardItems(chain))
            .doOnError { Timber.e(it, "Failed to load info cards") }
            .onErrorReturnItem(emptyList())

    // Like the banners, every emission becomes an empty list, so info cards add nothing to the
    // visible list.
    private fun loadInfoCardItems(chain: Chain): Observable<List<DiffableItem>> =
        getInfoCardsUseCase
            .c(chains = listOf(chain))
            .map { items ->
                emptyList<DiffableItem>()
            }

    private fun loadLocalSection(chain: Chain, section: OfferSection): Observable<List<DiffableItem>> {
        // After a failed sync the error item still needs the store, because the local subtitle is
        // formatted with the store name.
        if (section.syncFailed.get()) {
            // firstOrError takes only the first store emission. A store change after that is not
            // picked up until the section is loaded again, and an empty stream ends in an error.
            return profileRepository
                .getStores()
                .firstOrError()
                .flatMapObservable { store ->
                    emitErrorItem(section, store = store)
                }
        }

        val offerItems = when {
            !section.synced.get() -> syncLocalOffers(section).f(
                profileRepository
                    .getStores()
                    .firstOrError()
                    .flatMapObservable { store ->
                        loadLocalItems(chain, section, store)
                    }
            )
            else -> profileRepository
                .getStores()
                .firstOrError()
                .flatMapObservable { store ->
                    loadLocalItems(chain, section, store)
                }
        }

        return offerItems.withFallback(section)
    }

    private fun loadLocalItems(
        chain: Chain,
        section: OfferSection,
        activeStore: Store
    ): Observable<List<DiffableItem>> {

        // Local offers belong to the profile's store, so a chain other than that store's chain
        // shows no local section at all.
        if (chain != activeStore.chain) {
            return Observable.just(emptyList())
        }

        return Observables
            .combineLatest(getLocalOffersUseCase.a(), shoppingListOfferManager.i())
            .map { (offers, shoppingList) ->
                val items = offers.map { offer ->
                    OfferItemModel(
                        offer,
                        shoppingList.any { it == offer.e() },
                        onShoppingListToggle = { added ->
                            toggleOfferInShoppingList(offer, added, activeStore)
                        }
                    ) { localOffer ->
                        openStoreOffer(listOf(localOffer.e()), localOffer, activeStore)
                    }
                }
                // An empty result still shows a header, with a placeholder naming the store,
                // instead of dropping the section.
                if (items.isEmpty()) {
                    listOf(buildEmptyLocalItem(section, activeStore))
                } else {
                    // Items and the shopping list are combined, so toggling a shopping-list entry
                    // re-emits this section with updated flags.
                    buildSectionItems(chain, section, items)
                }
            }
    }

    private fun loadMemberSection(chain: Chain, section: OfferSection): Observable<List<DiffableItem>> {
        if (section.syncFailed.get()) {
            return emitErrorItem(section)
        }

        val offerItems = when {
            !section.synced.get() -> syncMemberOffers(section).f(loadMemberItems(chain, section))
            else -> loadMemberItems(chain, section)
        }

        return offerItems.withFallback(section)
    }

    // The shopping list flag compares each list entry against offer.l(), the same id used to open
    // the offer.
    private fun loadMemberItems(chain: Chain, section: OfferSection): Observable<List<DiffableItem>> =
        Observables
            .combineLatest(
                getMemberOffersUseCase.d(setOf(chain.toRetailGroup())),
                shoppingListOfferManager.i()
            )
            .map { (offers, shoppingList) ->
                val items = offers.map { offer ->
                    OfferItemModel(
                        offer,
                        shoppingList.any { it == offer.l() },
                        onShoppingListToggle = { added ->
                            toggleStampCardOffer(offer, added)
                        }
                    ) { memberOffer ->
                        openMemberOffer(listOf(memberOffer.l()), memberOffer)
                    }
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
            !section.synced.get() -> syncPersonalOffers(section).f(loadPersonalItems(chain, section))
            else -> loadPersonalItems(chain, section)
        }

        return offerItems.withFallback(section)
    }

    private fun loadPersonalItems(chain: Chain, section: OfferSection): Observable<List<DiffableItem>> =
        getPersonalOffersUseCase
            .e(setOf(chain.toRetailGroup()))
            .map { offers ->
                val items = offers.map { offer ->
                    OfferItemModel(
                        offer,
                        false,
                        onActivate = { buttonVisual ->
                            activateAndTrackOffer(offer, ActivableOfferType.PERSONAL, buttonVisual)
                        }
                    ) { personalOffer ->
                        openPersonalOffer(listOf(personalOffer.l()), personalOffer)
                    }
                }
                buildSectionItems(chain, section, items)
            }

    private fun loadPrintedSection(chain: Chain, section: OfferSection): Observable<List<DiffableItem>> {
        if (section.syncFailed.get()) {
            return emitErrorItem(section)
        }

        val offerItems = when {
            !section.synced.get() -> syncPrintedOffers(section).f(loadPrintedItems(chain, section))
            else -> loadPrintedItems(chain, section)
        }

        return offerItems.withFallback(section)
    }

    private fun loadPrintedItems(chain: Chain, section: OfferSection): Observable<List<DiffableItem>> =
        getPrintedOffersUseCase
            .d(
                chain.toRetailGroup(),
                getChainRetailGroups(),
                getCatalogueRetailGroups()
            )
            .map { offers ->
                if (offers.isNotEmpty()) {
                    val items = offers.map { offer -> PrintedOfferCardItem(offer) { openPrintedOffer(it) } }
                    // PRINTED always has a non-null offerTab in offerSections, so the !! holds for
                    // this section.
                    val openAll: () -> Unit = {
                        offersNavigator.y(section.offerTab!!, chain.toRetailGroup(), true)
                    }
                    // Shopping chains show the leaflet header instead of the section texts
                    val title = if (chain.toRetailGroup() == RetailGroup.SHOPPING) {
                        stringResources.c(R.string.offers_printed_header_leaflet_header)
                    } else {
                        stringResources.c(section.titleId)
                    }
                    val subtitle = if (chain.toRetailGroup() == RetailGroup.SHOPPING) {
                        stringResources.c(R.string.offers_printed_header_leaflet_subheader)
                    } else {
                        stringResources.c(section.descriptionId)
                    }
                    listOf<DiffableItem>(
                        PrintedCategoryItem(title, subtitle, chain, items, openAll, colorResources)
                    )
                } else {
                    emptyList()
                }
            }

    private fun loadStampSection(
        chain: Chain,
        section: OfferSection
    ): Observable<List<DiffableItem>> {
        // While the feature toggle is off, no sync is started and the section contributes an empty
        // list.
        if (!featureManager[OfferFeature.STAMP_CARDS]) {
            return Observable.just(emptyList())
        }

        // This section checks neither synced nor syncFailed. Every chain switch goes through
        // syncStampCardOffers, and ignoreSchedule is true until a sync has set synced.
        return syncStampCardOffers(section)
            .f(loadStampItems(chain, section))
            .withFallback(section, stringResources.c(section.titleId))
    }

    private fun loadStampItems(chain: Chain, section: OfferSection): Observable<List<DiffableItem>> =
        getStampCardOffersUseCase
            .a(listOf(chain))
            .map { offers ->
                val items = offers.map { offer ->
                    StampCardOfferItem(
                        offer,
                        onActivate = { activateStampCardOffer(offer) }
                    ) { stampCard -> openStampCardOffer(listOf(stampCard.j()), chain, stampCard) }
                }
                buildSectionItems(chain, section, items)
            }

    // The default title is lowercased with the device locale because it is inserted into the error
    // placeholder sentence.
    private fun emitErrorItem(
        section: OfferSection,
        title: String = stringResources.c(section.titleId).toLowerCase(Locale.getDefault()),
        store: Store? = null
    ): Observable<List<DiffableItem>> =
        Observable.just(
            listOf(buildErrorItem(section, title, store))
        )

    // Turns any upstream error into a single error item and marks the section as failed. From then
    // on its loader returns the error item before attempting any work.
    private fun Observable<List<DiffableItem>>.withFallback(
        section: OfferSection,
        title: String = stringResources.c(section.titleId).toLowerCase(Locale.getDefault())
    ): Observable<List<DiffableItem>> =
        doOnError {
            section.syncFailed.set(true)
        }.onErrorResumeNext(emitErrorItem(section, title))

    // openAll uses section.offerTab!!, so this builder must only receive sections that have a tab.
    // BANNER, STAMP and INFO_CARD have none and would throw when the open-all action runs.
    private fun buildSectionItems(
        chain: Chain,
        section: OfferSection,
        items: List<DiffableItem>,
        titleOverride: String? = null
    ): List<DiffableItem> {
        val openAll: () -> Unit = { offersNavigator.y(section.offerTab!!, chain.toRetailGroup(), true) }
        // titleOverride falls back to the section title when it is null. Only the campaign section
        // passes one (chainName).
        val title = titleOverride ?: stringResources.c(section.titleId)

        return listOf(
            ChainCategoryItem(
                title = title,
                subtitle = stringResources.c(section.descriptionId),
                chain = chain,
                items = items,
                openAllCommand = openAll,
                colorResources = colorResources
            )
        )
    }

    private fun buildEmptyLocalItem(
        section: OfferSection,
        activeStore: Store
    ): DiffableItem {
        val title = stringResources.c(section.titleId)
        // The local description is a format string that takes the store name, for example "… in
        // <store name>".
        val subtitle = stringResources.d(section.descriptionId, activeStore.name)
        val empty = stringResources.d(R.string.offers_local_category_empty_placeholder, activeStore.name)

        return CategoryHeaderItem(title, subtitle, empty)
    }

    // Returns the header item whose presence in the final list triggers showSyncError.
    private fun buildErrorItem(
        section: OfferSection,
        title: String,
        activeStore: Store?
    ): DiffableItem {
        val header = stringResources.c(section.titleId)

        // Only the local description expects a store-name argument. When this is reached without a
        // store (through withFallback), null is passed in its place.
        val subtitle = if (section.offerTab == OfferTab.LOCAL) {
            stringResources.d(section.descriptionId, activeStore?.name)
        } else {
            stringResources.c(section.descriptionId)
        }

        val error = stringResources.d(R.string.offers_local_category_error_placeholder, title)

        return EmptyCategoryHeaderItem(header, subtitle, error)
    }

    // ignoreSchedule is true while synced is false, so the first sync for a section, and any sync
    // after synced has been cleared, is forced. Later ones follow the use case's schedule.
    private fun syncBanners(section: OfferSection): Completable =
        syncBannersUseCase
            .a(ignoreSchedule = !section.synced.get())
            .doOnComplete { section.synced.set(true) }
            .doOnError { section.synced.set(false) }

    // Both campaign syncs are merged with delayed errors, so one failure does not cancel the
    // other. A failure is still reported once both have finished.
    private fun syncCampaignOffers(section: OfferSection): Completable =
        Completable
            .mergeArrayDelayError(
                syncCampaignOffersUseCase.a(ignoreSchedule = !section.synced.get()),
                syncCampaignUseCase.a(ignoreSchedule = !section.synced.get())
            )
            .r { section.synced.set(true) }
            .t { section.synced.set(false) }

    private fun syncInfoCards(section: OfferSection): Completable =
        syncInfoCardsUseCase
            .a(ignoreSchedule = !section.synced.get())
            .doOnComplete { section.synced.set(true) }
            .doOnError { section.synced.set(false) }

    private fun syncLocalOffers(section: OfferSection): Completable =
        syncLocalOffersUseCase
            .a(ignoreSchedule = !section.synced.get())
            .doOnComplete { section.synced.set(true) }
            .doOnError { section.synced.set(false) }

    private fun syncMemberOffers(section: OfferSection): Completable =
        syncMemberOffersUseCase
            .a(ignoreSchedule = !section.synced.get())
            .doOnComplete { section.synced.set(true) }
            .doOnError { section.synced.set(false) }

    private fun syncPersonalOffers(section: OfferSection): Completable =
        syncPersonalOffersUseCase
            .a(ignoreSchedule = !section.synced.get())
            .doOnComplete { section.synced.set(true) }
            .doOnError { section.synced.set(false) }

    private fun syncPrintedOffers(section: OfferSection): Completable =
        syncPrintedOffersUseCase
            .a(ignoreSchedule = !section.synced.get())
            .doOnComplete { section.synced.set(true) }
            .doOnError { section.synced.set(false) }

    private fun syncStampCardOffers(section: OfferSection): Completable =
        syncStampCardOffersUseCase
            .a(ignoreSchedule = !section.synced.get())
            .doOnComplete { section.synced.set(true) }
            .doOnError { section.synced.set(false) }

    // Every call adds its own dialog subscription; nothing here removes duplicates.
    private fun showSyncError(error: Throwable? = null) {
        if (error != null) {
            Timber.e(error, "Failed to sync offers")
        }

        (dialogManager.h(GenericDataLoadError).subscribe()).disposeOnDestroy()
    }

    private fun activateAndTrackOffer(
        offer: ActivableOfferItem,
        type: ActivableOfferType,
        buttonVisual: IntArray
    ) {
        // Tracking is called right after the activation is subscribed, so the event is recorded
        // whether or not the activation later succeeds.
        activateOffer(offer, type, buttonVisual)
        trackingManager.j(offer, type)
    }

    private fun activateOffer(
        offer: ActivableOfferItem,
        type: ActivableOfferType,
        buttonVisual: IntArray
    ) {
        // isInProgress is set when the chain is subscribed and reset in the callback passed to q.
        (
            activateOfferUseCase
                .c(offer, type)
                .andThen(shoppingListOfferManager.d(offer).onErrorComplete())
                .andThen(animateOfferActivation(offer, buttonVisual))
                .doOnSubscribe { isInProgress = true }
                .doFinally { isInProgress = false }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        // Success
                        Timber.d("Offer id=%s was activated", offer.l())

                        // The activated-offer dialog is requested only on success. A failure shows
                        // OfferActivationError instead.
                        addDisposable(
                            showActivatedOfferDialogUseCase
                                .a()
                                .subscribe()
                        )
                    },
                    {
                        // Failure
                        Timber.e(it, "Failed to activated offer id=%s", offer.l())
                        addDisposable(dialogManager.h(OfferActivationError).subscribe())
                    }
                )
        ).disposeOnDestroy()
    }

    // With a null commandHandler (no view attached) the animation step completes at once.
    private fun animateOfferActivation(
        offer: ActivableOfferItem,
        buttonVisual: IntArray
    ): Completable =
        if (offersRepository.c()) {
            (commandHandler?.animateOffer(offer, buttonVisual) ?: Completable.complete())
                .onErrorComplete()
                .subscribeOn(AndroidSchedulers.mainThread())
        } else {
            // When the repository check is false, no animation is requested from the handler, and
            // a fixed 3200 ms value is used instead.
            Completable.complete().delay(3200L, TimeUnit.MILLISECONDS)
        }

    private fun activateStampCardOffer(stampCard: StampCardOffer) {
        // Progress is set before subscribing, so the spinner is shown while the stamp card
        // activation is pending.
        isInProgress = true
        (
            stampCardOfferActivationManager
                .e(stampCard)
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally { isInProgress = false }
                .subscribeBy(
                    onError = {
                        Timber.e(it, "Activating stamp card offer by id %s failed", stampCard.j())
                        addDisposable(dialogManager.h(GenericDataLoadError).subscribe())
                    }
                )
        ).disposeOnDestroy()
    }

    // Removal needs the store's retail group, while adding needs only the offer.
    private fun toggleOfferInShoppingList(offer: LocalOfferItem, added: Boolean, store: Store) {
        updateShoppingList(
            completable = if (added) {
                shoppingListOfferManager.f(offer)
            } else {
                shoppingListOfferManager.c(offer, store.chain.toRetailGroup())
            },
            offerId = offer.e(),
            added = added
        )

        // The tracker receives !added, which is true when the offer is being removed from the
        // shopping list.
        trackingManager.n(offer, !added)
    }

    private fun toggleStampCardOffer(stampCard: MemberOfferItem, added: Boolean) {
        updateShoppingList(
            completable = if (added) {
                shoppingListOfferManager.g(stampCard)
            } else {
                shoppingListOfferManager.d(stampCard)
            },
            offerId = stampCard.l(),
            added = added
        )

        // As with local offers, the tracking flag is the inverse of added.
        trackingManager.t(stampCard, !added)
    }

    private fun openCampaignOffer(sections: List<String>, offer: ActivableOfferItem) {
        offersNavigator.q(
            sections = sections,
            id = offer.l(),
            type = ActivableOfferType.CAMPAIGN
        )
    }

    private fun openPersonalOffer(sections: List<String>, offer: ActivableOfferItem) {
        offersNavigator.q(
            sections = sections,
            id = offer.l(),
            type = ActivableOfferType.PERSONAL
        )
    }

    private fun openStoreOffer(sections: List<String>, offer: LocalOfferItem, store: Store) {
        // Both attributes are sent as strings; kardexId is converted with toString.
        tracker.e(
            event = OfferTrackingEvents.localOfferClicked,
            attributes = mapOf(
                "store_kardex_id" to store.kardexId.toString(),
                "offer_title" to offer.k()
            )
        )
        offersNavigator.w(
            sections = sections,
            id = offer.e()
        )
    }

    private fun openMemberOffer(sections: List<String>, offer: MemberOfferItem) {
        offersNavigator.x(
            sections = sections,
            id = offer.l()
        )
    }

    internal fun openPrintedOffer(offer: PrintedOfferCatalogWithImage) {
        trackPrintedOfferClick(tracker, offer)

        // Leaflets open without a banner image. Every other catalog type also passes offer.b() as
        // the banner image URL.
        if (offer.f() == PrintedOfferCatalogType.LEAFLET) {
            offersNavigator.v(
                catalogId = offer.e(),
                httpsPdfCatalogFullPath = offer.g()
            )
        } else {
            offersNavigator.t(
                catalogId = offer.e(),
                bannerImageUrl = offer.b(),
                httpsPdfCatalogFullPath = offer.g()
            )
        }
    }

    private fun openStampCardOffer(
        sections: List<String>,
        chain: Chain,
        stampCard: StampCardOffer
    ) {
        offersNavigator.z(
            sections = sections,
            id = stampCard.j(),
            chain = chain
        )
    }

    // After the add or remove, the shopping list is requested with forceRefresh = true, which
    // updates the flags on items in the local and member sections. A failure is only logged; no
    // dialog is shown.
    private fun updateShoppingList(completable: Completable, offerId: String, added: Boolean) {
        (
            completable
                .andThen(shoppingListOfferManager.j(forceRefresh = true))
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

    override fun activate() {
        super.activate()

        // Each activation starts a new chain subscription and sets isInProgress back to true.
        observeChains()
    }
}
