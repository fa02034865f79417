/*
 * Injects a HomeDeliveryFragment by storing the tracking provider and the HomeDeliveryInfoStep
 * provider in its fields, leaving the fragment to decide when to resolve them.
 */
package dk.meldenia.coopplus.coopfood.checkout.deliveryinfo;

import dk.meldenia.coopplus.coopfood.ShopTracking;
import javax.inject.Provider;

public final class HomeDeliveryFragmentInjector implements dagger.MembersInjector<HomeDeliveryFragment> {
  private final Provider<ShopTracking> trackingHelperProvider;
  private final Provider<HomeDeliveryInfoStep> homeDeliveryPresenterProvider;

  public HomeDeliveryFragmentInjector(Provider<ShopTracking> trackingHelperProvider, Provider<HomeDeliveryInfoStep> homeDeliveryPresenterProvider) {
    this.trackingHelperProvider = trackingHelperProvider;
    this.homeDeliveryPresenterProvider = homeDeliveryPresenterProvider;
  }

  @Override
  public void injectMembers(HomeDeliveryFragment instance) {
    // Passes the providers themselves, so a later get on viewModelProvider may return a fresh step
    // each time, depending on how that provider is bound.
    injectTrackingHelperProvider(instance, trackingHelperProvider);
    injectHomeDeliveryPresenter(instance, homeDeliveryPresenterProvider);
  }

    /**
     * Direct field write; needs trackingHelper to be accessible from this package.
     */
    public static void injectTrackingHelperProvider(HomeDeliveryFragment instance, Provider<ShopTracking> trackingHelperProvider) {
        instance.trackingHelper = trackingHelperProvider;
    }

    public static void injectHomeDeliveryPresenter(HomeDeliveryFragment instance, Provider<HomeDeliveryInfoStep> homeDeliveryPresenter) {
        instance.viewModelProvider = homeDeliveryPresenter;
    }
}
