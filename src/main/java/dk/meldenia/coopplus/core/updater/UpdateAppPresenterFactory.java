package dk.meldenia.coopplus.core.updater;

import dk.meldenia.coopplus.core.arch.dialogs.ActivityTracker;
import dk.meldenia.coopplus.core.services.NetworkManager;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds UpdateChecker objects from four inputs: the update web service, the activity tracker, the
 * network manager and the update preferences. create() takes one provider per input, and each
 * get() reads all four and forwards them in that fixed order to newInstance(), which constructs a
 * new checker. The web service and preferences types are also built by UpdateAppWebServiceFactory
 * and UpdatePreferencesFactory.
 */
public final class UpdateAppPresenterFactory implements Factory<UpdateChecker> {
  private final Provider<UpdateAppWebService> webServiceProvider;

  /**
   * Supplies the ActivityTracker that newInstance passes as the second constructor argument.
   */
  private final Provider<ActivityTracker> dialogProvider;

  private final Provider<NetworkManager> networkProvider;

  private final Provider<UpdatePreferences> preferencesProvider;

  public UpdateAppPresenterFactory(Provider<UpdateAppWebService> webServiceProvider,
      Provider<ActivityTracker> dialogProvider, Provider<NetworkManager> networkProvider,
      Provider<UpdatePreferences> preferencesProvider) {
    this.webServiceProvider = webServiceProvider;
    this.dialogProvider = dialogProvider;
    this.networkProvider = networkProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public UpdateChecker get() {
    // The four providers are read left to right on each call, and their values reach the
    // constructor in the same order.
    return newInstance(webServiceProvider.get(), dialogProvider.get(), networkProvider.get(), preferencesProvider.get());
  }

  public static UpdateAppPresenterFactory create(Provider<UpdateAppWebService> webServiceProvider,
      Provider<ActivityTracker> dialogProvider, Provider<NetworkManager> networkProvider,
      Provider<UpdatePreferences> preferencesProvider) {
    return new UpdateAppPresenterFactory(webServiceProvider, dialogProvider, networkProvider, preferencesProvider);
  }

  public static UpdateChecker newInstance(UpdateAppWebService webService,
      ActivityTracker activityTracker, NetworkManager networkManager,
      UpdatePreferences preferences) {
    return new UpdateChecker(webService, activityTracker, networkManager, preferences);
  }
}
