package dk.meldenia.coopplus.coopfood.contact;

import dk.meldenia.coopplus.coopfood.ShopTracking;
import javax.inject.Provider;

public final class ContactFragmentInjector implements dagger.MembersInjector<ContactFragment> {

    public static void injectTrackingHelperProvider(ContactFragment instance, Provider<ShopTracking> trackingHelperProvider) {
        instance.trackingHelperProvider = trackingHelperProvider;
    }

    /**
     * Assigns the provider, not an instance; ContactViewModel is obtained only when the fragment
     * calls get() on it.
     */
    public static void injectContactPresenter(ContactFragment instance, Provider<ContactViewModel> contactPresenter) {
        instance.viewModelProvider = contactPresenter;
    }
}
