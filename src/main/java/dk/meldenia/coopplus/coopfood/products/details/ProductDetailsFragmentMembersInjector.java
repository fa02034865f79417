package dk.meldenia.coopplus.coopfood.products.details;

import dk.meldenia.coopplus.coopfood.ShopTracking;

public final class ProductDetailsFragmentMembersInjector implements dagger.MembersInjector<ProductDetailsFragment> {
  public static void injectNavigator(ProductDetailsFragment instance,
      javax.inject.Provider<ShopTracking> navigator) {
    // Stores the holder unresolved. The field must stay non-private for this same-package write.
    instance.trackingHelperProvider = navigator;
  }

  public static void injectPresenter(ProductDetailsFragment instance,
      javax.inject.Provider<ProductDetailsViewModel> presenter) {
    instance.viewModelProvider = presenter;
  }
}
