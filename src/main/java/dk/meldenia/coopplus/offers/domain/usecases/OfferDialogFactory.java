/*
 * Builds IntroDialogController instances from a DialogPresenter and an OffersRepository. Each
 * get() resolves the dialog presenter first, then the repository, and passes them to newInstance,
 * which calls the constructor, so every call returns a new controller.
 */
package dk.meldenia.coopplus.offers.domain.usecases;

import dagger.internal.Factory;
import dk.meldenia.coopplus.core.arch.dialogs.DialogPresenter;
import dk.meldenia.coopplus.offers.domain.OffersRepository;
import javax.inject.Provider;

public final class OfferDialogFactory implements Factory<IntroDialogController> {
  private final Provider<DialogPresenter> dialogPresenterProvider;

  private final Provider<OffersRepository> offersRepositoryProvider;

  public OfferDialogFactory(Provider<DialogPresenter> dialogPresenterProvider,
      Provider<OffersRepository> offersRepositoryProvider) {
    this.dialogPresenterProvider = dialogPresenterProvider;
    this.offersRepositoryProvider = offersRepositoryProvider;
  }

  @Override
  public IntroDialogController get() {
    // The presenter comes before the repository here, unlike the repository-first order of the
    // neighbouring factories; a provider that throws stops the ones after it.
    return newInstance(dialogPresenterProvider.get(), offersRepositoryProvider.get());
  }

  public static OfferDialogFactory create(
      Provider<DialogPresenter> dialogPresenterProvider,
      Provider<OffersRepository> offersRepositoryProvider) {
    return new OfferDialogFactory(dialogPresenterProvider, offersRepositoryProvider);
  }

  /**
   * Callers building a controller directly must pass the presenter first, matching the
   * constructor.
   */
  public static IntroDialogController newInstance(DialogPresenter dialogPresenter,
      OffersRepository offersRepository) {
    return new IntroDialogController(dialogPresenter, offersRepository);
  }
}
