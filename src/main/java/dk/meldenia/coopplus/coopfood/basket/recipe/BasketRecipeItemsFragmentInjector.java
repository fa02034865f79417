/*
 * Writes two providers onto a BasketRecipeItemsFragment. injectNavigator puts the tracking
 * provider into the fragment's trackingHelper field, and injectPresenter puts the view-model
 * provider into viewModelProvider. The providers are assigned as they are, so the fragment
 * resolves them itself later.
 */
package dk.meldenia.coopplus.coopfood.basket.recipe;

import dk.meldenia.coopplus.coopfood.ShopTracking;

/**
 * Sets the injected providers on a {@link BasketRecipeItemsFragment}.
 */
public final class BasketRecipeItemsFragmentInjector
    implements dagger.MembersInjector<BasketRecipeItemsFragment> {
  private final javax.inject.Provider<ShopTracking> navigatorProvider;
  private final javax.inject.Provider<BasketRecipeItemsViewModel> viewModelProvider;

  public BasketRecipeItemsFragmentInjector(javax.inject.Provider<ShopTracking> navigatorProvider, javax.inject.Provider<BasketRecipeItemsViewModel> viewModelProvider) {
    this.navigatorProvider = navigatorProvider;
    this.viewModelProvider = viewModelProvider;
  }

  /**
   * The two setters write different fields, so their order has no effect; a null fragment fails on
   * the first assignment.
   */
  @Override
  public void injectMembers(BasketRecipeItemsFragment instance) {
    injectNavigator(instance, navigatorProvider);
    injectPresenter(instance, viewModelProvider);
  }


  public static void injectNavigator(BasketRecipeItemsFragment instance, javax.inject.Provider<ShopTracking> navigatorProvider) {
    instance.trackingHelper = navigatorProvider;
  }

  public static void injectPresenter(BasketRecipeItemsFragment instance,
      javax.inject.Provider<BasketRecipeItemsViewModel> viewModelProvider) {
    instance.viewModelProvider = viewModelProvider;
  }

}
