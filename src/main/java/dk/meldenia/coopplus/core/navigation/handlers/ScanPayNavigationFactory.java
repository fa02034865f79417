package dk.meldenia.coopplus.core.navigation.handlers;

import dk.meldenia.coopplus.core.features.FeatureToggles;
import dk.meldenia.coopplus.core.navigation.AppDirections;
import dk.meldenia.coopplus.core.navigation.NavGraphProvider;
import dk.meldenia.coopplus.scanpay.core.ScanPayController;
import h.b.d;
import k.a.a;

/**
 * Builds a ShoppingListNavigator, not a scan-pay one; the ScanPayController is only one of its
 * four dependencies.
 */
public final class ScanPayNavigationFactory implements d<ShoppingListNavigator> {
  private final a<FeatureToggles> featureManagerProvider;

  private final a<ScanPayController> scanPayManagerProvider;

  private final a<AppDirections> appDirectionsProvider;

  private final a<NavGraphProvider> navGraphProvider;

  public ScanPayNavigationFactory(a<FeatureToggles> featureManagerProvider,
      a<ScanPayController> scanPayManagerProvider,
      a<AppDirections> appDirectionsProvider,
      a<NavGraphProvider> navGraphProvider) {
    this.featureManagerProvider = featureManagerProvider;
    this.scanPayManagerProvider = scanPayManagerProvider;
    this.appDirectionsProvider = appDirectionsProvider;
    this.navGraphProvider = navGraphProvider;
  }

  public static ScanPayNavigationFactory create(a<FeatureToggles> featureManagerProvider,
      a<ScanPayController> scanPayManagerProvider,
      a<AppDirections> appDirectionsProvider,
      a<NavGraphProvider> navGraphProvider) {
    return new ScanPayNavigationFactory(featureManagerProvider, scanPayManagerProvider, appDirectionsProvider, navGraphProvider);
  }

  /**
   * Order matches the ShoppingListNavigator constructor. All types differ, so a swapped argument
   * fails to compile.
   */
  public static ShoppingListNavigator newInstance(FeatureToggles featureManager,
      ScanPayController scanPayManager, AppDirections appDirections,
      NavGraphProvider navGraphProvider) {
    return new ShoppingListNavigator(featureManager, scanPayManager, appDirections, navGraphProvider);
  }

  @Override
  public ShoppingListNavigator get() {
    // Each call resolves the four sources again and returns a new navigator. Nothing is kept
    // between calls.
    return newInstance(featureManagerProvider.get(), scanPayManagerProvider.get(), appDirectionsProvider.get(), navGraphProvider.get());
  }
}
