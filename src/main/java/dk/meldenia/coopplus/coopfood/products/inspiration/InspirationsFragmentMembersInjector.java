/*
 * Dagger members injector for InspirationsFragment. It writes a ShopTracking provider and a
 * CampaignListViewModel provider onto an existing fragment, and injectMembers runs both static
 * setters. The fragment stores the providers themselves, so a view model is created only when the
 * fragment asks its provider for one.
 */
package dk.meldenia.coopplus.coopfood.products.inspiration;

import dk.meldenia.coopplus.coopfood.ShopTracking;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class InspirationsFragmentMembersInjector implements MembersInjector<InspirationsFragment> {
  private final Provider<ShopTracking> trackingHelperProvider;

  private final Provider<CampaignListViewModel> viewModelProvider;

  public InspirationsFragmentMembersInjector(Provider<ShopTracking> trackingHelperProvider,
      Provider<CampaignListViewModel> viewModelProvider) {
    this.trackingHelperProvider = trackingHelperProvider;
    this.viewModelProvider = viewModelProvider;
  }

  @Override
  public void injectMembers(InspirationsFragment instance) {
    injectSession(instance, trackingHelperProvider);
    injectViewModel(instance, viewModelProvider);
  }

  public static void injectSession(InspirationsFragment instance,
      Provider<ShopTracking> trackingHelperProvider) {
    // Despite the name injectSession, this sets the fragment's trackingHelper field.
    instance.trackingHelper = trackingHelperProvider;
  }

  public static void injectViewModel(InspirationsFragment instance,
      Provider<CampaignListViewModel> viewModelProvider) {
    instance.viewModelProvider = viewModelProvider;
  }
}
