package dk.meldenia.coopplus.core.navigation;

import dk.meldenia.coopplus.bonus.factories.BonusNavigator;
import dk.meldenia.coopplus.co2.di.Co2Navigator;
import dk.meldenia.coopplus.coopfood.navigation.FeatureNavigator;
import dk.meldenia.coopplus.core.navigation.targets.HomeNavigator;
import dk.meldenia.coopplus.core.resources.ResourceLookup;
import dk.meldenia.coopplus.devicebinding.DeviceBindingViewModel;
import dk.meldenia.coopplus.faq.di.FaqNavigator;
import dk.meldenia.coopplus.foodinspiration.FoodInspirationNavigator;
import dk.meldenia.coopplus.freemium.flow.FreemiumNavigator;
import dk.meldenia.coopplus.gifts.navigation.GiftsNavigationViewModel;
import dk.meldenia.coopplus.home.navigation.NavDirectionsRelay;
import dk.meldenia.coopplus.localstore.navigation.LocalStoreNavigator;
import dk.meldenia.coopplus.membercard.MemberCardNavigator;
import dk.meldenia.coopplus.moremenu.provider.MoreMenuRepository2;
import dk.meldenia.coopplus.offers.analytics.OffersRouter;
import dk.meldenia.coopplus.onlinepay.navigation.OnlinePayNavigationViewModel;
import dk.meldenia.coopplus.partners.factory.PartnerNavigator;
import dk.meldenia.coopplus.payment.navigation.PaymentNavigation;
import dk.meldenia.coopplus.paymentsettings.data.PaymentSettingsNavigator;
import dk.meldenia.coopplus.prime.di.PrimeNavigator;
import dk.meldenia.coopplus.profile.ProfileNavigation;
import dk.meldenia.coopplus.profile.legacy.ChildScreenNavigator;
import dk.meldenia.coopplus.quickcoop.navigation.QuickShopNavigator;
import dk.meldenia.coopplus.receipts.domain.ReceiptNavigator;
import dk.meldenia.coopplus.recipes.factory.RecipeNavigator;
import dk.meldenia.coopplus.sandbox.SandboxNavigator;
import dk.meldenia.coopplus.scanpay.factories.ScanPayNavigator;
import dk.meldenia.coopplus.shoppinglist.navigation.ShoppingListNavigator;
import dk.meldenia.coopplus.stamps.factory.StampsNavigator;
import dk.meldenia.coopplus.storefinder.navigation.StoreFinderNavigator;

import h.b.d;

import k.a.a;

/**
 * Builds NavGraphProvider from thirty dependencies. Only the first is resolved here; the other
 * twenty-nine are handed on still wrapped as providers.
 */
public final class NavigationRoutes_Factory implements d<NavGraphProvider> {
  /**
   * The ResourceLookup dependency is the only one whose get() is called by this factory.
   */
  private final a<ResourceLookup> coreNavigatorProvider;

  private final a<BonusNavigator> bonusRoutesProvider;

  private final a<FeatureNavigator> foodRoutesProvider;

  private final a<Co2Navigator> co2RoutesProvider;

  private final a<DeviceBindingViewModel> deviceBindingRoutesProvider;

  private final a<FaqNavigator> faqRoutesProvider;

  private final a<FoodInspirationNavigator> foodInspirationRoutesProvider;

  private final a<FreemiumNavigator> freemiumRoutesProvider;

  private final a<GiftsNavigationViewModel> giftsRoutesProvider;

  private final a<NavDirectionsRelay> homeRoutesProvider;

  private final a<LocalStoreNavigator> localStoreRoutesProvider;

  private final a<MemberCardNavigator> memberCardRoutesProvider;

  private final a<MoreMenuRepository2> moreMenuRoutesProvider;

  private final a<OffersRouter> offersRoutesProvider;

  private final a<OnlinePayNavigationViewModel> onlinePayRoutesProvider;

  private final a<PartnerNavigator> partnersRoutesProvider;

  private final a<PaymentNavigation> paymentRoutesProvider;

  private final a<PaymentSettingsNavigator> paymentSettingsRoutesProvider;

