package dk.meldenia.coopplus.core.navigation.handlers;

import dk.meldenia.coopplus.core.navigation.AppDirections;
import dk.meldenia.coopplus.core.navigation.NavGraphProvider;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a QuickNavigator. The NavGraphProvider source comes first here, the reverse of the
 * neighbouring two-source factories.
 */
public final class NavigationCoordinatorFactory implements Factory<QuickNavigator> {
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
   * Order matches the QuickNavigator constructor. The two types differ, so swapping them will
   * not compile.
   */
  public static QuickNavigator newInstance(NavGraphProvider navGraphProvider,
      AppDirections appDirections) {
    return new QuickNavigator(navGraphProvider, appDirections);
  }

  @Override
  public QuickNavigator get() {
    return newInstance(navGraphProvider.get(), appDirectionsProvider.get());
  }
}
