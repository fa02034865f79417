/*
 * Assembles an AppDirections object from nineteen navigation-related dependencies, one per feature
 * area, plus a FeatureToggles value. The constructor and create() only store the nineteen
 * providers. get() resolves every provider and hands the values to newInstance, which passes them
 * straight to the AppDirections constructor. Nothing here keeps a built AppDirections, so each
 * get() call yields a new one. Whether the dependencies inside it are shared between calls depends
 * on how each provider is bound, not on this class. Code that already holds the values can call
 * newInstance directly and skip the providers.
 */
package dk.meldenia.coopplus.core.navigation;

import dk.meldenia.coopplus.bonus.factories.BonusNavigationTargets;
import dk.meldenia.coopplus.co2.di.Co2NavigationFactory;
import dk.meldenia.coopplus.coopfood.navigation.SearchDestinations;
import dk.meldenia.coopplus.core.features.FeatureToggles;
import dk.meldenia.coopplus.faq.di.FaqScreenFactory;
import dk.meldenia.coopplus.gifts.navigation.GiftNavigationFactory;
import dk.meldenia.coopplus.home.navigation.HomeNavigationFactory;
import dk.meldenia.coopplus.localstore.navigation.LocalStoreDirections;
import dk.meldenia.coopplus.moremenu.provider.MenuItem;
import dk.meldenia.coopplus.offers.analytics.OfferNavigator;
import dk.meldenia.coopplus.onlinepay.navigation.OnlinePayNavigationFactory;
import dk.meldenia.coopplus.partners.factory.PartnerListNavigation;
import dk.meldenia.coopplus.paymentsettings.data.PaymentSettingsRoutes;
import dk.meldenia.coopplus.prime.di.PrimeScreenFactory;
import dk.meldenia.coopplus.receipts.domain.ReceiptScreens;
import dk.meldenia.coopplus.recipes.factory.RecipeDestinations;
import dk.meldenia.coopplus.shoppinglist.navigation.ShoppingListDestinations;
import dk.meldenia.coopplus.stamps.factory.StampsNavigationFactory;
import dk.meldenia.coopplus.storefinder.navigation.StoreFinderDestinations;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NavigationGraph_Factory implements Factory<AppDirections> {
  /**
   * Each field holds a provider exactly as it was passed in. None of them is called until get(),
   * so building the factory builds no navigation objects.
   */
  private final Provider<BonusNavigationTargets> bonusNavigatorProvider;

  private final Provider<SearchDestinations> foodNavigatorProvider;

  private final Provider<Co2NavigationFactory> co2NavigatorProvider;

  private final Provider<FaqScreenFactory> faqNavigatorProvider;

  private final Provider<GiftNavigationFactory> giftsNavigatorProvider;

  private final Provider<HomeNavigationFactory> homeNavigatorProvider;

  private final Provider<LocalStoreDirections> localStoreNavigatorProvider;

  private final Provider<MenuItem> moreMenuNavigatorProvider;

  private final Provider<OfferNavigator> offersNavigatorProvider;

  private final Provider<OnlinePayNavigationFactory> onlinePayNavigatorProvider;

  private final Provider<PartnerListNavigation> partnersNavigatorProvider;

  private final Provider<PaymentSettingsRoutes> paymentSettingsNavigatorProvider;

  private final Provider<PrimeScreenFactory> primeNavigatorProvider;

  private final Provider<ReceiptScreens> receiptsNavigatorProvider;

  private final Provider<RecipeDestinations> recipesNavigatorProvider;

  private final Provider<ShoppingListDestinations> shoppingListNavigatorProvider;

  private final Provider<StampsNavigationFactory> stampsNavigatorProvider;

  private final Provider<StoreFinderDestinations> storeFinderNavigatorProvider;

  /**
   * Unlike the other eighteen, this provider supplies a FeatureToggles, not a navigation type. It
   * is always resolved and passed last.
   */
  private final Provider<FeatureToggles> featuresNavigatorProvider;

  /**
   * The constructor only assigns references and checks nothing for null. A null provider is not
   * noticed here. It fails with a NullPointerException only when get() calls it.
   */
  public NavigationGraph_Factory(Provider<BonusNavigationTargets> bonusNavigatorProvider,
      Provider<SearchDestinations> foodNavigatorProvider,
      Provider<Co2NavigationFactory> co2NavigatorProvider,
      Provider<FaqScreenFactory> faqNavigatorProvider,
      Provider<GiftNavigationFactory> giftsNavigatorProvider,
      Provider<HomeNavigationFactory> homeNavigatorProvider,
      Provider<LocalStoreDirections> localStoreNavigatorProvider,
      Provider<MenuItem> moreMenuNavigatorProvider,
      Provider<OfferNavigator> offersNavigatorProvider,
      Provider<OnlinePayNavigationFactory> onlinePayNavigatorProvider,
      Provider<PartnerListNavigation> partnersNavigatorProvider,
      Provider<PaymentSettingsRoutes> paymentSettingsNavigatorProvider,
      Provider<PrimeScreenFactory> primeNavigatorProvider,
      Provider<ReceiptScreens> receiptsNavigatorProvider,
      Provider<RecipeDestinations> recipesNavigatorProvider,
      Provider<ShoppingListDestinations> shoppingListNavigatorProvider,
      Provider<StampsNavigationFactory> stampsNavigatorProvider,
      Provider<StoreFinderDestinations> storeFinderNavigatorProvider,
      Provider<FeatureToggles> featuresNavigatorProvider) {
    this.bonusNavigatorProvider = bonusNavigatorProvider;
    this.foodNavigatorProvider = foodNavigatorProvider;
    this.co2NavigatorProvider = co2NavigatorProvider;
    this.faqNavigatorProvider = faqNavigatorProvider;
    this.giftsNavigatorProvider = giftsNavigatorProvider;
    this.homeNavigatorProvider = homeNavigatorProvider;
    this.localStoreNavigatorProvider = localStoreNavigatorProvider;
    this.moreMenuNavigatorProvider = moreMenuNavigatorProvider;
    this.offersNavigatorProvider = offersNavigatorProvider;
    this.onlinePayNavigatorProvider = onlinePayNavigatorProvider;
    this.partnersNavigatorProvider = partnersNavigatorProvider;
    this.paymentSettingsNavigatorProvider = paymentSettingsNavigatorProvider;
    this.primeNavigatorProvider = primeNavigatorProvider;
    this.receiptsNavigatorProvider = receiptsNavigatorProvider;
    this.recipesNavigatorProvider = recipesNavigatorProvider;
    this.shoppingListNavigatorProvider = shoppingListNavigatorProvider;
    this.stampsNavigatorProvider = stampsNavigatorProvider;
    this.storeFinderNavigatorProvider = storeFinderNavigatorProvider;
    this.featuresNavigatorProvider = featuresNavigatorProvider;
  }

  /**
   * Every call resolves all nineteen providers, each exactly once. Java evaluates arguments left
   * to right, so they run in field order, bonus first and features last. If any provider throws,
   * the ones after it are not called and no AppDirections is built. Dependencies resolved before
   * the failure are simply dropped.
   */
  @Override
  public AppDirections get() {
    // Callers that need the same AppDirections more than once must keep the returned object
    // themselves. A second get() builds a new one from newly resolved values.
    return newInstance(bonusNavigatorProvider.get(), foodNavigatorProvider.get(), co2NavigatorProvider.get(), faqNavigatorProvider.get(), giftsNavigatorProvider.get(), homeNavigatorProvider.get(), localStoreNavigatorProvider.get(), moreMenuNavigatorProvider.get(), offersNavigatorProvider.get(), onlinePayNavigatorProvider.get(), partnersNavigatorProvider.get(), paymentSettingsNavigatorProvider.get(), primeNavigatorProvider.get(), receiptsNavigatorProvider.get(), recipesNavigatorProvider.get(), shoppingListNavigatorProvider.get(), stampsNavigatorProvider.get(), storeFinderNavigatorProvider.get(), featuresNavigatorProvider.get());
  }

  /**
   * This static entry point only forwards to the constructor. The arguments are positional, so
   * their order must match the constructor's parameter list. Swapping two providers of the same
   * type would compile but wire the wrong dependency.
   */
  public static NavigationGraph_Factory create(
      Provider<BonusNavigationTargets> bonusNavigatorProvider,
      Provider<SearchDestinations> foodNavigatorProvider,
      Provider<Co2NavigationFactory> co2NavigatorProvider,
      Provider<FaqScreenFactory> faqNavigatorProvider,
      Provider<GiftNavigationFactory> giftsNavigatorProvider,
      Provider<HomeNavigationFactory> homeNavigatorProvider,
      Provider<LocalStoreDirections> localStoreNavigatorProvider,
      Provider<MenuItem> moreMenuNavigatorProvider,
      Provider<OfferNavigator> offersNavigatorProvider,
      Provider<OnlinePayNavigationFactory> onlinePayNavigatorProvider,
      Provider<PartnerListNavigation> partnersNavigatorProvider,
      Provider<PaymentSettingsRoutes> paymentSettingsNavigatorProvider,
      Provider<PrimeScreenFactory> primeNavigatorProvider,
      Provider<ReceiptScreens> receiptsNavigatorProvider,
      Provider<RecipeDestinations> recipesNavigatorProvider,
      Provider<ShoppingListDestinations> shoppingListNavigatorProvider,
      Provider<StampsNavigationFactory> stampsNavigatorProvider,
      Provider<StoreFinderDestinations> storeFinderNavigatorProvider,
      Provider<FeatureToggles> featuresNavigatorProvider) {
    return new NavigationGraph_Factory(bonusNavigatorProvider, foodNavigatorProvider, co2NavigatorProvider, faqNavigatorProvider, giftsNavigatorProvider, homeNavigatorProvider, localStoreNavigatorProvider, moreMenuNavigatorProvider, offersNavigatorProvider, onlinePayNavigatorProvider, partnersNavigatorProvider, paymentSettingsNavigatorProvider, primeNavigatorProvider, receiptsNavigatorProvider, recipesNavigatorProvider, shoppingListNavigatorProvider, stampsNavigatorProvider, storeFinderNavigatorProvider, featuresNavigatorProvider);
  }

  /**
   * Takes already-resolved values instead of providers, so an AppDirections can be built without
   * any provider setup, for example with hand-made values. No argument is checked for null here,
   * and any null goes straight to the AppDirections constructor.
   */
  public static AppDirections newInstance(BonusNavigationTargets bonusNavigator,
      SearchDestinations foodNavigator, Co2NavigationFactory co2Navigator,
      FaqScreenFactory faqNavigator, GiftNavigationFactory giftsNavigator,
      HomeNavigationFactory homeNavigator, LocalStoreDirections localStoreNavigator,
      MenuItem moreMenuNavigator, OfferNavigator offersNavigator,
      OnlinePayNavigationFactory onlinePayNavigator, PartnerListNavigation partnersNavigator,
      PaymentSettingsRoutes paymentSettingsNavigator, PrimeScreenFactory primeNavigator,
      ReceiptScreens receiptsNavigator, RecipeDestinations recipesNavigator,
      ShoppingListDestinations shoppingListNavigator, StampsNavigationFactory stampsNavigator,
      StoreFinderDestinations storeFinderNavigator, FeatureToggles featuresNavigator) {
    // The nineteen values are mapped onto the AppDirections constructor by position, in the same
    // bonus-to-features order as the fields. Adding, removing or reordering a dependency means
    // changing the fields, the constructor, create(), get() and this call together.
    return new AppDirections(bonusNavigator, foodNavigator, co2Navigator, faqNavigator, giftsNavigator, homeNavigator, localStoreNavigator, moreMenuNavigator, offersNavigator, onlinePayNavigator, partnersNavigator, paymentSettingsNavigator, primeNavigator, receiptsNavigator, recipesNavigator, shoppingListNavigator, stampsNavigator, storeFinderNavigator, featuresNavigator);
  }
}
