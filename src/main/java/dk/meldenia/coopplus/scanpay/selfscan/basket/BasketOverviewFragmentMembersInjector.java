/*
 * Fills two fields of BasketOverviewFragment. featureCallbacks gets a NavigationCallbacks that is
 * resolved right away. viewModelProvider gets the BasketOverviewViewModel provider itself, so the
 * view model is built only when the fragment calls get().
 */
package dk.meldenia.coopplus.scanpay.selfscan.basket;

import dk.meldenia.coopplus.scanpay.factories.NavigationCallbacks;

/**
 * Members injection for {@link dk.meldenia.coopplus.scanpay.selfscan.basket.BasketOverviewFragment}.
 */
public final class BasketOverviewFragmentMembersInjector implements dagger.MembersInjector<BasketOverviewFragment> {
  private final javax.inject.Provider<NavigationCallbacks> trackerProvider;

  private final javax.inject.Provider<BasketOverviewViewModel> viewModelProvider;

  public BasketOverviewFragmentMembersInjector(javax.inject.Provider<NavigationCallbacks> trackerProvider, javax.inject.Provider<BasketOverviewViewModel> viewModelProvider) {
    this.trackerProvider = trackerProvider;
    this.viewModelProvider = viewModelProvider;
  }

  @Override
  public void injectMembers(BasketOverviewFragment instance) {
    // trackerProvider.get() runs at injection time, so a failure while building
    // NavigationCallbacks surfaces here and not later in the fragment.
    injectTracker(instance, trackerProvider.get());
    injectViewModel(instance, viewModelProvider);
  }


  public static void injectTracker(BasketOverviewFragment fragment, NavigationCallbacks featureCallbacks) {
    fragment.featureCallbacks = featureCallbacks;
  }

  /**
   * Stores the provider unresolved; injecting it builds no view model.
   */
  public static void injectViewModel(BasketOverviewFragment fragment,
      javax.inject.Provider<BasketOverviewViewModel> viewModelProvider) {
    fragment.viewModelProvider = viewModelProvider;
  }
}
