package dk.meldenia.coopplus.coopfood.history;

import dk.meldenia.coopplus.coopfood.ShopTracking;

import javax.inject.Provider;

public final class OrderHistoryFragmentInjector implements dagger.MembersInjector<OrderHistoryFragment> {

  /**
   * The ShopTracking provider is stored in the fragment's trackingHelperProvider field.
   */
  public static void injectViewModelProvider(OrderHistoryFragment instance,
      Provider<ShopTracking> viewModelProvider) {
    instance.trackingHelperProvider = viewModelProvider;
  }

  /**
   * The OrderHistoryViewModel provider is stored in the fragment's viewModelProvider field.
   */
  public static void injectAdapterProvider(OrderHistoryFragment instance,
      Provider<OrderHistoryViewModel> adapterProvider) {
    instance.viewModelProvider = adapterProvider;
  }
}