  private final a<PrimeNavigator> primeRoutesProvider;

  private final a<ChildScreenNavigator> legacyProfileRoutesProvider;

  private final a<ProfileNavigation> profileRoutesProvider;

  private final a<QuickShopNavigator> quickShopRoutesProvider;

  private final a<ReceiptNavigator> receiptsRoutesProvider;

  private final a<RecipeNavigator> recipesRoutesProvider;

  private final a<SandboxNavigator> sandboxRoutesProvider;

  private final a<ScanPayNavigator> scanPayRoutesProvider;

  private final a<ShoppingListNavigator> shoppingListRoutesProvider;

  private final a<StampsNavigator> stampsRoutesProvider;

  private final a<StoreFinderNavigator> storeFinderRoutesProvider;

  private final a<HomeNavigator> appNavigationRoutesProvider;

  /**
   * Only stores the thirty providers. The parameter order must match create, get and newInstance,
   * because each is passed on by position.
   */
  public NavigationRoutes_Factory(a<ResourceLookup> coreNavigatorProvider,
      a<BonusNavigator> bonusRoutesProvider,
      a<FeatureNavigator> foodRoutesProvider,
      a<Co2Navigator> co2RoutesProvider,
      a<DeviceBindingViewModel> deviceBindingRoutesProvider,
      a<FaqNavigator> faqRoutesProvider,
      a<FoodInspirationNavigator> foodInspirationRoutesProvider,
      a<FreemiumNavigator> freemiumRoutesProvider,
      a<GiftsNavigationViewModel> giftsRoutesProvider,
      a<NavDirectionsRelay> homeRoutesProvider,
      a<LocalStoreNavigator> localStoreRoutesProvider,
      a<MemberCardNavigator> memberCardRoutesProvider,
      a<MoreMenuRepository2> moreMenuRoutesProvider,
      a<OffersRouter> offersRoutesProvider,
      a<OnlinePayNavigationViewModel> onlinePayRoutesProvider,
      a<PartnerNavigator> partnersRoutesProvider,
      a<PaymentNavigation> paymentRoutesProvider,
      a<PaymentSettingsNavigator> paymentSettingsRoutesProvider,
      a<PrimeNavigator> primeRoutesProvider,
      a<ChildScreenNavigator> legacyProfileRoutesProvider,
      a<ProfileNavigation> profileRoutesProvider,
      a<QuickShopNavigator> quickShopRoutesProvider,
      a<ReceiptNavigator> receiptsRoutesProvider,
      a<RecipeNavigator> recipesRoutesProvider,
      a<SandboxNavigator> sandboxRoutesProvider,
      a<ScanPayNavigator> scanPayRoutesProvider,
      a<ShoppingListNavigator> shoppingListRoutesProvider,
      a<StampsNavigator> stampsRoutesProvider,
      a<StoreFinderNavigator> storeFinderRoutesProvider,
      a<HomeNavigator> appNavigationRoutesProvider) {
    this.coreNavigatorProvider = coreNavigatorProvider;
    this.bonusRoutesProvider = bonusRoutesProvider;
    this.foodRoutesProvider = foodRoutesProvider;
    this.co2RoutesProvider = co2RoutesProvider;
    this.deviceBindingRoutesProvider = deviceBindingRoutesProvider;
    this.faqRoutesProvider = faqRoutesProvider;
    this.foodInspirationRoutesProvider = foodInspirationRoutesProvider;
    this.freemiumRoutesProvider = freemiumRoutesProvider;
    this.giftsRoutesProvider = giftsRoutesProvider;
    this.homeRoutesProvider = homeRoutesProvider;
    this.localStoreRoutesProvider = localStoreRoutesProvider;
    this.memberCardRoutesProvider = memberCardRoutesProvider;
    this.moreMenuRoutesProvider = moreMenuRoutesProvider;
    this.offersRoutesProvider = offersRoutesProvider;
    this.onlinePayRoutesProvider = onlinePayRoutesProvider;
    this.partnersRoutesProvider = partnersRoutesProvider;
    this.paymentRoutesProvider = paymentRoutesProvider;
    this.paymentSettingsRoutesProvider = paymentSettingsRoutesProvider;
    this.primeRoutesProvider = primeRoutesProvider;
    this.legacyProfileRoutesProvider = legacyProfileRoutesProvider;
    this.profileRoutesProvider = profileRoutesProvider;
    this.quickShopRoutesProvider = quickShopRoutesProvider;
    this.receiptsRoutesProvider = receiptsRoutesProvider;
    this.recipesRoutesProvider = recipesRoutesProvider;
    this.sandboxRoutesProvider = sandboxRoutesProvider;
    this.scanPayRoutesProvider = scanPayRoutesProvider;
    this.shoppingListRoutesProvider = shoppingListRoutesProvider;
    this.stampsRoutesProvider = stampsRoutesProvider;
    this.storeFinderRoutesProvider = storeFinderRoutesProvider;
    this.appNavigationRoutesProvider = appNavigationRoutesProvider;
  }

