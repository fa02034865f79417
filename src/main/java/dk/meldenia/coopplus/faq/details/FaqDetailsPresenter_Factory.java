/*
 * Builds FaqDetailsViewModel instances from three providers: a FaqRepository, a DialogPresenter
 * and a FaqNavigator. Each get call asks every provider for a value and constructs a new model
 * through newFaqDetailsPresenter, so nothing is cached here. Whether the dependencies are shared
 * between models depends on the providers passed in. create is a static shortcut for the
 * constructor.
 */
package dk.meldenia.coopplus.faq.details;

import dagger.internal.Factory;
import javax.inject.Provider;

import dk.meldenia.coopplus.core.arch.dialogs.DialogPresenter;
import dk.meldenia.coopplus.faq.data.FaqRepository;
import dk.meldenia.coopplus.faq.di.FaqNavigator;

public final class FaqDetailsPresenter_Factory implements Factory<FaqDetailsViewModel> {
  private final Provider<FaqRepository> repositoryProvider;
  private final Provider<DialogPresenter> dialogProvider;
  /**
   * Named settingsProvider, but it supplies the FaqNavigator that becomes the model's third
   * constructor argument.
   */
  private final Provider<FaqNavigator> settingsProvider;

  public FaqDetailsPresenter_Factory(Provider<FaqRepository> repositoryProvider,
      Provider<DialogPresenter> dialogProvider, Provider<FaqNavigator> settingsProvider) {
    this.repositoryProvider = repositoryProvider;
    this.dialogProvider = dialogProvider;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public FaqDetailsViewModel get() {
    return 
        newFaqDetailsPresenter(
            repositoryProvider.get(), dialogProvider.get(), settingsProvider.get());
  }

  public static FaqDetailsPresenter_Factory create(
      Provider<FaqRepository> repositoryProvider,
      Provider<DialogPresenter> dialogProvider,
      Provider<FaqNavigator> settingsProvider) {
    return new FaqDetailsPresenter_Factory(repositoryProvider, dialogProvider, settingsProvider);
  }

  public static FaqDetailsViewModel newFaqDetailsPresenter(FaqRepository repository,
      DialogPresenter dialog, FaqNavigator settings) {
    return new FaqDetailsViewModel(repository, dialog, settings);
  }
}
