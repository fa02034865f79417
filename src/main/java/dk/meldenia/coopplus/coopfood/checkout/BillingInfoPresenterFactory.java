package dk.meldenia.coopplus.coopfood.checkout;

import dk.meldenia.coopplus.coopfood.ShopTracking;
import dk.meldenia.coopplus.profile.data.ProfileRepository;

/**
 * Creates {@link BillingInfoViewModel} instances from the given providers.
 */
public final class BillingInfoPresenterFactory implements h.b.d<BillingInfoViewModel> {

  /**
   * Holds both a FeatureNavigator provider and a ShopTracking provider, and only the first is
   * named navigator. Nothing is queried or checked for null here.
   */
  public BillingInfoPresenterFactory(
      final k.a.a<dk.meldenia.coopplus.coopfood.data.basket.BasketManager> basketManagerProvider,
      final k.a.a<ProfileRepository> profileRepositoryProvider,
      final k.a.a<dk.meldenia.coopplus.coopfood.navigation.FeatureNavigator> navigatorProvider,
      final k.a.a<dk.meldenia.coopplus.core.arch.dialogs.DialogPresenter> dialogPresenterProvider,
      final k.a.a<ShopTracking> trackingHelperProvider) {
    this.basketManagerProvider = basketManagerProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.navigatorProvider = navigatorProvider;
    this.dialogPresenterProvider = dialogPresenterProvider;
    this.trackingHelperProvider = trackingHelperProvider;
  }

  @Override
  public BillingInfoViewModel get() {
    // Each call fetches all five dependencies again and returns a new view model. The arguments
    // are evaluated left to right, so a provider that throws stops the rest.
    return newInstance(basketManagerProvider.get(), profileRepositoryProvider.get(), navigatorProvider.get(), dialogPresenterProvider.get(), trackingHelperProvider.get());
  }

  public static BillingInfoPresenterFactory create(
      k.a.a<dk.meldenia.coopplus.coopfood.data.basket.BasketManager> basketManagerProvider,
      k.a.a<ProfileRepository> profileRepositoryProvider,
      k.a.a<dk.meldenia.coopplus.coopfood.navigation.FeatureNavigator> navigatorProvider,
      k.a.a<dk.meldenia.coopplus.core.arch.dialogs.DialogPresenter> dialogPresenterProvider,
      k.a.a<ShopTracking> trackingHelperProvider) {
    // Has the same effect as the constructor; the providers are kept, not called.
    return new BillingInfoPresenterFactory(basketManagerProvider, profileRepositoryProvider, navigatorProvider, dialogPresenterProvider, trackingHelperProvider);
  }

  /**
   * Proxies {@link BillingInfoViewModel#BillingInfoViewModel(dk.meldenia.coopplus.coopfood.data.basket.BasketManager, ProfileRepository, dk.meldenia.coopplus.coopfood.navigation.FeatureNavigator, dk.meldenia.coopplus.core.arch.dialogs.DialogPresenter, ShopTracking)}
   */
  public static BillingInfoViewModel newInstance(dk.meldenia.coopplus.coopfood.data.basket.BasketManager basketManager, ProfileRepository profileRepository, dk.meldenia.coopplus.coopfood.navigation.FeatureNavigator navigator, dk.meldenia.coopplus.core.arch.dialogs.DialogPresenter dialogPresenter, ShopTracking trackingHelper) {
    // For callers that already hold the dependencies. The arguments follow the constructor's
    // parameter order.
    return new BillingInfoViewModel(basketManager, profileRepository, navigator, dialogPresenter, trackingHelper);
  }

  private final k.a.a<dk.meldenia.coopplus.coopfood.data.basket.BasketManager> basketManagerProvider;

  private final k.a.a<ProfileRepository> profileRepositoryProvider;

  private final k.a.a<dk.meldenia.coopplus.coopfood.navigation.FeatureNavigator> navigatorProvider;

  private final k.a.a<dk.meldenia.coopplus.core.arch.dialogs.DialogPresenter> dialogPresenterProvider;

  private final k.a.a<ShopTracking> trackingHelperProvider;
}
