/*
 * Constructs LoginOverviewViewModel from a ForegroundTracker, AuthPreferences, remote logging,
 * tracking and a BackgroundImageProvider. create only stores the five providers. get resolves four
 * of them on every call and forwards the RemoteLog provider itself. provideLoginOverviewViewModel
 * then passes all five to the constructor in the same order.
 */
package dk.meldenia.coopplus.auth.loginoverview;

import dagger.internal.Factory;

import dk.meldenia.coopplus.auth.data.AuthPreferences;
import dk.meldenia.coopplus.core.background.BackgroundImageProvider;
import dk.meldenia.coopplus.core.logging.RemoteLog;
import dk.meldenia.coopplus.core.services.ForegroundTracker;
import dk.meldenia.coopplus.core.tracking.TrackingManager;

import javax.inject.Provider;

public final class LoginOverviewViewModelFactory implements Factory<LoginOverviewViewModel> {
  /**
   * Supplies the ForegroundTracker, the view model's first constructor argument.
   */
  private final Provider<ForegroundTracker> servicesProvider;

  /**
   * Supplies the AuthPreferences, the second constructor argument.
   */
  private final Provider<AuthPreferences> authDataProvider;

  private final Provider<RemoteLog> remoteLogProvider;

  private final Provider<TrackingManager> analyticsTrackerProvider;

  /**
   * Supplies the BackgroundImageProvider, the last constructor argument.
   */
  private final Provider<BackgroundImageProvider> resourceProviderProvider;

  public LoginOverviewViewModelFactory(Provider<ForegroundTracker> servicesProvider,
      Provider<AuthPreferences> authDataProvider,
      Provider<RemoteLog> remoteLogProvider,
      Provider<TrackingManager> analyticsTrackerProvider,
      Provider<BackgroundImageProvider> resourceProviderProvider) {
    this.servicesProvider = servicesProvider;
    this.authDataProvider = authDataProvider;
    this.remoteLogProvider = remoteLogProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
    this.resourceProviderProvider = resourceProviderProvider;
  }

  @Override
  public LoginOverviewViewModel get() {
    // RemoteLog stays a provider, so the view model, not this factory, decides when one is
    // obtained. The other four are fetched anew on each get call, and whether they are shared
    // instances depends on their bindings.
    return provideLoginOverviewViewModel(servicesProvider.get(), authDataProvider.get(), remoteLogProvider, analyticsTrackerProvider.get(), resourceProviderProvider.get());
  }

  public static LoginOverviewViewModelFactory create(
      Provider<ForegroundTracker> servicesProvider,
      Provider<AuthPreferences> authDataProvider,
      Provider<RemoteLog> remoteLogProvider,
      Provider<TrackingManager> analyticsTrackerProvider,
      Provider<BackgroundImageProvider> resourceProviderProvider) {
    return new LoginOverviewViewModelFactory(servicesProvider, authDataProvider, remoteLogProvider, analyticsTrackerProvider, resourceProviderProvider);
  }

  /**
   * Can be called directly with resolved dependencies; it only forwards them, keeping the
   * RemoteLog as a provider.
   */
  public static LoginOverviewViewModel provideLoginOverviewViewModel(ForegroundTracker services,
      AuthPreferences authData, Provider<RemoteLog> remoteLogProvider,
      TrackingManager analyticsTracker, BackgroundImageProvider resourceProvider) {
    return new LoginOverviewViewModel(services, authData, remoteLogProvider, analyticsTracker, resourceProvider);
  }
}
