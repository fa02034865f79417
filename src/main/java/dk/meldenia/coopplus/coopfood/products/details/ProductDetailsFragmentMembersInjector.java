/*
 * Injects a ProductDetailsFragment by storing a ShopTracking provider in its trackingHelper field
 * and a ProductDetailsViewModel provider in its viewModelProvider field. injectMembers runs the
 * two static injectors in that order.
 */
package dk.meldenia.coopplus.coopfood.products.details;

import dk.meldenia.coopplus.coopfood.ShopTracking;

public final class ProductDetailsFragmentMembersInjector implements dagger.MembersInjector<ProductDetailsFragment> {
  private final javax.inject.Provider<ShopTracking> navigatorProvider;
  private final javax.inject.Provider<ProductDetailsViewModel> presenterProvider;

  public ProductDetailsFragmentMembersInjector(javax.inject.Provider<ShopTracking> navigatorProvider, javax.inject.Provider<ProductDetailsViewModel> presenterProvider) {
    this.navigatorProvider = navigatorProvider;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(ProductDetailsFragment instance) {
    // Each injector assigns the provider object, not its value, so neither dependency is built
    // during injection and the two steps do not depend on each other's order.
    injectNavigator(instance, navigatorProvider);
    injectPresenter(instance, presenterProvider);
  }

  public static void injectNavigator(ProductDetailsFragment instance,
      javax.inject.Provider<ShopTracking> navigator) {
    instance.trackingHelper = navigator;
  }

  public static void injectPresenter(ProductDetailsFragment instance,
      javax.inject.Provider<ProductDetailsViewModel> presenter) {
    instance.viewModelProvider = presenter;
  }
}
