/*
 * Dagger factory that builds a MobileViewModel from five dependencies: a string resolver, a dialog
 * presenter, a navigation host, a tracking manager and feature toggles. An instance keeps one
 * provider per dependency, and get() resolves them all for each new view model. The static create
 * wraps providers into a factory, and newInstance skips providers and takes ready values. The
 * parameter order of newInstance matches the view model's constructor.
 */
package dk.meldenia.coopplus.moremenu.mobile;

import dk.meldenia.coopplus.core.arch.dialogs.DialogPresenter;
import dk.meldenia.coopplus.core.features.FeatureToggles;
import dk.meldenia.coopplus.core.resources.StringResolver;
import dk.meldenia.coopplus.core.tracking.TrackingManager;
import dk.meldenia.coopplus.moremenu.provider.MoreMenuNavigationHost;

import dagger.internal.Factory;
import javax.inject.Provider;

@SuppressWarnings("deprecation")
public final class MobileViewModelFactory implements Factory<MobileViewModel> {
  private final Provider<StringResolver> sessionProvider;
  private final Provider<DialogPresenter> dialogManagerProvider;
  private final Provider<MoreMenuNavigationHost> repositoryProvider;
  private final Provider<TrackingManager> trackerProvider;
  private final Provider<FeatureToggles> featureFlagsProvider;

  /**
   * Providers are stored unresolved, so no dependency is built until get() runs.
   */
  public MobileViewModelFactory(Provider<StringResolver> sessionProvider,
      Provider<DialogPresenter> dialogManagerProvider,
      Provider<MoreMenuNavigationHost> repositoryProvider, Provider<TrackingManager> trackerProvider,
      Provider<FeatureToggles> featureFlagsProvider) {
    this.sessionProvider = sessionProvider;
    this.dialogManagerProvider = dialogManagerProvider;
    this.repositoryProvider = repositoryProvider;
    this.trackerProvider = trackerProvider;
    this.featureFlagsProvider = featureFlagsProvider;
  }

  @Override
  public MobileViewModel get() {
    // Each call asks all five providers in argument order and builds a new view model; none of the
    // results is cached here.
    return newInstance(sessionProvider.get(), dialogManagerProvider.get(), repositoryProvider.get(), trackerProvider.get(), featureFlagsProvider.get());
  }

  public static MobileViewModelFactory create(Provider<StringResolver> sessionProvider,
      Provider<DialogPresenter> dialogManagerProvider,
      Provider<MoreMenuNavigationHost> repositoryProvider, Provider<TrackingManager> trackerProvider,
      Provider<FeatureToggles> featureFlagsProvider) {
    return new MobileViewModelFactory(sessionProvider, dialogManagerProvider, repositoryProvider, trackerProvider, featureFlagsProvider);
  }

  public static MobileViewModel newInstance(StringResolver session,
      DialogPresenter dialogManager, MoreMenuNavigationHost repository, TrackingManager tracker,
      FeatureToggles featureFlags) {
    // Passes the five values straight through in the same order, without checking them.
    return new MobileViewModel(session, dialogManager, repository, tracker, featureFlags);
  }
}
