/*
 * Builds FoodInspirationViewModel instances from four injected providers. The constructor or the
 * static create stores the providers, and each get call pulls one value from every provider and
 * passes them to newInstance, which calls the view model constructor. Nothing is cached here, so
 * whether two get calls share dependencies depends on the providers themselves.
 */
package dk.meldenia.coopplus.foodinspiration.main;

import dagger.internal.Factory;

import dk.meldenia.coopplus.core.arch.dialogs.DialogPresenter;
import dk.meldenia.coopplus.core.tracking.TrackingManager;
import dk.meldenia.coopplus.foodinspiration.FoodInspirationNavigator;
import dk.meldenia.coopplus.foodinspiration.data.FoodInspirationRepository;

import javax.inject.Provider;

public final class FoodInspirationViewModelFactory implements Factory<FoodInspirationViewModel>   {
  private final Provider<FoodInspirationRepository> repositoryProvider;
  private final Provider<FoodInspirationNavigator> fragmentProvider;
  private final Provider<DialogPresenter> dialogsProvider;
  private final Provider<TrackingManager> trackerProvider;

  public FoodInspirationViewModelFactory(Provider<FoodInspirationRepository> repositoryProvider,
      Provider<FoodInspirationNavigator> fragmentProvider,
      Provider<DialogPresenter> dialogsProvider, Provider<TrackingManager> trackerProvider) {
    this.repositoryProvider = repositoryProvider;
    this.fragmentProvider = fragmentProvider;
    this.dialogsProvider = dialogsProvider;
    this.trackerProvider = trackerProvider;
  }

  @Override
  public FoodInspirationViewModel get() {
    // The providers are queried in constructor argument order (repository, navigator, dialog
    // presenter, tracking manager), and each call builds a new view model.
    return newInstance(repositoryProvider.get(), fragmentProvider.get(), dialogsProvider.get(), trackerProvider.get());
  }

  public static FoodInspirationViewModelFactory create(
      Provider<FoodInspirationRepository> repositoryProvider,
      Provider<FoodInspirationNavigator> fragmentProvider,
      Provider<DialogPresenter> dialogsProvider, Provider<TrackingManager> trackerProvider) {
    return new FoodInspirationViewModelFactory(repositoryProvider, fragmentProvider, dialogsProvider, trackerProvider);
  }

  /**
   * Static path for callers that already hold the four dependencies and need no providers.
   */
  public static FoodInspirationViewModel newInstance(FoodInspirationRepository repository,
      FoodInspirationNavigator navigator, DialogPresenter dialogPresenter,
      TrackingManager trackingManager) {
    return new FoodInspirationViewModel(repository, navigator, dialogPresenter, trackingManager);
  }
}
