/*
 * Injects two providers into an OrderHistoryFragment: injectMembers calls the two static helpers
 * in turn, and each assigns a provider without resolving it. The fragment therefore obtains a
 * ShopTracking or an OrderHistoryViewModel only when it calls get() on the stored provider.
 */
package dk.meldenia.coopplus.coopfood.history;

import dk.meldenia.coopplus.coopfood.ShopTracking;

import javax.inject.Provider;

public final class OrderHistoryFragmentInjector implements dagger.MembersInjector<OrderHistoryFragment> {
  private final Provider<ShopTracking> viewModelProvider;
  private final Provider<OrderHistoryViewModel> adapterProvider;

  public OrderHistoryFragmentInjector(Provider<ShopTracking> viewModelProvider, Provider<OrderHistoryViewModel> adapterProvider) {
    this.viewModelProvider = viewModelProvider;
    this.adapterProvider = adapterProvider;
  }

  @Override
  public void injectMembers(OrderHistoryFragment instance) {
    injectViewModelProvider(instance, viewModelProvider);
    injectAdapterProvider(instance, adapterProvider);
  }


  /**
   * The provider stored here carries ShopTracking and goes to the fragment's trackingHelper field;
   * the OrderHistoryViewModel provider goes to the fragment's viewModelProvider field in
   * injectAdapterProvider.
   */
  public static void injectViewModelProvider(OrderHistoryFragment instance,
      Provider<ShopTracking> viewModelProvider) {
    instance.trackingHelper = viewModelProvider;
  }

  public static void injectAdapterProvider(OrderHistoryFragment instance,
      Provider<OrderHistoryViewModel> adapterProvider) {
    instance.viewModelProvider = adapterProvider;
  }
}
