/*
 * Maps a nav graph resource id to the navigator that handles that graph's destinations, and
 * connects each returned navigator to result passing routed through this object. Each feature
 * navigator is injected as a javax.inject Provider, so none is obtained until getNavigator is
 * asked for its graph. getNavigator picks the Provider by id, calls initResultHandlers on what it
 * gets, and only then returns it, so callers always receive a navigator whose result callbacks are
 * already wired.
 */
package dk.meldenia.coopplus.core.navigation

import dk.meldenia.coopplus.R.id
import dk.meldenia.coopplus.bonus.factories.BonusNavigator
import dk.meldenia.coopplus.co2.di.Co2Navigator
import dk.meldenia.coopplus.coopfood.navigation.FeatureNavigator
import dk.meldenia.coopplus.core.navigation.targets.HomeNavigator
import dk.meldenia.coopplus.core.resources.ResourceLookup
import dk.meldenia.coopplus.devicebinding.DeviceBindingViewModel
import dk.meldenia.coopplus.faq.di.FaqNavigator
import dk.meldenia.coopplus.foodinspiration.FoodInspirationNavigator
import dk.meldenia.coopplus.freemium.flow.FreemiumNavigator
import dk.meldenia.coopplus.gifts.navigation.GiftsNavigationViewModel
import dk.meldenia.coopplus.home.navigation.NavDirectionsRelay
import dk.meldenia.coopplus.localstore.navigation.LocalStoreNavigator
import dk.meldenia.coopplus.membercard.MemberCardNavigator
import dk.meldenia.coopplus.moremenu.provider.MoreMenuNavigationHost
import dk.meldenia.coopplus.offers.analytics.OffersRouter
import dk.meldenia.coopplus.onlinepay.navigation.OnlinePayNavigationViewModel
import dk.meldenia.coopplus.partners.factory.PartnerNavigator
import dk.meldenia.coopplus.payment.navigation.PaymentNavigation
import dk.meldenia.coopplus.paymentsettings.data.PaymentSettingsNavigator
import dk.meldenia.coopplus.prime.di.PrimeNavigator
import dk.meldenia.coopplus.profile.ProfileNavigation
import dk.meldenia.coopplus.profile.legacy.ChildScreenNavigator
import dk.meldenia.coopplus.quickcoop.navigation.QuickCoopNavigator
import dk.meldenia.coopplus.receipts.domain.ReceiptNavigator
import dk.meldenia.coopplus.recipes.factory.RecipeNavigator
import dk.meldenia.coopplus.sandbox.SandboxNavigator
import dk.meldenia.coopplus.scanpay.factories.ScanPayNavigator
import dk.meldenia.coopplus.shoppinglist.navigation.ShoppingListNavigator
import dk.meldenia.coopplus.stamps.factory.StampsNavigator
import dk.meldenia.coopplus.storefinder.navigation.StoreFinderNavigator
import javax.inject.Provider

/**
 * Used for creating individual navigators for the destinations defined in the nav graphs
 */
