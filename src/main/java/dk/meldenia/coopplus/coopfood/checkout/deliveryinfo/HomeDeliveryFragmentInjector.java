package dk.meldenia.coopplus.coopfood.checkout.deliveryinfo;

import dk.meldenia.coopplus.coopfood.ShopTracking;
import javax.inject.Provider;

public final class HomeDeliveryFragmentInjector implements dagger.MembersInjector<HomeDeliveryFragment> {
    public static void injectTrackingHelperProvider(HomeDeliveryFragment instance, Provider<ShopTracking> trackingHelperProvider) {
        instance.trackingHelperProvider = trackingHelperProvider;
    }

    /**
     * The fragment receives a Provider, so HomeDeliveryInfoStep is obtained when the fragment
     * calls get(), not during injection.
     */
    public static void injectHomeDeliveryPresenter(HomeDeliveryFragment instance, Provider<HomeDeliveryInfoStep> homeDeliveryPresenter) {
        instance.viewModelProvider = homeDeliveryPresenter;
    }
}
