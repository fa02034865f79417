package dk.meldenia.coopplus.coopfood.checkout.deliveryinfo;

import dk.meldenia.coopplus.coopfood.ShopTracking;
import javax.inject.Provider;

public final class ClickCollectFragmentInjector implements dagger.MembersInjector<ClickCollectFragment> {

    /**
     * Stores the provider itself, so the fragment resolves ShopTracking when it calls get(), not
     * at injection time.
     */
    public static void injectTrackingHelperProvider(ClickCollectFragment instance, Provider<ShopTracking> trackingHelperProvider) {
        instance.trackingHelperProvider = trackingHelperProvider;
    }

    public static void injectClickCollectPresenter(ClickCollectFragment instance, Provider<ClickCollectViewModel> clickCollectPresenter) {
        instance.viewModelProvider = clickCollectPresenter;
    }
}
