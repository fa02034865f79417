/*
 * Injects a ClickCollectFragment by writing providers, not resolved objects, into its
 * trackingHelper and viewModelProvider fields, so the fragment obtains ShopTracking and the view
 * model only when it calls get on them.
 */
package dk.meldenia.coopplus.coopfood.checkout.deliveryinfo;

import dk.meldenia.coopplus.coopfood.ShopTracking;
import javax.inject.Provider;

public final class ClickCollectFragmentInjector implements dagger.MembersInjector<ClickCollectFragment> {
  private final Provider<ShopTracking> trackingHelperProvider;
  private final Provider<ClickCollectViewModel> clickCollectPresenterProvider;

  public ClickCollectFragmentInjector(Provider<ShopTracking> trackingHelperProvider, Provider<ClickCollectViewModel> clickCollectPresenterProvider) {
    this.trackingHelperProvider = trackingHelperProvider;
    this.clickCollectPresenterProvider = clickCollectPresenterProvider;
  }

  @Override
  public void injectMembers(ClickCollectFragment instance) {
    // The two assignments do not depend on each other, so their order does not matter, and neither
    // creates an object at injection time.
    injectTrackingHelperProvider(instance, trackingHelperProvider);
    injectClickCollectPresenter(instance, clickCollectPresenterProvider);
  }


    /**
     * Writes the fragment field directly, so trackingHelper must be visible from this package;
     * being static, it can run without an injector instance.
     */
    public static void injectTrackingHelperProvider(ClickCollectFragment instance, Provider<ShopTracking> trackingHelperProvider) {
        instance.trackingHelper = trackingHelperProvider;
    }

    public static void injectClickCollectPresenter(ClickCollectFragment instance, Provider<ClickCollectViewModel> clickCollectPresenter) {
        instance.viewModelProvider = clickCollectPresenter;
    }
}
