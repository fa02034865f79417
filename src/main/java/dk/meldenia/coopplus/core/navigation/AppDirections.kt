/*
 * Builds the NavDirections that other parts of the app use to open each feature's navigation
 * graph. Most methods call a start-destination builder on one of the injected feature factories
 * and pass its result to extendWithArgs on a graph-level action from NavigationActions. Some
 * methods return a graph action with nothing attached, and others return an action from
 * NavigationActions.factory directly. The class holds no state of its own beyond these injected
 * dependencies. Feature toggles and AppInfo are read on each call, so the chosen graph or the
 * default chain ids follow the values current at navigation time.
 */
package dk.meldenia.coopplus.core.navigation

import androidx.navigation.NavDirections
import dk.meldenia.coopplus.NativeRecipesFeature
import dk.meldenia.coopplus.NavigationActions
import dk.meldenia.coopplus.bonus.factories.BonusNavigationTargets
import dk.meldenia.coopplus.co2.di.Co2NavigationFactory
import dk.meldenia.coopplus.coopfood.data.search.Category
import dk.meldenia.coopplus.coopfood.navigation.SearchDestinations
import dk.meldenia.coopplus.core.features.FeatureToggles
import dk.meldenia.coopplus.core.navigation.transition.TransitionSettings
import dk.meldenia.coopplus.core.services.AppInfo
import dk.meldenia.coopplus.core.store.OfferCatalogue
import dk.meldenia.coopplus.core.store.RetailGroup
import dk.meldenia.coopplus.faq.di.FaqScreenFactory
import dk.meldenia.coopplus.gifts.navigation.GiftNavigationFactory
import dk.meldenia.coopplus.gifts.unwrap.UnwrapType
import dk.meldenia.coopplus.home.navigation.HomeNavigationFactory
import dk.meldenia.coopplus.localstore.navigation.LocalStoreDirections
import dk.meldenia.coopplus.moremenu.provider.MenuItem
import dk.meldenia.coopplus.offers.analytics.OfferNavigator
import dk.meldenia.coopplus.offers.data.core.OfferTab
import dk.meldenia.coopplus.offers.domain.StampCardFeature
import dk.meldenia.coopplus.offers.domain.models.ActivableOfferType
import dk.meldenia.coopplus.onlinepay.navigation.OnlinePayNavigationFactory
import dk.meldenia.coopplus.partners.factory.PartnerListNavigation
import dk.meldenia.coopplus.paymentsettings.data.PaymentSettingsRoutes
import dk.meldenia.coopplus.prime.di.PrimeScreenFactory
import dk.meldenia.coopplus.prime.overview.PrimeMainFragment.PrimeScreenType
import dk.meldenia.coopplus.prime.overview.PrimeMainFragment.StartTab
import dk.meldenia.coopplus.profile.data.ProfileFeature
import dk.meldenia.coopplus.quickcoop.navigation.mainDirections
import dk.meldenia.coopplus.quickcoop.navigation.mainDirectionsCompact
import dk.meldenia.coopplus.receipts.domain.ReceiptScreens
import dk.meldenia.coopplus.recipes.factory.RecipeDestinations
import dk.meldenia.coopplus.shoppinglist.data.models.ShoppingListSelectionItem
import dk.meldenia.coopplus.shoppinglist.navigation.ShoppingListDestinations
import dk.meldenia.coopplus.stamps.factory.StampsNavigationFactory
import dk.meldenia.coopplus.stores.factory.toChain
import dk.meldenia.coopplus.stores.factory.toChains
import dk.meldenia.coopplus.storefinder.navigation.ChainSelectorTrackingArgs
import dk.meldenia.coopplus.storefinder.navigation.StoreFinderDestinations
import dk.meldenia.coopplus.utils.discountGroups
import dk.meldenia.coopplus.utils.extendedGroups
import dk.meldenia.coopplus.utils.brugseniGroups

/**
 * Each public method builds one NavDirections by taking a graph-level action from
 * NavigationActions and passing it, through extendWithArgs, the start destination produced
 * by the matching feature's injected factory. Methods that return a factory action unchanged carry
 * no feature-specific arguments.
 */
