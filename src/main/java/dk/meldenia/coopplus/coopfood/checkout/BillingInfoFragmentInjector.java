/*
 * Assigns two providers to a BillingInfoFragment. injectNavigator stores the tracking provider in
 * the fragment's trackingHelper field, and injectPresenter stores the BillingInfoViewModel
 * provider in viewModelProvider. Both providers are handed over as they are, so the fragment
 * resolves them when it needs them.
 */
package dk.meldenia.coopplus.coopfood.checkout;

import dk.meldenia.coopplus.coopfood.ShopTracking;

/**
 * Sets the injected providers on a {@link BillingInfoFragment}.
 */
public final class BillingInfoFragmentInjector implements dagger.MembersInjector<BillingInfoFragment> {
  private final javax.inject.Provider<ShopTracking> navigatorProvider;
  private final javax.inject.Provider<BillingInfoViewModel> viewModelProvider;

  public BillingInfoFragmentInjector(javax.inject.Provider<ShopTracking> navigatorProvider, javax.inject.Provider<BillingInfoViewModel> viewModelProvider) {
    this.navigatorProvider = navigatorProvider;
    this.viewModelProvider = viewModelProvider;
  }

  /**
   * Each setter writes its own field, so calling order does not matter; a null fragment fails at
   * the first assignment.
   */
  @Override
  public void injectMembers(BillingInfoFragment instance) {
    injectNavigator(instance, navigatorProvider);
    injectPresenter(instance, viewModelProvider);
  }


  public static void injectNavigator(BillingInfoFragment instance, javax.inject.Provider<ShopTracking> navigatorProvider) {
    instance.trackingHelper = navigatorProvider;
  }

  public static void injectPresenter(BillingInfoFragment instance,
      javax.inject.Provider<BillingInfoViewModel> viewModelProvider) {
    instance.viewModelProvider = viewModelProvider;
  }

}
