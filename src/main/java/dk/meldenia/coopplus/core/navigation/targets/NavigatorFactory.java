/*
 * Supplies HomeNavigator instances to Dagger by reading three providers: scan-and-pay, shopping
 * list and AppDirections. Their values are passed in that order to the HomeNavigator constructor.
 * create() builds the factory from providers, and newInstance() skips providers to construct
 * directly from given objects.
 */
package dk.meldenia.coopplus.core.navigation.targets;

import dk.meldenia.coopplus.core.navigation.AppDirections;
import dk.meldenia.coopplus.scanpay.factories.ScanPayNavigator;
import dk.meldenia.coopplus.shoppinglist.navigation.ShoppingListNavigator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NavigatorFactory implements Factory<HomeNavigator> {
  private final Provider<ScanPayNavigator> scanPayProvider;

  private final Provider<ShoppingListNavigator> shoppingListProvider;

  private final Provider<AppDirections> navigatorProvider;

  public NavigatorFactory(
          Provider<ScanPayNavigator> scanPayProvider,
          Provider<ShoppingListNavigator> shoppingListProvider,
          Provider<AppDirections> navigatorProvider) {
    this.scanPayProvider = scanPayProvider;
    this.shoppingListProvider = shoppingListProvider;
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public HomeNavigator get() {
    // A new HomeNavigator is made on each call. Whether its three dependencies are shared between
    // navigators depends on how each provider is bound.
    return new HomeNavigator(scanPayProvider.get(), shoppingListProvider.get(), navigatorProvider.get());
  }

  public static NavigatorFactory create(
          Provider<ScanPayNavigator> scanPayProvider,
          Provider<ShoppingListNavigator> shoppingListProvider,
          Provider<AppDirections> navigatorProvider) {
    return new NavigatorFactory(scanPayProvider, shoppingListProvider, navigatorProvider);
  }

  /**
   * Proxies {@link HomeNavigator#HomeNavigator}.
   */
  public static HomeNavigator newInstance(
          ScanPayNavigator scanPayNavigator,
          ShoppingListNavigator shoppingListNavigator,
          AppDirections appDirections) {
    // Uses the same argument order as get(), so both paths build an equivalent navigator from
    // equal inputs.
    return new HomeNavigator(scanPayNavigator, shoppingListNavigator, appDirections);
  }
}