class AppDirections internal constructor(
    private val bonusFeatureStartDirections: BonusNavigationTargets,
    private val coopFoodFeatureStartDirections: SearchDestinations,
    private val co2FeatureStartDirections: Co2NavigationFactory,
    private val faqFeatureStartDirections: FaqScreenFactory,
    private val giftsFeatureStartDirections: GiftNavigationFactory,
    private val homeFeatureStartDirections: HomeNavigationFactory,
    private val localStoreFeatureStartDirections: LocalStoreDirections,
    private val moreMenuFeatureStartDirections: MenuItem,
    private val offersFeatureStartDirections: OfferNavigator,
    private val onlinePayFeatureStartDirections: OnlinePayNavigationFactory,
    private val partnersFeatureStartDirections: PartnerListNavigation,
    private val paymentSettingsFeatureStartDirections: PaymentSettingsRoutes,
    private val primeFeatureStartDirections: PrimeScreenFactory,
    private val receiptsFeatureStartDirections: ReceiptScreens,
    private val recipesFeatureStartDirections: RecipeDestinations,
    private val shoppingListFeatureStartDirections: ShoppingListDestinations,
    private val stampsFeatureStartDirections: StampsNavigationFactory,
    private val storeFinderFeatureStartDirections: StoreFinderDestinations,
    private val featureManager: FeatureToggles,
) {

    /**
     * The transitionSettings argument is required here, while giftOverview and several other
     * builders accept null and default to it.
     */
    fun giftUnwrap(
        id: String,
        type: UnwrapType,
        transitionSettings: TransitionSettings,
    ): NavDirections {
        // The gifts factory builds the unwrap destination from id, type and transitionSettings,
        // and extendWithArgs attaches it to the gifts graph action that is returned.
        return NavigationActions.toGiftsFeature().extendWithArgs(
            giftsFeatureStartDirections.toGiftUnwrap(id, type, transitionSettings)
        )
    }

    /**
     * _shouldOpenGifts is passed on unchanged as the first argument of toGiftOverview, and
     * transitionSettings defaults to null when the caller omits it.
     */
    fun giftOverview(
        _shouldOpenGifts: Boolean,
        transitionSettings: TransitionSettings? = null,
    ): NavDirections {
        return NavigationActions.toGiftsFeature().extendWithArgs(
            giftsFeatureStartDirections.toGiftOverview(_shouldOpenGifts, transitionSettings)
        )
    }

    /**
     * The offers graph action is returned without a call to offersFeatureStartDirections, unlike
     * the offer detail builders further down.
     */
    fun offers(): NavDirections = NavigationActions.toOffersFeature()

    fun login(): NavDirections = NavigationActions.toSignUpScreen()

    /**
     * When the caller omits _clearBeforeNavigate it is false, and that value is handed to
     * homeFeatureStartDirections.create.
     */
    fun home(_clearBeforeNavigate: Boolean = false): NavDirections {
        return NavigationActions.toHomeFeature().extendWithArgs(
            homeFeatureStartDirections.create(_clearBeforeNavigate)
        )
    }

    fun leafletOfferDetails(
        retailGroup: OfferCatalogue,
        focusOffer: Boolean,
    ): NavDirections {
        // The catalogue and focus flag go to the offers factory in the same order as this method's
        // parameters.
        val extendedArguments = offersFeatureStartDirections.leafletOfferDetails(
            retailGroup,
            focusOffer
        )
        return NavigationActions.toOffersFeature().extendWithArgs(extendedArguments)
    }

    /**
     * The url is passed on as given, and the local store factory builds the destination from it.
     */
    fun eventDirections(url: String): NavDirections {
        val extendedArguments = localStoreFeatureStartDirections.eventDirections(url)
        return NavigationActions.toLocalStoreFeature().extendWithArgs(extendedArguments)
    }

    fun localOfferDetails(id: String): NavDirections {
        val extendedArguments = offersFeatureStartDirections.localOfferDetails(id)
        return NavigationActions.toOffersFeature().extendWithArgs(extendedArguments)
    }

    /**
     * Takes no arguments, so the local store destination depends only on what overviewDirections
     * in the factory returns.
     */
    fun overviewDirections(): NavDirections {
        val extendedArguments = localStoreFeatureStartDirections.overviewDirections()
        return NavigationActions.toLocalStoreFeature().extendWithArgs(extendedArguments)
    }

    /**
     * Attaches the magazine screen destination. moreMenuPrimary attaches bankScreen,
     * moreMenuSecondary attaches partnerBenefits, and leafletsOverview attaches nothing.
     */
    fun moreMenuTertiary(): NavDirections {
        return NavigationActions.toMoreMenuFeature()
            .extendWithArgs(moreMenuFeatureStartDirections.magazineScreen())
    }

    /**
     * Comes from NavigationActions.factory instead of a graph action, so extendWithArgs is not
     * applied. startScan is passed on as the only argument.
     */
    fun startTwoDigit(startScan: Boolean): NavDirections =
        NavigationActions.factory.toTwoDigit(startScan)

    fun memberOfferDetails(
        id: String,
    ): NavDirections {
        val extendedArguments = offersFeatureStartDirections.memberOfferDetails(id)
        return NavigationActions.toOffersFeature().extendWithArgs(extendedArguments)
    }

    /**
     * Returns the more menu graph action with no destination attached, unlike the three moreMenu
     * methods.
     */
    fun leafletsOverview(): NavDirections {
        return NavigationActions.toMoreMenuFeature()
    }

    /**
     * uuid defaults to null, and that null reaches offerChainsOverview unchanged.
     */
    fun offerChainsOverview(
        uuid: String? = null,
    ): NavDirections {
        val extendedArguments = offersFeatureStartDirections.offerChainsOverview(uuid)
        return NavigationActions.toOffersFeature().extendWithArgs(extendedArguments)
    }

    fun offersOverview(
        _tabToShow: String,
        _canSelect: Boolean = false,
        _transitionSettings: TransitionSettings? = null,
    ): NavDirections {
        // The string is turned into an OfferTab with valueOf, which matches the exact,
        // case-sensitive name of an enum constant. A string that matches no constant, including an
        // empty one, throws IllegalArgumentException before any directions are built.
        val tabToShow = OfferTab.valueOf(_tabToShow)
        val extendedArguments = offersFeatureStartDirections.offersOverview(
            tabToShow,
            _canSelect,
            _transitionSettings
        )
        return NavigationActions.toOffersFeature().extendWithArgs(extendedArguments)
    }

    /**
     * The url is handed unchanged to the online pay factory's toStartOnlinePay.
     */
    fun startOnlinePay(
        url: String,
    ): NavDirections {
        return NavigationActions.toOnlinePayFeature()
            .extendWithArgs(onlinePayFeatureStartDirections.toStartOnlinePay(url))
    }

    /**
     * bonusId is a Long and is passed straight to detailsScreen.
     */
    fun bonusDetails(bonusId: Long): NavDirections {
        return NavigationActions.toBonusFeature()
            .extendWithArgs(bonusFeatureStartDirections.detailsScreen(bonusId))
    }

    fun partnerList(): NavDirections {
        return NavigationActions.toPartnersFeature()
            .extendWithArgs(partnersFeatureStartDirections.createDestination())
    }

    /**
     * Comes from NavigationActions.factory and is returned without extension.
     */
    fun changePintToPinCreation(): NavDirections {
        return NavigationActions.factory.toChangePinCreation()
    }

    fun creditCardToPinCreation(): NavDirections {
        // Returns the bare payment settings graph action. creditCard and changePin call this
        // method and extend its result with their own route.
        return NavigationActions.toPaymentSettingsFeature()
    }

    fun creditCard(): NavDirections {
        // This is the same payment settings action that creditCardToPinCreation returns, extended
        // with the credit card route from the payment settings factory.
        return creditCardToPinCreation()
            .extendWithArgs(paymentSettingsFeatureStartDirections.creditCardRoute())
    }

    fun changePin(): NavDirections {
        // Shares the same base action as creditCard, but attaches changePinRoute.
        return creditCardToPinCreation()
            .extendWithArgs(paymentSettingsFeatureStartDirections.changePinRoute())
    }

    /**
     * Personal offers and campaignDetails share activableOfferDetails and differ only in
     * ActivableOfferType. focusOffer is passed on by position, as the third argument.
     */
    fun personalOfferDetails(
        id: String,
        focusOffer: Boolean,
    ): NavDirections {
        val extendedArguments = offersFeatureStartDirections.activableOfferDetails(
            id,
            ActivableOfferType.PERSONAL,
            focusOffer
        )
        return NavigationActions.toOffersFeature()
            .extendWithArgs(extendedArguments)
    }

    /**
     * The query and lir are passed on by position.
     */
    fun searchOffers(
        query: String,
        lir: String,
        index: Int,
    ): NavDirections {
        // The offers factory builds its destination from query and lir alone.
        val extendedArguments = offersFeatureStartDirections.possibleOffers(
            query,
            lir,
        )
        return NavigationActions.toOffersFeature()
            .extendWithArgs(extendedArguments)
    }

    fun moreMenuPrimary(): NavDirections {
        return NavigationActions.toMoreMenuFeature()
            .extendWithArgs(moreMenuFeatureStartDirections.bankScreen())
    }

    /**
     * transitionSettings defaults to null and is passed to freemiumScreen.
     */
    fun bonusFreemium(transitionSettings: TransitionSettings? = null): NavDirections {
        return NavigationActions.toBonusFeature()
            .extendWithArgs(bonusFeatureStartDirections.freemiumScreen(transitionSettings))
    }

    /**
     * No default is declared for _transitionSettings, so callers must pass it explicitly, even
     * when the value is null.
     */
    fun primeIntro(_transitionSettings: TransitionSettings?): NavDirections {
        val extendedArguments = primeFeatureStartDirections.createIntroScreen(_transitionSettings)
        return NavigationActions.toPrimeFeature().extendWithArgs(extendedArguments)
    }

    fun primeOverview(
        screenType: PrimeScreenType = PrimeScreenType.MAIN,
        startTab: StartTab = StartTab.ACCOUNT,
        transitionSettings: TransitionSettings? = null
    ): NavDirections {
        // When the caller gives no arguments, PrimeScreenType.MAIN, StartTab.ACCOUNT and null are
        // passed in that order.
        val extendedArguments = primeFeatureStartDirections.createOverviewScreen(screenType, startTab, transitionSettings)
        return NavigationActions.toPrimeFeature().extendWithArgs(extendedArguments)
    }

    /**
     * _transitionSettings defaults to null and is passed to the bonus overview screen builder.
     */
    fun bonusOverview(_transitionSettings: TransitionSettings? = null): NavDirections {
        val extendedArguments = bonusFeatureStartDirections.overviewScreen(_transitionSettings)
        return NavigationActions.toBonusFeature().extendWithArgs(extendedArguments)
    }

    fun profileDirections(): NavDirections {
        // The ProfileFeature toggle is checked on every call. If it is enabled, the profile graph
        // is returned; otherwise the legacy profile graph is returned. Neither result is extended
        // with arguments.
        return if (featureManager.isEnabled(ProfileFeature)) {
            NavigationActions.toProfileFeature()
        } else {
            NavigationActions.toProfileLegacyFeature()
        }
    }

    fun campaignDetails(id: String, focusOfferOnce: Boolean): NavDirections {
        // Uses the same activableOfferDetails call as personalOfferDetails but with
        // ActivableOfferType.CAMPAIGN, and focusOfferOnce takes the third position.
        val extendedArguments = offersFeatureStartDirections.activableOfferDetails(id, ActivableOfferType.CAMPAIGN, focusOfferOnce)
        return NavigationActions.toOffersFeature().extendWithArgs(extendedArguments)
    }

    fun quickCoopMain(): NavDirections {
        // mainDirections is an imported top-level function, not one of the injected factories, and
        // takes no arguments.
        return NavigationActions.toQuickCoopFeature()
            .extendWithArgs(mainDirections())
    }

    fun startAppSpecificFlow(
        title: String,
        description: String,
        availableChainIds: Collection<String>,
        fixedChainIds: Collection<String>,
        filteredChainIds: Collection<String>,
        chainSelectorTrackingArgs: ChainSelectorTrackingArgs,
    ): NavDirections {
        // The arguments are forwarded in the same order as chainSelectorDirections uses.
        // filteredChainIds fills the fifth position, which chainSelectorDirections calls
        // selectedChains.
        val args = storeFinderFeatureStartDirections.chainSelectorDestination(
            title,
            description,
            availableChainIds,
            fixedChainIds,
            filteredChainIds,
            chainSelectorTrackingArgs
        )

        return NavigationActions.toStoreFinderFeature().extendWithArgs(args)
    }

    /**
     * Like quickCoopMain, but the destination comes from mainDirectionsCompact.
     */
    fun quickCoopCompact(): NavDirections =
        NavigationActions.toQuickCoopFeature().extendWithArgs(mainDirectionsCompact())

    /**
     * transitionSettings defaults to null and is passed to the CO2 factory's createNavigation.
     */
    fun co2(transitionSettings: TransitionSettings? = null): NavDirections =
        NavigationActions.toCO2Feature().extendWithArgs(co2FeatureStartDirections.createNavigation(transitionSettings))

    /**
     * The receipt id goes unchanged to createReceiptDetailsScreen.
     */
    fun receiptDetails(id: String): NavDirections =
        NavigationActions.toReceiptsFeature().extendWithArgs(receiptsFeatureStartDirections.createReceiptDetailsScreen(id))

    /**
     * Targets the same receipts graph as receiptDetails, but with the list screen as its
     * destination.
     */
    fun receiptList(_transitionSettings: TransitionSettings? = null): NavDirections =
        NavigationActions.toReceiptsFeature().extendWithArgs(receiptsFeatureStartDirections.createReceiptListScreen(_transitionSettings))

    /**
     * Returns the coop food graph action with no destination attached.
     */
    fun transactionList(): NavDirections =
        NavigationActions.toCoopFoodFeature()

    /**
     * No return type is declared, so the type is inferred from what extendWithArgs returns.
     */
    fun offerWallet() =
        NavigationActions.toCoopFoodFeature()
            .extendWithArgs(coopFoodFeatureStartDirections.orderReceived())

    /**
     * _canSelect defaults to false and is passed together with the category to categorySearch.
     */
    fun categorySearch(category: Category, _canSelect: Boolean = false, ): NavDirections =
        NavigationActions.toCoopFoodFeature()
            .extendWithArgs(coopFoodFeatureStartDirections.categorySearch(category, _canSelect))

    /**
     * _isHomepageNavigation goes to mainDestination. This is also the path recipesOrAction takes
     * when NativeRecipesFeature is enabled.
     */
    fun recipeMain(_isHomepageNavigation: Boolean): NavDirections =
        NavigationActions.toRecipesFeature()
            .extendWithArgs(recipesFeatureStartDirections.mainDestination(_isHomepageNavigation))

    fun recipeDetails(recipeId: String): NavDirections =
        NavigationActions.toRecipesFeature()
            .extendWithArgs(recipesFeatureStartDirections.detailsDestination(recipeId))

    /**
     * The reward id goes to the gifts factory, and the result is attached to the gifts graph
     * action.
     */
    fun goToRewardDetails(id: String): NavDirections =
        NavigationActions.toGiftsFeature().extendWithArgs(giftsFeatureStartDirections.toRewardDetails(id))

    /**
     * query may be null, and productSearch receives it as given.
     */
    fun goToProductSearch(query: String?): NavDirections =
        NavigationActions.toCoopFoodFeature()
            .extendWithArgs(coopFoodFeatureStartDirections.productSearch(query))

    /**
     * Comes from NavigationActions.factory and is returned without extension.
     */
    fun goToTransaction(): NavDirections =
        NavigationActions.factory.toTransaction()

    fun moreMenuSecondary(): NavDirections =
        NavigationActions.toMoreMenuFeature().extendWithArgs(moreMenuFeatureStartDirections.partnerBenefits())

    /**
     * startScan defaults to false here, while startTwoDigit requires the caller to pass it.
     */
    fun startFourDigit(startScan: Boolean = false): NavDirections =
        NavigationActions.factory.toFourDigit(startScan)

    /**
     * Comes from NavigationActions.factory, not from shoppingListFeatureStartDirections.
     */
    fun shoppingNoteOverview(): NavDirections =
        NavigationActions.factory.toShoppingNoteOverview()

    /**
     * By default no product offer is pinned (null) and currentBonusOfferId is 0. Both are passed
     * on unchanged, and all three are passed on by position.
     */
    fun epaperOfferDetails(
        catalogue: OfferCatalogue,
        currentProductOfferId: String? = null,
        currentBonusOfferId: Int = 0,
    ): NavDirections {
        val extendedArguments = offersFeatureStartDirections.epaperOfferDetails(
            catalogue,
            currentProductOfferId,
            currentBonusOfferId,
        )
        return NavigationActions.toOffersFeature().extendWithArgs(extendedArguments)
    }

    /**
     * Returns the shopping list graph action with no destination attached.
     */
    fun appFeedback(): NavDirections =
        NavigationActions.toShoppingListFeature()

    /**
     * The Scan & Pay graph, opened on its shopping list when showShoppingList is set.
     */
    fun scanPayDirections(showShoppingList: Boolean): NavDirections =
        NavigationActions.toScanPayFeature(showShoppingList)

    /**
     * Calls toScanPayFeature with no argument, so the default declared by that function applies.
     */
    fun scanPayDirectionsDefault(): NavDirections =
        NavigationActions.toScanPayFeature()

    /**
     * Both the items and the transitionSettings are required and are passed to toItemsSelection in
     * that order.
     */
    fun shoppingNotePicker(
        items: List<ShoppingListSelectionItem>,
        transitionSettings: TransitionSettings,
    ): NavDirections =
        NavigationActions.toShoppingListFeature().extendWithArgs(
            shoppingListFeatureStartDirections.toItemsSelection(items, transitionSettings)
        )

    /**
     * Returns the FAQ graph action with no destination attached. openHelpArticle and openFaqUrl
     * extend the same action.
     */
    fun receiptAppFeedback(): NavDirections =
        NavigationActions.toFaqFeature()

    /**
     * The share intro destination takes no arguments.
     */
    fun mainToShoppingNoteDetails(): NavDirections =
        NavigationActions.toShoppingListFeature().extendWithArgs(shoppingListFeatureStartDirections.toShareIntro())

    /**
     * faqType goes as a string to categoryScreen on the FAQ factory.
     */
    fun openHelpArticle(faqType: String): NavDirections =
        NavigationActions.toFaqFeature().extendWithArgs(faqFeatureStartDirections.categoryScreen(faqType))

    /**
     * Comes from NavigationActions.factory and is returned without extension.
     */
    fun startIdScanner(): NavDirections =
        NavigationActions.factory.toIdScanner()

    /**
     * Targets the same FAQ graph as openHelpArticle, but the url selects the details screen.
     */
    fun openFaqUrl(url: String): NavDirections =
        NavigationActions.toFaqFeature().extendWithArgs(faqFeatureStartDirections.detailsScreen(url))

    fun stampcardSubscribe(transitionSettings: TransitionSettings): NavDirections {
        // Only transitionSettings is passed, by name, so any other parameters of stampCardOffers
        // take their declared defaults.
        val extendedArguments = offersFeatureStartDirections.stampCardOffers(transitionSettings = transitionSettings)
        return NavigationActions.toOffersFeature().extendWithArgs(extendedArguments)
    }

    fun recipesOrAction(isHomepageNavigation: Boolean): NavDirections {
        // The NativeRecipesFeature toggle is checked on every call. If it is enabled, this
        // delegates to recipeMain. Otherwise the food inspiration graph is returned, and
        // isHomepageNavigation is not used.
        return if (featureManager.isEnabled(NativeRecipesFeature)) {
            recipeMain(isHomepageNavigation)
        } else {
            NavigationActions.toFoodInspirationFeature()
        }
    }

    fun stamps(_transitionSettings: TransitionSettings? = null): NavDirections {
        // _transitionSettings defaults to null and goes to the stamps factory's create.
        val extendedArguments = stampsFeatureStartDirections.create(_transitionSettings)
        return NavigationActions.toStampsFeature().extendWithArgs(extendedArguments)
    }

    /**
     * transitionSettings is required and goes to toGameReservation on the gifts factory.
     */
    fun gameReservation(transitionSettings: TransitionSettings): NavDirections =
        NavigationActions.toGiftsFeature().extendWithArgs(giftsFeatureStartDirections.toGameReservation(transitionSettings))

    fun geoOffer(id: String): NavDirections {
        // The geo offer id goes to geoOfferDetails, and the result is attached to the offers
        // graph.
        val extendedArguments = offersFeatureStartDirections.geoOfferDetails(id)
        return NavigationActions.toOffersFeature().extendWithArgs(extendedArguments)
    }

    fun storeMapDetail(
        chains: Collection<RetailGroup>? = null
    ): NavDirections {
        // A null collection falls back to defaultChainIds. A non-null collection is mapped through
        // toChain to chain ids, so an empty collection yields an empty list and not the defaults.
        // Duplicates are kept, because map does not remove them.
        val storesForTagging = chains?.map { it.toChain().id }
            ?: defaultChainIds()

        val args = storeFinderFeatureStartDirections.storeMapDetailDestination(storesForTagging)

        return NavigationActions.toStoreFinderFeature().extendWithArgs(args)
    }

    fun chainSelectorDirections(
        title: String,
        description: String,
        allChains: Collection<String>,
        fixedChains: Collection<String>,
        selectedChains: Collection<String>,
        trackingArgs: ChainSelectorTrackingArgs
    ): NavDirections {
        // Takes the same path as startAppSpecificFlow, with the six arguments passed in the same
        // order.
        val args = storeFinderFeatureStartDirections.chainSelectorDestination(
            title, description, allChains, fixedChains, selectedChains, trackingArgs
        )
        return NavigationActions.toStoreFinderFeature().extendWithArgs(args)
    }

    /**
     * Comes from NavigationActions.factory and is returned without extension.
     */
    fun qrCodeHelp(): NavDirections =
        NavigationActions.factory.toQrCodeHelp()

    fun allOffers(
        anchorOfferId: Long
    ): NavDirections {
        // anchorOfferId is a Long and goes to geoOffersList.
        val extendedArguments = offersFeatureStartDirections.geoOffersList(anchorOfferId)
        return NavigationActions.toOffersFeature().extendWithArgs(extendedArguments)
    }

    fun storeMapSelection(
        chains: Collection<String>?
    ): NavDirections {
        // These chains are already ids, so no toChain mapping is needed. Only null is replaced by
        // defaultChainIds, and an empty collection is passed through as empty.
        val storesForTagging = chains ?: defaultChainIds()

        val args = storeFinderFeatureStartDirections.storeMapSelectionDestination(storesForTagging)

        return NavigationActions.toStoreFinderFeature().extendWithArgs(args)
    }

    // Chain ids used when no chains are given, picked by app flavour and stamp card feature
    private fun defaultChainIds() : List<String> {
        // The checks run in order, so the analytics flag takes precedence. When it is set,
        // brugseniGroups is used even if StampCardFeature is enabled. Both values are read on
        // every call, so a toggle change applies to the next navigation.
        return (if (AppInfo.instance.isAnalyticsDisabled) {
            // AppInfo.instance is read on each call, so the flag value at navigation time decides
            // which branch runs.
            brugseniGroups.toChains()
        } else if (featureManager.isEnabled(StampCardFeature)) {
            extendedGroups.toChains()
        } else {
            // Reached only when analytics is not disabled and StampCardFeature is off. Whichever
            // branch returns, its chains are mapped to their ids, so the result is always a
            // List<String>.
            discountGroups.toChains()
        }).map { it.id }
    }
}
