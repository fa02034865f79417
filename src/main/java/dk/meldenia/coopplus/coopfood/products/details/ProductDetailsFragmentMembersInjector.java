package dk.meldenia.coopplus.coopfood.products.details;

import dk.meldenia.coopplus.coopfood.ShopTracking;

public final class ProductDetailsFragmentMembersInjector implements h.a<ProductDetailsFragment> {
  public static void injectNavigator(ProductDetailsFragment instance,
      k.a.a<ShopTracking> navigator) {
    // Stores the holder unresolved. The field must stay non-private for this same-package write.
    instance.trackingHelperProvider = navigator;
  }

  public static void injectPresenter(ProductDetailsFragment instance,
      k.a.a<ProductDetailsViewModel> presenter) {
    instance.viewModelProvider = presenter;
  }
}
