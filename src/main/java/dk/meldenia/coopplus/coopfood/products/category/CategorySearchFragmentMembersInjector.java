/*
 * Fills the two Provider fields of a CategorySearchFragment: injectMembers passes its stored
 * ShopTracking and CategoryViewModel providers to the two static injectors. They assign the
 * providers themselves, so the fragment decides when to call get.
 */
package dk.meldenia.coopplus.coopfood.products.category;

import dk.meldenia.coopplus.coopfood.ShopTracking;

public final class CategorySearchFragmentMembersInjector implements dagger.MembersInjector<CategorySearchFragment> {
  private final javax.inject.Provider<ShopTracking> navigatorProvider;
  private final javax.inject.Provider<CategoryViewModel> presenterProvider;

  public CategorySearchFragmentMembersInjector(javax.inject.Provider<ShopTracking> navigatorProvider, javax.inject.Provider<CategoryViewModel> presenterProvider) {
    this.navigatorProvider = navigatorProvider;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(CategorySearchFragment instance) {
    // Assigning the provider object means no ShopTracking or view model is created during
    // injection, and the two steps do not depend on each other.
    injectNavigator(instance, navigatorProvider);
    injectPresenter(instance, presenterProvider);
  }

  public static void injectNavigator(CategorySearchFragment instance,
      javax.inject.Provider<ShopTracking> navigator) {
    instance.trackingHelper = navigator;
  }

  public static void injectPresenter(CategorySearchFragment instance,
      javax.inject.Provider<CategoryViewModel> presenter) {
    instance.viewModelProvider = presenter;
  }
}
