/*
 * Builds a NavGraphProvider from one resolved ResourceLookup and twenty-nine providers of feature
 * navigation types. get() calls only the ResourceLookup provider. The other twenty-nine are passed
 * on as Provider objects, not as values, so NavGraphProvider decides when, or whether, to obtain
 * each feature's navigator. The constructor and create() only store the thirty providers.
 * newInstance passes its arguments straight to the NavGraphProvider constructor. Because most
 * dependencies stay unresolved, getting a NavGraphProvider does not by itself build any feature
 * navigator.
 */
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
import dk.meldenia.coopplus.moremenu.provider.MoreMenuNavigationHost;
import dk.meldenia.coopplus.offers.analytics.OffersRouter;
import dk.meldenia.coopplus.onlinepay.navigation.OnlinePayNavigationViewModel;
import dk.meldenia.coopplus.partners.factory.PartnerNavigator;
import dk.meldenia.coopplus.payment.navigation.PaymentNavigation;
import dk.meldenia.coopplus.paymentsettings.data.PaymentSettingsNavigator;
import dk.meldenia.coopplus.prime.di.PrimeNavigator;
import dk.meldenia.coopplus.profile.ProfileNavigation;
import dk.meldenia.coopplus.profile.legacy.ChildScreenNavigator;
import dk.meldenia.coopplus.quickcoop.navigation.QuickCoopNavigator;
import dk.meldenia.coopplus.receipts.domain.ReceiptNavigator;
import dk.meldenia.coopplus.recipes.factory.RecipeNavigator;
import dk.meldenia.coopplus.sandbox.SandboxNavigator;
import dk.meldenia.coopplus.scanpay.factories.ScanPayNavigator;
import dk.meldenia.coopplus.shoppinglist.navigation.ShoppingListNavigator;
import dk.meldenia.coopplus.stamps.factory.StampsNavigator;
import dk.meldenia.coopplus.storefinder.navigation.StoreFinderNavigator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NavigationRoutes_Factory implements Factory<NavGraphProvider> {
  /**
   * The only provider this class ever calls. get() resolves it on every call and passes the
   * resulting ResourceLookup to NavGraphProvider as a plain value.
   */
  private final Provider<ResourceLookup> coreNavigatorProvider;

  /**
   * This field and the twenty-eight after it, up to appNavigationRoutesProvider, are never called
   * in this class. They are forwarded to NavGraphProvider as the same provider objects that were
   * passed in.
   */
  private final Provider<BonusNavigator> bonusRoutesProvider;

  private final Provider<FeatureNavigator> foodRoutesProvider;

  private final Provider<Co2Navigator> co2RoutesProvider;

  private final Provider<DeviceBindingViewModel> deviceBindingRoutesProvider;

  private final Provider<FaqNavigator> faqRoutesProvider;

  private final Provider<FoodInspirationNavigator> foodInspirationRoutesProvider;

  private final Provider<FreemiumNavigator> freemiumRoutesProvider;

  private final Provider<GiftsNavigationViewModel> giftsRoutesProvider;

  private final Provider<NavDirectionsRelay> homeRoutesProvider;

  private final Provider<LocalStoreNavigator> localStoreRoutesProvider;

  private final Provider<MemberCardNavigator> memberCardRoutesProvider;

  private final Provider<MoreMenuNavigationHost> moreMenuRoutesProvider;

  private final Provider<OffersRouter> offersRoutesProvider;

  private final Provider<OnlinePayNavigationViewModel> onlinePayRoutesProvider;

  private final Provider<PartnerNavigator> partnersRoutesProvider;

  private final Provider<PaymentNavigation> paymentRoutesProvider;

  private final Provider<PaymentSettingsNavigator> paymentSettingsRoutesProvider;

  private final Provider<PrimeNavigator> primeRoutesProvider;

  /**
   * The ChildScreenNavigator provider comes just before the ProfileNavigation provider. The two
   * are passed as separate arguments in that order.
   */
  private final Provider<ChildScreenNavigator> legacyProfileRoutesProvider;

  private final Provider<ProfileNavigation> profileRoutesProvider;

  private final Provider<QuickCoopNavigator> quickShopRoutesProvider;

  private final Provider<ReceiptNavigator> receiptsRoutesProvider;

  private final Provider<RecipeNavigator> recipesRoutesProvider;

  private final Provider<SandboxNavigator> sandboxRoutesProvider;

  private final Provider<ScanPayNavigator> scanPayRoutesProvider;

  private final Provider<ShoppingListNavigator> shoppingListRoutesProvider;

  private final Provider<StampsNavigator> stampsRoutesProvider;

  private final Provider<StoreFinderNavigator> storeFinderRoutesProvider;

  /**
   * This provider of HomeNavigator is the last argument everywhere. It is separate from
   * homeRoutesProvider, which supplies a NavDirectionsRelay and sits tenth, so the two must not be
   * swapped when editing the argument lists.
   */
  private final Provider<HomeNavigator> appNavigationRoutesProvider;

  /**
   * The constructor only assigns the thirty providers and checks none of them for null. A null
   * coreNavigatorProvider fails on the first get(). A null feature provider is passed on to
   * NavGraphProvider as it is.
   */
  public NavigationRoutes_Factory(Provider<ResourceLookup> coreNavigatorProvider,
      Provider<BonusNavigator> bonusRoutesProvider,
      Provider<FeatureNavigator> foodRoutesProvider,
      Provider<Co2Navigator> co2RoutesProvider,
      Provider<DeviceBindingViewModel> deviceBindingRoutesProvider,
      Provider<FaqNavigator> faqRoutesProvider,
      Provider<FoodInspirationNavigator> foodInspirationRoutesProvider,
      Provider<FreemiumNavigator> freemiumRoutesProvider,
      Provider<GiftsNavigationViewModel> giftsRoutesProvider,
      Provider<NavDirectionsRelay> homeRoutesProvider,
      Provider<LocalStoreNavigator> localStoreRoutesProvider,
      Provider<MemberCardNavigator> memberCardRoutesProvider,
      Provider<MoreMenuNavigationHost> moreMenuRoutesProvider,
      Provider<OffersRouter> offersRoutesProvider,
      Provider<OnlinePayNavigationViewModel> onlinePayRoutesProvider,
      Provider<PartnerNavigator> partnersRoutesProvider,
      Provider<PaymentNavigation> paymentRoutesProvider,
      Provider<PaymentSettingsNavigator> paymentSettingsRoutesProvider,
      Provider<PrimeNavigator> primeRoutesProvider,
      Provider<ChildScreenNavigator> legacyProfileRoutesProvider,
      Provider<ProfileNavigation> profileRoutesProvider,
      Provider<QuickCoopNavigator> quickShopRoutesProvider,
      Provider<ReceiptNavigator> receiptsRoutesProvider,
      Provider<RecipeNavigator> recipesRoutesProvider,
      Provider<SandboxNavigator> sandboxRoutesProvider,
      Provider<ScanPayNavigator> scanPayRoutesProvider,
      Provider<ShoppingListNavigator> shoppingListRoutesProvider,
      Provider<StampsNavigator> stampsRoutesProvider,
      Provider<StoreFinderNavigator> storeFinderRoutesProvider,
      Provider<HomeNavigator> appNavigationRoutesProvider) {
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

  /**
   * Example: one call runs coreNavigatorProvider.get() once and passes that ResourceLookup plus
   * twenty-nine untouched Provider references to newInstance. No feature navigator is built at
   * this point, so its cost comes later, inside NavGraphProvider. Each call returns a new
   * NavGraphProvider, but all of them share the same twenty-nine provider instances this factory
   * holds.
   */
  @Override
  public NavGraphProvider get() {
    // If the ResourceLookup provider throws, no NavGraphProvider is constructed and no feature
    // provider has been touched.
    return newInstance(coreNavigatorProvider.get(), bonusRoutesProvider, foodRoutesProvider, co2RoutesProvider, deviceBindingRoutesProvider, faqRoutesProvider, foodInspirationRoutesProvider, freemiumRoutesProvider, giftsRoutesProvider, homeRoutesProvider, localStoreRoutesProvider, memberCardRoutesProvider, moreMenuRoutesProvider, offersRoutesProvider, onlinePayRoutesProvider, partnersRoutesProvider, paymentRoutesProvider, paymentSettingsRoutesProvider, primeRoutesProvider, legacyProfileRoutesProvider, profileRoutesProvider, quickShopRoutesProvider, receiptsRoutesProvider, recipesRoutesProvider, sandboxRoutesProvider, scanPayRoutesProvider, shoppingListRoutesProvider, stampsRoutesProvider, storeFinderRoutesProvider, appNavigationRoutesProvider);
  }

  /**
   * This static entry point only forwards to the constructor. All arguments are positional, and
   * several feature types could be confused by name alone, so the order must match the constructor
   * parameters one for one.
   */
  public static NavigationRoutes_Factory create(Provider<ResourceLookup> coreNavigatorProvider,
      Provider<BonusNavigator> bonusRoutesProvider,
      Provider<FeatureNavigator> foodRoutesProvider,
      Provider<Co2Navigator> co2RoutesProvider,
      Provider<DeviceBindingViewModel> deviceBindingRoutesProvider,
      Provider<FaqNavigator> faqRoutesProvider,
      Provider<FoodInspirationNavigator> foodInspirationRoutesProvider,
      Provider<FreemiumNavigator> freemiumRoutesProvider,
      Provider<GiftsNavigationViewModel> giftsRoutesProvider,
      Provider<NavDirectionsRelay> homeRoutesProvider,
      Provider<LocalStoreNavigator> localStoreRoutesProvider,
      Provider<MemberCardNavigator> memberCardRoutesProvider,
      Provider<MoreMenuNavigationHost> moreMenuRoutesProvider,
      Provider<OffersRouter> offersRoutesProvider,
      Provider<OnlinePayNavigationViewModel> onlinePayRoutesProvider,
      Provider<PartnerNavigator> partnersRoutesProvider,
      Provider<PaymentNavigation> paymentRoutesProvider,
      Provider<PaymentSettingsNavigator> paymentSettingsRoutesProvider,
      Provider<PrimeNavigator> primeRoutesProvider,
      Provider<ChildScreenNavigator> legacyProfileRoutesProvider,
      Provider<ProfileNavigation> profileRoutesProvider,
      Provider<QuickCoopNavigator> quickShopRoutesProvider,
      Provider<ReceiptNavigator> receiptsRoutesProvider,
      Provider<RecipeNavigator> recipesRoutesProvider,
      Provider<SandboxNavigator> sandboxRoutesProvider,
      Provider<ScanPayNavigator> scanPayRoutesProvider,
      Provider<ShoppingListNavigator> shoppingListRoutesProvider,
      Provider<StampsNavigator> stampsRoutesProvider,
      Provider<StoreFinderNavigator> storeFinderRoutesProvider,
      Provider<HomeNavigator> appNavigationRoutesProvider) {
    return new NavigationRoutes_Factory(coreNavigatorProvider, bonusRoutesProvider, foodRoutesProvider, co2RoutesProvider, deviceBindingRoutesProvider, faqRoutesProvider, foodInspirationRoutesProvider, freemiumRoutesProvider, giftsRoutesProvider, homeRoutesProvider, localStoreRoutesProvider, memberCardRoutesProvider, moreMenuRoutesProvider, offersRoutesProvider, onlinePayRoutesProvider, partnersRoutesProvider, paymentRoutesProvider, paymentSettingsRoutesProvider, primeRoutesProvider, legacyProfileRoutesProvider, profileRoutesProvider, quickShopRoutesProvider, receiptsRoutesProvider, recipesRoutesProvider, sandboxRoutesProvider, scanPayRoutesProvider, shoppingListRoutesProvider, stampsRoutesProvider, storeFinderRoutesProvider, appNavigationRoutesProvider);
  }

  /**
   * Takes one ready ResourceLookup value but twenty-nine Provider arguments. Code that calls this
   * without dependency injection must wrap each feature navigator in a Provider. The order runs
   * from bonus to appNavigation, as in the fields, and nothing is checked for null or resolved
   * here.
   */
  public static NavGraphProvider newInstance(ResourceLookup coreNavigator,
      Provider<BonusNavigator> bonusRoutes, Provider<FeatureNavigator> foodRoutes,
      Provider<Co2Navigator> co2Routes, Provider<DeviceBindingViewModel> deviceBindingRoutes,
      Provider<FaqNavigator> faqRoutes, Provider<FoodInspirationNavigator> foodInspirationRoutes,
      Provider<FreemiumNavigator> freemiumRoutes, Provider<GiftsNavigationViewModel> giftsRoutes,
      Provider<NavDirectionsRelay> homeRoutes, Provider<LocalStoreNavigator> localStoreRoutes,
      Provider<MemberCardNavigator> memberCardRoutes, Provider<MoreMenuNavigationHost> moreMenuRoutes,
      Provider<OffersRouter> offersRoutes, Provider<OnlinePayNavigationViewModel> onlinePayRoutes,
      Provider<PartnerNavigator> partnersRoutes, Provider<PaymentNavigation> paymentRoutes,
      Provider<PaymentSettingsNavigator> paymentSettingsRoutes, Provider<PrimeNavigator> primeRoutes,
      Provider<ChildScreenNavigator> legacyProfileRoutes, Provider<ProfileNavigation> profileRoutes,
      Provider<QuickCoopNavigator> quickShopRoutes, Provider<ReceiptNavigator> receiptsRoutes,
      Provider<RecipeNavigator> recipesRoutes, Provider<SandboxNavigator> sandboxRoutes,
      Provider<ScanPayNavigator> scanPayRoutes,
      Provider<ShoppingListNavigator> shoppingListRoutes, Provider<StampsNavigator> stampsRoutes,
      Provider<StoreFinderNavigator> storeFinderRoutes, Provider<HomeNavigator> appNavigationRoutes) {
    // The arguments are mapped onto the NavGraphProvider constructor by position. Adding, removing
    // or moving a dependency means changing the fields, the constructor, create(), get(),
    // newInstance and this call together.
    return new NavGraphProvider(coreNavigator, bonusRoutes, foodRoutes, co2Routes, deviceBindingRoutes, faqRoutes, foodInspirationRoutes, freemiumRoutes, giftsRoutes, homeRoutes, localStoreRoutes, memberCardRoutes, moreMenuRoutes, offersRoutes, onlinePayRoutes, partnersRoutes, paymentRoutes, paymentSettingsRoutes, primeRoutes, legacyProfileRoutes, profileRoutes, quickShopRoutes, receiptsRoutes, recipesRoutes, sandboxRoutes, scanPayRoutes, shoppingListRoutes, stampsRoutes, storeFinderRoutes, appNavigationRoutes);
  }
}
