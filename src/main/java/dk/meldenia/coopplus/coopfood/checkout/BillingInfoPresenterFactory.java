/*
 * Builds a BillingInfoViewModel from five providers for the basket, the user profile, navigation,
 * dialogs and tracking. The constructor or create() stores the providers. Each get() resolves all
 * five and passes them through newInstance to the view model constructor in that order. Every
 * get() builds a new view model; whether its dependencies are shared depends on the providers
 * given.
 */
package dk.meldenia.coopplus.coopfood.checkout;

import dk.meldenia.coopplus.coopfood.ShopTracking;
import dk.meldenia.coopplus.profile.data.ProfileRepository;

/**
 * Creates {@link BillingInfoViewModel} instances from the given providers.
 */
public final class BillingInfoPresenterFactory implements dagger.internal.Factory<BillingInfoViewModel> {

  /**
   * Only stores providers; no dependency is resolved until get().
   */
  public BillingInfoPresenterFactory(
      final javax.inject.Provider<dk.meldenia.coopplus.coopfood.data.basket.BasketManager> basketManagerProvider,
      final javax.inject.Provider<ProfileRepository> profileRepositoryProvider,
      final javax.inject.Provider<dk.meldenia.coopplus.coopfood.navigation.FeatureNavigator> navigatorProvider,
      final javax.inject.Provider<dk.meldenia.coopplus.core.arch.dialogs.DialogPresenter> dialogPresenterProvider,
      final javax.inject.Provider<ShopTracking> trackingHelperProvider) {
    this.basketManagerProvider = basketManagerProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.navigatorProvider = navigatorProvider;
    this.dialogPresenterProvider = dialogPresenterProvider;
    this.trackingHelperProvider = trackingHelperProvider;
  }

  /**
   * Makes five provider lookups per call, left to right. For example, if the profile repository
   * provider throws, the navigation, dialog and tracking providers are never asked.
   */
  @Override
  public BillingInfoViewModel get() {
    return newInstance(basketManagerProvider.get(), profileRepositoryProvider.get(), navigatorProvider.get(), dialogPresenterProvider.get(), trackingHelperProvider.get());
  }

  /**
   * Equivalent to calling the constructor with the same five providers in the same order.
   */
  public static BillingInfoPresenterFactory create(
      javax.inject.Provider<dk.meldenia.coopplus.coopfood.data.basket.BasketManager> basketManagerProvider,
      javax.inject.Provider<ProfileRepository> profileRepositoryProvider,
      javax.inject.Provider<dk.meldenia.coopplus.coopfood.navigation.FeatureNavigator> navigatorProvider,
      javax.inject.Provider<dk.meldenia.coopplus.core.arch.dialogs.DialogPresenter> dialogPresenterProvider,
      javax.inject.Provider<ShopTracking> trackingHelperProvider) {
    return new BillingInfoPresenterFactory(basketManagerProvider, profileRepositoryProvider, navigatorProvider, dialogPresenterProvider, trackingHelperProvider);
  }

  /**
   * Proxies {@link BillingInfoViewModel#BillingInfoViewModel(dk.meldenia.coopplus.coopfood.data.basket.BasketManager, ProfileRepository, dk.meldenia.coopplus.coopfood.navigation.FeatureNavigator, dk.meldenia.coopplus.core.arch.dialogs.DialogPresenter, ShopTracking)}
   */
  public static BillingInfoViewModel newInstance(dk.meldenia.coopplus.coopfood.data.basket.BasketManager basketManager, ProfileRepository profileRepository, dk.meldenia.coopplus.coopfood.navigation.FeatureNavigator navigator, dk.meldenia.coopplus.core.arch.dialogs.DialogPresenter dialogPresenter, ShopTracking trackingHelper) {
    // Takes resolved dependencies and forwards them unchanged, so callers holding ready objects
    // can bypass the providers.
    return new BillingInfoViewModel(basketManager, profileRepository, navigator, dialogPresenter, trackingHelper);
  }

  private final javax.inject.Provider<dk.meldenia.coopplus.coopfood.data.basket.BasketManager> basketManagerProvider;

  private final javax.inject.Provider<ProfileRepository> profileRepositoryProvider;

  private final javax.inject.Provider<dk.meldenia.coopplus.coopfood.navigation.FeatureNavigator> navigatorProvider;

  private final javax.inject.Provider<dk.meldenia.coopplus.core.arch.dialogs.DialogPresenter> dialogPresenterProvider;

  /**
   * Final like the other provider fields, so the factory's sources cannot change after
   * construction.
   */
  private final javax.inject.Provider<ShopTracking> trackingHelperProvider;
}
