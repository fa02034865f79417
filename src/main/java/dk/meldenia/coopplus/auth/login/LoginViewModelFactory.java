/*
 * Produces LoginViewModel instances wired to the authentication manager, auth state, feature
 * toggles, network state, an AuthListener, a dialog presenter, a device integrity checker, remote
 * logging, tracking and app preferences. All ten dependencies are held as Dagger providers, and
 * create only stores them. On each get call nine are resolved to instances, while the RemoteLog
 * provider is forwarded unresolved. All ten then go, in constructor order, through the static
 * provideLoginViewModel.
 */
package dk.meldenia.coopplus.auth.login;

import dagger.internal.Factory;

import dk.meldenia.coopplus.auth.AuthListener;
import dk.meldenia.coopplus.auth.data.AuthenticationManagerImpl;
import dk.meldenia.coopplus.core.arch.dialogs.DialogPresenter;
import dk.meldenia.coopplus.core.auth.AuthStateHolder;
import dk.meldenia.coopplus.core.features.FeatureToggles;
import dk.meldenia.coopplus.core.logging.RemoteLog;
import dk.meldenia.coopplus.core.prefs.AppPreferences;
import dk.meldenia.coopplus.core.services.DeviceIntegrityChecker;
import dk.meldenia.coopplus.core.services.NetworkManager;
import dk.meldenia.coopplus.core.tracking.TrackingManager;

import javax.inject.Provider;

public final class LoginViewModelFactory implements Factory<LoginViewModel> {
  /**
   * Supplies the concrete AuthenticationManagerImpl, the same type AuthenticationManagerFactory
   * builds.
   */
  private final Provider<AuthenticationManagerImpl> authManagerProvider;

  /**
   * Supplies the AuthStateHolder, the second constructor argument.
   */
  private final Provider<AuthStateHolder> authPolicyProvider;

  private final Provider<FeatureToggles> featureTogglesProvider;

  private final Provider<NetworkManager> networkManagerProvider;

  /**
   * Supplies the AuthListener, given to the view model as its fifth argument.
   */
  private final Provider<AuthListener> navigatorProvider;

  /**
   * Supplies the DialogPresenter, the sixth constructor argument.
   */
  private final Provider<DialogPresenter> dialogControllerProvider;

  /**
   * Supplies the DeviceIntegrityChecker, the seventh constructor argument.
   */
  private final Provider<DeviceIntegrityChecker> backgroundTasksProvider;

  private final Provider<RemoteLog> remoteLogProvider;

  private final Provider<TrackingManager> analyticsTrackerProvider;

  /**
   * Supplies the AppPreferences, the last constructor argument.
   */
  private final Provider<AppPreferences> errorReporterProvider;

  public LoginViewModelFactory(Provider<AuthenticationManagerImpl> authManagerProvider,
      Provider<AuthStateHolder> authPolicyProvider,
      Provider<FeatureToggles> featureTogglesProvider,
      Provider<NetworkManager> networkManagerProvider,
      Provider<AuthListener> navigatorProvider,
      Provider<DialogPresenter> dialogControllerProvider,
      Provider<DeviceIntegrityChecker> backgroundTasksProvider,
      Provider<RemoteLog> remoteLogProvider,
      Provider<TrackingManager> analyticsTrackerProvider,
      Provider<AppPreferences> errorReporterProvider) {
    this.authManagerProvider = authManagerProvider;
    this.authPolicyProvider = authPolicyProvider;
    this.featureTogglesProvider = featureTogglesProvider;
    this.networkManagerProvider = networkManagerProvider;
    this.navigatorProvider = navigatorProvider;
    this.dialogControllerProvider = dialogControllerProvider;
    this.backgroundTasksProvider = backgroundTasksProvider;
    this.remoteLogProvider = remoteLogProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
    this.errorReporterProvider = errorReporterProvider;
  }

  @Override
  public LoginViewModel get() {
    // Nine get calls happen here, while remoteLogProvider goes through untouched. No RemoteLog is
    // obtained in this method; whether and when one is fetched depends on LoginViewModel. Each
    // provider is queried anew per call, so reuse of the other dependencies depends on their
    // bindings.
    return provideLoginViewModel(authManagerProvider.get(), authPolicyProvider.get(), featureTogglesProvider.get(), networkManagerProvider.get(), navigatorProvider.get(), dialogControllerProvider.get(), backgroundTasksProvider.get(), remoteLogProvider, analyticsTrackerProvider.get(), errorReporterProvider.get());
  }

  /**
   * Only stores the ten providers; nothing is resolved until get is called.
   */
  public static LoginViewModelFactory create(
      Provider<AuthenticationManagerImpl> authManagerProvider,
      Provider<AuthStateHolder> authPolicyProvider,
      Provider<FeatureToggles> featureTogglesProvider,
      Provider<NetworkManager> networkManagerProvider,
      Provider<AuthListener> navigatorProvider,
      Provider<DialogPresenter> dialogControllerProvider,
      Provider<DeviceIntegrityChecker> backgroundTasksProvider,
      Provider<RemoteLog> remoteLogProvider,
      Provider<TrackingManager> analyticsTrackerProvider,
      Provider<AppPreferences> errorReporterProvider) {
    return new LoginViewModelFactory(authManagerProvider, authPolicyProvider, featureTogglesProvider, networkManagerProvider, navigatorProvider, dialogControllerProvider, backgroundTasksProvider, remoteLogProvider, analyticsTrackerProvider, errorReporterProvider);
  }

  /**
   * Takes the RemoteLog as a provider while every other dependency is an instance; keep this
   * parameter order in step with the LoginViewModel constructor, because several adjacent
   * parameters are easy to swap when editing.
   */
  public static LoginViewModel provideLoginViewModel(AuthenticationManagerImpl authManager,
      AuthStateHolder authPolicy, FeatureToggles featureToggles, NetworkManager networkManager,
      AuthListener navigator, DialogPresenter dialogController,
      DeviceIntegrityChecker backgroundTasks, Provider<RemoteLog> remoteLogProvider,
      TrackingManager analyticsTracker, AppPreferences errorReporter) {
    return new LoginViewModel(authManager, authPolicy, featureToggles, networkManager, navigator, dialogController, backgroundTasks, remoteLogProvider, analyticsTracker, errorReporter);
  }
}
