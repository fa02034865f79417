package dk.meldenia.coopplus.coopfood.products.category;

import dk.meldenia.coopplus.coopfood.ShopTracking;

public final class CategorySearchFragmentMembersInjector implements dagger.MembersInjector<CategorySearchFragment> {
  public static void injectNavigator(CategorySearchFragment instance,
      javax.inject.Provider<ShopTracking> navigator) {
    // Stores the holder itself, not a resolved value. The field must stay non-private so this
    // same-package class can assign it.
    instance.trackingHelperProvider = navigator;
  }

  public static void injectPresenter(CategorySearchFragment instance,
      javax.inject.Provider<CategoryViewModel> presenter) {
    instance.viewModelProvider = presenter;
  }
}
