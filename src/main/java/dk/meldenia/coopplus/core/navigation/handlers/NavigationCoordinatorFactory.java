package dk.meldenia.coopplus.core.navigation.handlers;

import dk.meldenia.coopplus.core.navigation.AppDirections;
import dk.meldenia.coopplus.core.navigation.NavGraphProvider;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a QuickCoopNavigator. The NavGraphProvider source comes first here, the reverse of the
 * neighbouring two-source factories.
 */
public final class NavigationCoordinatorFactory implements Factory<QuickCoopNavigator> {
  private final Provider<NavGraphProvider> navGraphProvider;

  private final Provider<AppDirections> appDirectionsProvider;

  public NavigationCoordinatorFactory(Provider<NavGraphProvider> navGraphProvider,
      Provider<AppDirections> appDirectionsProvider) {
    this.navGraphProvider = navGraphProvider;
    this.appDirectionsProvider = appDirectionsProvider;
  }

  public static NavigationCoordinatorFactory create(Provider<NavGraphProvider> navGraphProvider,
      Provider<AppDirections> appDirectionsProvider) {
    return new NavigationCoordinatorFactory(navGraphProvider, appDirectionsProvider);
  }

  /**
   * Order matches the QuickCoopNavigator constructor. The two types differ, so swapping them will
   * not compile.
   */
  public static QuickCoopNavigator newInstance(NavGraphProvider navGraphProvider,
      AppDirections appDirections) {
    return new QuickCoopNavigator(navGraphProvider, appDirections);
  }

  @Override
  public QuickCoopNavigator get() {
    return newInstance(navGraphProvider.get(), appDirectionsProvider.get());
  }
}
