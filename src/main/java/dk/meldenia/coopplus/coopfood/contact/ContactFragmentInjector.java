/*
 * Injects a ContactFragment with providers for ShopTracking and ContactViewModel, so no view model
 * is constructed during injection itself.
 */
package dk.meldenia.coopplus.coopfood.contact;

import dk.meldenia.coopplus.coopfood.ShopTracking;
import javax.inject.Provider;

public final class ContactFragmentInjector implements dagger.MembersInjector<ContactFragment> {
  private final Provider<ShopTracking> trackingHelperProvider;
  private final Provider<ContactViewModel> contactPresenterProvider;

  public ContactFragmentInjector(Provider<ShopTracking> trackingHelperProvider, Provider<ContactViewModel> contactPresenterProvider) {
    this.trackingHelperProvider = trackingHelperProvider;
    this.contactPresenterProvider = contactPresenterProvider;
  }

  @Override
  public void injectMembers(ContactFragment instance) {
    // Both fields receive Provider objects, so the fragment must call get before it uses either
    // dependency.
    injectTrackingHelperProvider(instance, trackingHelperProvider);
    injectContactPresenter(instance, contactPresenterProvider);
  }


    public static void injectTrackingHelperProvider(ContactFragment instance, Provider<ShopTracking> trackingHelperProvider) {
        instance.trackingHelper = trackingHelperProvider;
    }

    /**
     * Stores the provider in viewModelProvider, which must be visible from this package.
     */
    public static void injectContactPresenter(ContactFragment instance, Provider<ContactViewModel> contactPresenter) {
        instance.viewModelProvider = contactPresenter;
    }
}
