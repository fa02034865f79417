package dk.meldenia.coopplus.prime.foodaccount.wizard;

import dk.meldenia.coopplus.core.arch.dialogs.DialogPresenter;
import dk.meldenia.coopplus.core.logging.RemoteLog;
import dk.meldenia.coopplus.core.resources.StringResolver;
import dk.meldenia.coopplus.core.tracking.TrackingManager;
import dk.meldenia.coopplus.prime.di.PrimeNavigationActions;
import dk.meldenia.coopplus.prime.di.PrimeNavigator;
import dk.meldenia.coopplus.prime.foodaccount.wizard.injection.WizardStateRepository;

import h.b.d;
import k.a.a;

/**
 * Every get() builds a new FoodAccountWizardPresenter, and nothing is cached between calls.
 */
public final class FoodAccountWizardPresenterFactory implements d<FoodAccountWizardPresenter> {
  private final a<DialogPresenter> dialogManager;

  private final a<WizardStateRepository> wizardStepController;

  private final a<PrimeNavigationActions> foodAccountRepository;

  private final a<PrimeNavigator> sessionManager;

  private final a<RemoteLog> remoteLog;

  private final a<StringResolver> schedulerProvider;

  private final a<TrackingManager> trackingService;

  public FoodAccountWizardPresenterFactory(
      a<DialogPresenter> dialogManager,
      a<WizardStateRepository> wizardStepController,
      a<PrimeNavigationActions> foodAccountRepository,
      a<PrimeNavigator> sessionManager,
      a<RemoteLog> remoteLog,
      a<StringResolver> schedulerProvider,
      a<TrackingManager> trackingService) {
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
    // Six dependencies are fetched here, but remoteLog is passed as the wrapper itself without
    // calling get(). This matches the type that newFoodAccountWizardPresenter hands to the same
    // constructor, so no RemoteLog is obtained while the presenter is built.
    return new FoodAccountWizardPresenter(
        dialogManager.get(),
        wizardStepController.get(),
        foodAccountRepository.get(),
        sessionManager.get(),
        remoteLog,
        schedulerProvider.get(),
        trackingService.get());
  }

  /**
   * Only stores the seven wrappers. No dependency is fetched until this factory's get() runs.
   */
  public static FoodAccountWizardPresenterFactory create(
      a<DialogPresenter> dialogManager,
      a<WizardStateRepository> wizardStepController,
      a<PrimeNavigationActions> foodAccountRepository,
      a<PrimeNavigator> sessionManager,
      a<RemoteLog> remoteLog,
      a<StringResolver> schedulerProvider,
      a<TrackingManager> trackingService) {
    return new FoodAccountWizardPresenterFactory(
        dialogManager,
        wizardStepController,
        foodAccountRepository,
        sessionManager,
        remoteLog,
        schedulerProvider,
        trackingService);
  }

  /**
   * Unlike the other six parameters, remoteLog stays a wrapper here. Callers must pass the wrapper
   * rather than a RemoteLog instance.
   */
  public static FoodAccountWizardPresenter newFoodAccountWizardPresenter(
      DialogPresenter dialogManager,
      WizardStateRepository wizardStepController,
      PrimeNavigationActions foodAccountRepository,
      PrimeNavigator sessionManager,
      a<RemoteLog> remoteLog,
      StringResolver schedulerProvider,
      TrackingManager trackingService) {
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