  @Override
  public NavGraphProvider get() {
    // Only coreNavigatorProvider.get() runs here. The other twenty-nine providers are passed along
    // unresolved, so building the NavGraphProvider creates none of the feature navigators. A
    // navigator that fails to build shows up only when NavGraphProvider asks its provider for it,
    // not here. Resolving one of them here would also mean changing the newInstance and
    // NavGraphProvider parameter types.
    return newInstance(coreNavigatorProvider.get(), bonusRoutesProvider, foodRoutesProvider, co2RoutesProvider, deviceBindingRoutesProvider, faqRoutesProvider, foodInspirationRoutesProvider, freemiumRoutesProvider, giftsRoutesProvider, homeRoutesProvider, localStoreRoutesProvider, memberCardRoutesProvider, moreMenuRoutesProvider, offersRoutesProvider, onlinePayRoutesProvider, partnersRoutesProvider, paymentRoutesProvider, paymentSettingsRoutesProvider, primeRoutesProvider, legacyProfileRoutesProvider, profileRoutesProvider, quickShopRoutesProvider, receiptsRoutesProvider, recipesRoutesProvider, sandboxRoutesProvider, scanPayRoutesProvider, shoppingListRoutesProvider, stampsRoutesProvider, storeFinderRoutesProvider, appNavigationRoutesProvider);
  }

  /**
   * Same as the constructor, with identical parameter order.
   */
  public static NavigationRoutes_Factory create(a<ResourceLookup> coreNavigatorProvider,
      a<BonusNavigator> bonusRoutesProvider,
      a<FeatureNavigator> foodRoutesProvider,
      a<Co2Navigator> co2RoutesProvider,
      a<DeviceBindingViewModel> deviceBindingRoutesProvider,
      a<FaqNavigator> faqRoutesProvider,
      a<FoodInspirationNavigator> foodInspirationRoutesProvider,
      a<FreemiumNavigator> freemiumRoutesProvider,
      a<GiftsNavigationViewModel> giftsRoutesProvider,
      a<NavDirectionsRelay> homeRoutesProvider,
      a<LocalStoreNavigator> localStoreRoutesProvider,
      a<MemberCardNavigator> memberCardRoutesProvider,
      a<MoreMenuRepository2> moreMenuRoutesProvider,
      a<OffersRouter> offersRoutesProvider,
      a<OnlinePayNavigationViewModel> onlinePayRoutesProvider,
      a<PartnerNavigator> partnersRoutesProvider,
      a<PaymentNavigation> paymentRoutesProvider,
      a<PaymentSettingsNavigator> paymentSettingsRoutesProvider,
      a<PrimeNavigator> primeRoutesProvider,
      a<ChildScreenNavigator> legacyProfileRoutesProvider,
      a<ProfileNavigation> profileRoutesProvider,
      a<QuickShopNavigator> quickShopRoutesProvider,
      a<ReceiptNavigator> receiptsRoutesProvider,
      a<RecipeNavigator> recipesRoutesProvider,
      a<SandboxNavigator> sandboxRoutesProvider,
      a<ScanPayNavigator> scanPayRoutesProvider,
      a<ShoppingListNavigator> shoppingListRoutesProvider,
      a<StampsNavigator> stampsRoutesProvider,
      a<StoreFinderNavigator> storeFinderRoutesProvider,
      a<HomeNavigator> appNavigationRoutesProvider) {
    // Provider order here must match the constructor's. Position is the only thing that ties each
    // provider to its field.
    return new NavigationRoutes_Factory(coreNavigatorProvider, bonusRoutesProvider, foodRoutesProvider, co2RoutesProvider, deviceBindingRoutesProvider, faqRoutesProvider, foodInspirationRoutesProvider, freemiumRoutesProvider, giftsRoutesProvider, homeRoutesProvider, localStoreRoutesProvider, memberCardRoutesProvider, moreMenuRoutesProvider, offersRoutesProvider, onlinePayRoutesProvider, partnersRoutesProvider, paymentRoutesProvider, paymentSettingsRoutesProvider, primeRoutesProvider, legacyProfileRoutesProvider, profileRoutesProvider, quickShopRoutesProvider, receiptsRoutesProvider, recipesRoutesProvider, sandboxRoutesProvider, scanPayRoutesProvider, shoppingListRoutesProvider, stampsRoutesProvider, storeFinderRoutesProvider, appNavigationRoutesProvider);
  }

