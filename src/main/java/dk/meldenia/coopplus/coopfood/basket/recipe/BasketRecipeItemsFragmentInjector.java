package dk.meldenia.coopplus.coopfood.basket.recipe;

import dk.meldenia.coopplus.coopfood.ShopTracking;

/**
 * Sets the injected providers on a {@link BasketRecipeItemsFragment}.
 */
public final class BasketRecipeItemsFragmentInjector
    implements dagger.MembersInjector<BasketRecipeItemsFragment> {

  /**
   * Stores the ShopTracking provider in navigatorProvider, and nothing is fetched from it until
   * the fragment calls get().
   */
  public static void injectNavigator(BasketRecipeItemsFragment instance, javax.inject.Provider<ShopTracking> navigatorProvider) {
    instance.navigatorProvider = navigatorProvider;
  }

  public static void injectPresenter(BasketRecipeItemsFragment instance,
      javax.inject.Provider<BasketRecipeItemsViewModel> viewModelProvider) {
    instance.viewModelProvider = viewModelProvider;
  }

}
