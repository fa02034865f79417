/*
 * Produces ShoppingListNavigator objects for dependency injection, combining feature toggles and a
 * ScanPayController with directions and the navigation graph. The four sources are stored once and
 * resolved anew in each get(). newInstance passes the results straight to the constructor, so each
 * call gives a new navigator.
 */
package dk.meldenia.coopplus.core.navigation.handlers;

import dk.meldenia.coopplus.core.features.FeatureToggles;
import dk.meldenia.coopplus.core.navigation.AppDirections;
import dk.meldenia.coopplus.core.navigation.NavGraphProvider;
import dk.meldenia.coopplus.scanpay.core.ScanPayController;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ScanPayNavigationFactory implements Factory<ShoppingListNavigator> {
  private final Provider<FeatureToggles> featureManagerProvider;

  /**
   * Holds ScanPayController values, passed as the navigator's second constructor argument.
   */
  private final Provider<ScanPayController> scanPayManagerProvider;

  private final Provider<AppDirections> appDirectionsProvider;

  private final Provider<NavGraphProvider> navGraphProvider;

  public ScanPayNavigationFactory(Provider<FeatureToggles> featureManagerProvider,
      Provider<ScanPayController> scanPayManagerProvider,
      Provider<AppDirections> appDirectionsProvider,
      Provider<NavGraphProvider> navGraphProvider) {
    this.featureManagerProvider = featureManagerProvider;
    this.scanPayManagerProvider = scanPayManagerProvider;
    this.appDirectionsProvider = appDirectionsProvider;
    this.navGraphProvider = navGraphProvider;
  }

  public static ScanPayNavigationFactory create(Provider<FeatureToggles> featureManagerProvider,
      Provider<ScanPayController> scanPayManagerProvider,
      Provider<AppDirections> appDirectionsProvider,
      Provider<NavGraphProvider> navGraphProvider) {
    return new ScanPayNavigationFactory(featureManagerProvider, scanPayManagerProvider, appDirectionsProvider, navGraphProvider);
  }

  /**
   * All four parameter types differ, so the compiler rejects an argument swap. There are no checks
   * beyond that.
   */
  public static ShoppingListNavigator newInstance(FeatureToggles featureManager,
      ScanPayController scanPayManager, AppDirections appDirections,
      NavGraphProvider navGraphProvider) {
    return new ShoppingListNavigator(featureManager, scanPayManager, appDirections, navGraphProvider);
  }

  @Override
  public ShoppingListNavigator get() {
    // Toggles are resolved first and the graph last. If an early source throws, later ones are not
    // asked and nothing is returned.
    return newInstance(featureManagerProvider.get(), scanPayManagerProvider.get(), appDirectionsProvider.get(), navGraphProvider.get());
  }
}
