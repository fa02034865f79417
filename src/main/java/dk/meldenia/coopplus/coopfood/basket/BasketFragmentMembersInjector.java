package dk.meldenia.coopplus.coopfood.basket;

import dk.meldenia.coopplus.coopfood.ShopTracking;

/**
 * Sets the injected providers on a {@link BasketFragment}.
 */
public final class BasketFragmentMembersInjector
    implements h.a<BasketFragment> {

  /**
   * Stores the provider, not a BasketManager, in basketManagerProvider, so the fragment gets an
   * instance only when it calls get().
   */
  public static void injectBasketRepository(BasketFragment instance,
      k.a.a<dk.meldenia.coopplus.coopfood.data.basket.BasketManager> basketManagerProvider) {
    instance.basketManagerProvider = basketManagerProvider;
  }

  public static void injectNavigator(BasketFragment instance, k.a.a<ShopTracking> navigatorProvider) {
    instance.navigatorProvider = navigatorProvider;
  }

  public static void injectPresenter(BasketFragment instance, k.a.a<CoopBasketViewModel> viewModelProvider) {
    instance.viewModelProvider = viewModelProvider;
  }

}