@Suppress("LongParameterList")
class NavGraphProvider(
    metaResources: ResourceLookup,
    private val bonusNavigatorProvider: Provider<BonusNavigator>,
    private val coopFoodNavigator: Provider<FeatureNavigator>,
    private val co2NavigatorProvider: Provider<Co2Navigator>,
    private val deviceBindingNavigator: Provider<DeviceBindingViewModel>,
    private val faqNavigatorProvider: Provider<FaqNavigator>,
    private val foodInspirationNavigatorProvider: Provider<FoodInspirationNavigator>,
    private val freemiumNavigatorProvider: Provider<FreemiumNavigator>,
    private val giftsNavigatorProvider: Provider<GiftsNavigationViewModel>,
    private val homeNavigatorProvider: Provider<NavDirectionsRelay>,
    private val localStoreNavigatorProvider: Provider<LocalStoreNavigator>,
    private val memberCardNavigatorProvider: Provider<MemberCardNavigator>,
    private val moreMenuNavigatorProvider: Provider<MoreMenuNavigationHost>,
    private val offersNavigatorProvider: Provider<OffersRouter>,
    private val onlinePayNavigatorProvider: Provider<OnlinePayNavigationViewModel>,
    private val partnersNavigatorProvider: Provider<PartnerNavigator>,
    private val paymentNavigatorProvider: Provider<PaymentNavigation>,
    private val paymentSettingsNavigatorProvider: Provider<PaymentSettingsNavigator>,
    private val primeNavigatorProvider: Provider<PrimeNavigator>,
    private val profileLegacyNavigatorProvider: Provider<ChildScreenNavigator>,
    private val profileNavigatorProvider: Provider<ProfileNavigation>,
    private val quickCoopNavigatorProvider: Provider<QuickCoopNavigator>,
    private val receiptsNavigatorProvider: Provider<ReceiptNavigator>,
    private val recipesNavigatorProvider: Provider<RecipeNavigator>,
    private val sandboxNavigatorProvider: Provider<SandboxNavigator>,
    scanPayNavigatorProvider: Provider<ScanPayNavigator>,
    private val shoppingListNavigatorProvider: Provider<ShoppingListNavigator>,
    private val stampsNavigatorProvider: Provider<StampsNavigator>,
    private val storeFinderNavigatorProvider: Provider<StoreFinderNavigator>,
    private val scanPayCombinedFeatureNavigator: Provider<HomeNavigator>,
) : AppNavigator(metaResources) {

    // Kept as a lambda rather than a stored Boolean, so canPopBackStack() is evaluated each time a
    // navigator invokes it, not once at construction. A navigator checking later therefore sees
    // the back-stack state at that moment.
    private val navGraphReady = { canPopBackStack() }

    // Called with a nav graph id and returns that graph's navigator. Adding a new graph takes two
    // changes: a constructor Provider and a branch in the when below. Without the branch, the id
    // falls through to the exception.
    @Suppress("CyclomaticComplexMethod")
    override fun getNavigator(navGraphId: Int): BaseNavigationHost {
        // Each branch calls get() on its Provider only when that id is requested. Whether this
        // yields a fresh or a shared navigator depends on how the Provider is bound, not on this
        // class.
        val navigator: BaseNavigationHost = when (navGraphId) {
            id.bonusNavGraph -> bonusNavigatorProvider.get()
            id.co2NavGraph -> co2NavigatorProvider.get()
            id.coopFoodNavGraph -> coopFoodNavigator.get()
            id.devicebindingNavGraph -> deviceBindingNavigator.get()
            id.faqNavGraph -> faqNavigatorProvider.get()
            id.foodInspirationNavGraph -> foodInspirationNavigatorProvider.get()
            id.freemiumNavGraph -> freemiumNavigatorProvider.get()
            id.giftsNavGraph -> giftsNavigatorProvider.get()
            id.homeNavGraph -> homeNavigatorProvider.get()
            id.localStoreNavGraph -> localStoreNavigatorProvider.get()
            id.membercardNavGraph -> memberCardNavigatorProvider.get()
            id.moreMenuNavGraph -> moreMenuNavigatorProvider.get()
            id.offersNavGraph -> offersNavigatorProvider.get()
            id.onlinePayNavGraph -> onlinePayNavigatorProvider.get()
            id.partnersNavGraph -> partnersNavigatorProvider.get()
            id.paymentNavGraph -> paymentNavigatorProvider.get()
            id.paymentSettingsNavGraph -> paymentSettingsNavigatorProvider.get()
            id.primeNavGraph -> primeNavigatorProvider.get()
            id.profileLegacyNavGraph -> profileLegacyNavigatorProvider.get()
            id.profileNavGraph -> profileNavigatorProvider.get()
            id.quickCoopNavGraph -> quickCoopNavigatorProvider.get()
            id.receiptsNavGraph -> receiptsNavigatorProvider.get()
            id.recipesNavGraph -> recipesNavigatorProvider.get()
            id.sandboxNavGraph -> sandboxNavigatorProvider.get()
            // This graph id resolves through scanPayCombinedFeatureNavigator, a
            // Provider<HomeNavigator>. It does not use the ScanPayNavigator provider from the
            // constructor. When changing scan and pay navigation, edit the HomeNavigator binding.
            id.scanPayNavGraph -> scanPayCombinedFeatureNavigator.get()
            id.shoppingListNavGraph -> shoppingListNavigatorProvider.get()
            id.stampsNavGraph -> stampsNavigatorProvider.get()
            id.storeFinderNavGraph -> storeFinderNavigatorProvider.get()
            else -> throw UnsupportedOperationException("Missing handling for nav graph ${getString(navGraphId)}")
        }
        // The readiness lambda and the three result methods are references bound to this instance.
        // Every navigator handed out therefore sets and consumes results through the same
        // NavGraphProvider, which lets one graph read results another graph set. This runs on
        // every call, so a Provider that returns the same instance has its handlers set again each
        // time.
        navigator.initResultHandlers(
            this.navGraphReady,
            this::setResult,
            this::consumeResult,
            this::consumeResultObservable
        )
        // The navigator is returned only after initResultHandlers, so callers never hold one whose
        // result callbacks are unset.
        return navigator
    }
}