  /**
   * Takes the ResourceLookup as an instance but every other dependency as a provider. Any caller
   * outside get() must therefore supply providers, not navigators, for those twenty-nine.
   */
  public static NavGraphProvider newInstance(ResourceLookup coreNavigator,
      a<BonusNavigator> bonusRoutes, a<FeatureNavigator> foodRoutes,
      a<Co2Navigator> co2Routes, a<DeviceBindingViewModel> deviceBindingRoutes,
      a<FaqNavigator> faqRoutes, a<FoodInspirationNavigator> foodInspirationRoutes,
      a<FreemiumNavigator> freemiumRoutes, a<GiftsNavigationViewModel> giftsRoutes,
      a<NavDirectionsRelay> homeRoutes, a<LocalStoreNavigator> localStoreRoutes,
      a<MemberCardNavigator> memberCardRoutes, a<MoreMenuRepository2> moreMenuRoutes,
      a<OffersRouter> offersRoutes, a<OnlinePayNavigationViewModel> onlinePayRoutes,
      a<PartnerNavigator> partnersRoutes, a<PaymentNavigation> paymentRoutes,
      a<PaymentSettingsNavigator> paymentSettingsRoutes, a<PrimeNavigator> primeRoutes,
      a<ChildScreenNavigator> legacyProfileRoutes, a<ProfileNavigation> profileRoutes,
      a<QuickShopNavigator> quickShopRoutes, a<ReceiptNavigator> receiptsRoutes,
      a<RecipeNavigator> recipesRoutes, a<SandboxNavigator> sandboxRoutes,
      a<ScanPayNavigator> scanPayRoutes,
      a<ShoppingListNavigator> shoppingListRoutes, a<StampsNavigator> stampsRoutes,
      a<StoreFinderNavigator> storeFinderRoutes, a<HomeNavigator> appNavigationRoutes) {
    // Forwards the arguments by position to NavGraphProvider's constructor. homeRoutes (a
    // NavDirectionsRelay provider) and appNavigationRoutes (a HomeNavigator provider) are separate
    // dependencies and must stay in their own slots.
    return new NavGraphProvider(coreNavigator, bonusRoutes, foodRoutes, co2Routes, deviceBindingRoutes, faqRoutes, foodInspirationRoutes, freemiumRoutes, giftsRoutes, homeRoutes, localStoreRoutes, memberCardRoutes, moreMenuRoutes, offersRoutes, onlinePayRoutes, partnersRoutes, paymentRoutes, paymentSettingsRoutes, primeRoutes, legacyProfileRoutes, profileRoutes, quickShopRoutes, receiptsRoutes, recipesRoutes, sandboxRoutes, scanPayRoutes, shoppingListRoutes, stampsRoutes, storeFinderRoutes, appNavigationRoutes);
  }
}
