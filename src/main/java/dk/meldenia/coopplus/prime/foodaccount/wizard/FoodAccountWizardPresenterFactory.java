/*
 * Builds FoodAccountWizardPresenter objects for Dagger from seven Providers, among them a
 * DialogPresenter, a WizardStateRepository, the two navigation types, RemoteLog and
 * TrackingManager. get() resolves six of them when it is called, but hands RemoteLog over as its
 * Provider so the presenter fetches the log itself later. create wraps the Providers in a factory.
 * newFoodAccountWizardPresenter takes instances for six arguments but still requires a Provider
 * for RemoteLog.
 */
package dk.meldenia.coopplus.prime.foodaccount.wizard;

import dk.meldenia.coopplus.core.arch.dialogs.DialogPresenter;
import dk.meldenia.coopplus.core.logging.RemoteLog;
import dk.meldenia.coopplus.core.resources.StringResolver;
import dk.meldenia.coopplus.core.tracking.TrackingManager;
import dk.meldenia.coopplus.prime.di.PrimeNavigationActions;
import dk.meldenia.coopplus.prime.di.PrimeNavigator;
import dk.meldenia.coopplus.prime.foodaccount.wizard.injection.WizardStateRepository;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class FoodAccountWizardPresenterFactory implements Factory<FoodAccountWizardPresenter> {
  private final Provider<DialogPresenter> dialogManager;

  /**
   * Supplies the WizardStateRepository, which is the second constructor argument.
   */
  private final Provider<WizardStateRepository> wizardStepController;

  private final Provider<PrimeNavigationActions> foodAccountRepository;

  private final Provider<PrimeNavigator> sessionManager;

  /**
   * Unlike the other fields, this Provider is passed on as it is rather than resolved in get(), so
   * no RemoteLog is obtained when the presenter is created.
   */
  private final Provider<RemoteLog> remoteLog;

  private final Provider<StringResolver> schedulerProvider;

  /**
   * Supplies the TrackingManager, which is the last constructor argument.
   */
  private final Provider<TrackingManager> trackingService;

  public FoodAccountWizardPresenterFactory(
      Provider<DialogPresenter> dialogManager,
      Provider<WizardStateRepository> wizardStepController,
      Provider<PrimeNavigationActions> foodAccountRepository,
      Provider<PrimeNavigator> sessionManager,
      Provider<RemoteLog> remoteLog,
      Provider<StringResolver> schedulerProvider,
      Provider<TrackingManager> trackingService) {
    this.dialogManager = dialogManager;
    this.wizardStepController = wizardStepController;
    this.foodAccountRepository = foodAccountRepository;
    this.sessionManager = sessionManager;
    this.remoteLog = remoteLog;
    this.schedulerProvider = schedulerProvider;
    this.trackingService = trackingService;
  }

  @Override
  public FoodAccountWizardPresenter get() {
    // Creates a new presenter on every call. remoteLog is passed without calling get(), so the
    // presenter receives a Provider<RemoteLog>, and each later get() on it follows that Provider's
    // binding.
    return new FoodAccountWizardPresenter(
        dialogManager.get(),
        wizardStepController.get(),
        foodAccountRepository.get(),
        sessionManager.get(),
        remoteLog,
        schedulerProvider.get(),
        trackingService.get());
  }

  public static FoodAccountWizardPresenterFactory create(
      Provider<DialogPresenter> dialogManager,
      Provider<WizardStateRepository> wizardStepController,
      Provider<PrimeNavigationActions> foodAccountRepository,
      Provider<PrimeNavigator> sessionManager,
      Provider<RemoteLog> remoteLog,
      Provider<StringResolver> schedulerProvider,
      Provider<TrackingManager> trackingService) {
    return new FoodAccountWizardPresenterFactory(
        dialogManager,
        wizardStepController,
        foodAccountRepository,
        sessionManager,
        remoteLog,
        schedulerProvider,
        trackingService);
  }

  public static FoodAccountWizardPresenter newFoodAccountWizardPresenter(
      DialogPresenter dialogManager,
      WizardStateRepository wizardStepController,
      PrimeNavigationActions foodAccountRepository,
      PrimeNavigator sessionManager,
      Provider<RemoteLog> remoteLog,
      StringResolver schedulerProvider,
      TrackingManager trackingService) {
    // Mirrors get(), with the same argument order. remoteLog stays a Provider, so a direct caller
    // must supply a Provider rather than a RemoteLog.
    return new FoodAccountWizardPresenter(
        dialogManager,
        wizardStepController,
        foodAccountRepository,
        sessionManager,
        remoteLog,
        schedulerProvider,
        trackingService);
  }
}
