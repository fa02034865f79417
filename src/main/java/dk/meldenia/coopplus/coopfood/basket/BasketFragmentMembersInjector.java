/*
 * Copies three providers into a BasketFragment's fields. The constructor keeps the basket manager,
 * tracking and view-model providers. injectMembers then hands each one to a static setter that
 * writes it straight onto the fragment. The fragment receives the providers themselves, not built
 * objects, so it decides when to call get() on each.
 */
package dk.meldenia.coopplus.coopfood.basket;

import dk.meldenia.coopplus.coopfood.ShopTracking;

/**
 * Sets the injected providers on a {@link BasketFragment}.
 */
public final class BasketFragmentMembersInjector
    implements dagger.MembersInjector<BasketFragment> {
  private final javax.inject.Provider<dk.meldenia.coopplus.coopfood.data.basket.BasketManager> basketManagerProvider;
  private final javax.inject.Provider<ShopTracking> navigatorProvider;
  private final javax.inject.Provider<CoopBasketViewModel> viewModelProvider;

  public BasketFragmentMembersInjector(javax.inject.Provider<dk.meldenia.coopplus.coopfood.data.basket.BasketManager> basketManagerProvider, javax.inject.Provider<ShopTracking> navigatorProvider, javax.inject.Provider<CoopBasketViewModel> viewModelProvider) {
    this.basketManagerProvider = basketManagerProvider;
    this.navigatorProvider = navigatorProvider;
    this.viewModelProvider = viewModelProvider;
  }

  /**
   * Runs the three setters in a fixed order. They write separate fields, so the order has no
   * effect, and a null fragment fails with a NullPointerException at the first assignment.
   */
  @Override
  public void injectMembers(BasketFragment instance) {
    injectBasketRepository(instance, basketManagerProvider);
    injectNavigator(instance, navigatorProvider);
    injectPresenter(instance, viewModelProvider);
  }


  public static void injectBasketRepository(BasketFragment instance,
      javax.inject.Provider<dk.meldenia.coopplus.coopfood.data.basket.BasketManager> basketManagerProvider) {
    instance.basketManagerProvider = basketManagerProvider;
  }

  public static void injectNavigator(BasketFragment instance, javax.inject.Provider<ShopTracking> navigatorProvider) {
    instance.trackingHelper = navigatorProvider;
  }

  public static void injectPresenter(BasketFragment instance, javax.inject.Provider<CoopBasketViewModel> viewModelProvider) {
    instance.viewModelProvider = viewModelProvider;
  }

}
