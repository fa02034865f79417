/*
 * Dagger members injector that fills the two Provider fields of an existing
 * InspirationProductsFragment: one for ShopTracking and one for InspirationProductsViewModel.
 * injectMembers calls both static setters in turn, and either setter can also be used alone. The
 * fragment keeps the providers rather than objects, so nothing is built until the fragment calls
 * get().
 */
package dk.meldenia.coopplus.coopfood.products.inspiration;

import dk.meldenia.coopplus.coopfood.ShopTracking;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class InspirationProductsFragmentMembersInjector implements MembersInjector<InspirationProductsFragment> {
  private final Provider<ShopTracking> trackingHelperProvider;

  private final Provider<InspirationProductsViewModel> viewModelProvider;

  public InspirationProductsFragmentMembersInjector(Provider<ShopTracking> trackingHelperProvider,
      Provider<InspirationProductsViewModel> viewModelProvider) {
    this.trackingHelperProvider = trackingHelperProvider;
    this.viewModelProvider = viewModelProvider;
  }

  @Override
  public void injectMembers(InspirationProductsFragment instance) {
    injectSession(instance, trackingHelperProvider);
    injectViewModel(instance, viewModelProvider);
  }

  public static void injectSession(InspirationProductsFragment instance,
      Provider<ShopTracking> trackingHelperProvider) {
    // Despite the method name, the field written here is trackingHelper.
    instance.trackingHelper = trackingHelperProvider;
  }

  public static void injectViewModel(InspirationProductsFragment instance,
      Provider<InspirationProductsViewModel> viewModelProvider) {
    instance.viewModelProvider = viewModelProvider;
  }
}
