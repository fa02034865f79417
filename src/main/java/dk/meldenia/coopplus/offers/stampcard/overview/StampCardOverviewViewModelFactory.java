/*
 * Builds OffersStampCardViewModel objects from three providers: a StampCardOffersToggle, an
 * OffersRouter and a DialogPresenter. get() resolves all three at call time and passes them
 * through newInstance, so each call yields a new view model.
 */
package dk.meldenia.coopplus.offers.stampcard.overview;

import dagger.internal.Factory;
import dk.meldenia.coopplus.core.arch.dialogs.DialogPresenter;
import dk.meldenia.coopplus.offers.analytics.OffersRouter;
import dk.meldenia.coopplus.offers.domain.providers.StampCardOffersToggle;
import javax.inject.Provider;

public final class StampCardOverviewViewModelFactory implements Factory<OffersStampCardViewModel> {
  private final Provider<StampCardOffersToggle> stampCardUseCase;

  private final Provider<OffersRouter> offersStore;

  private final Provider<DialogPresenter> dialogs;

  public StampCardOverviewViewModelFactory(
      Provider<StampCardOffersToggle> stampCardUseCaseProvider,
      Provider<OffersRouter> offersStoreProvider, Provider<DialogPresenter> dialogsProvider) {
    this.stampCardUseCase = stampCardUseCaseProvider;
    this.offersStore = offersStoreProvider;
    this.dialogs = dialogsProvider;
  }

  @Override
  public OffersStampCardViewModel get() {
    // Resolution follows constructor order: toggle, then router, then dialogs. A failure in one
    // provider skips the rest and builds nothing.
    return newInstance(stampCardUseCase.get(), offersStore.get(), dialogs.get());
  }

  public static StampCardOverviewViewModelFactory create(
      Provider<StampCardOffersToggle> stampCardUseCaseProvider,
      Provider<OffersRouter> offersStoreProvider, Provider<DialogPresenter> dialogsProvider) {
    // Stores the providers without calling them, so creating the factory has no effect on the
    // dependencies.
    return new StampCardOverviewViewModelFactory(stampCardUseCaseProvider, offersStoreProvider, dialogsProvider);
  }

  public static OffersStampCardViewModel newInstance(StampCardOffersToggle stampCardUseCase,
      OffersRouter offersStore, DialogPresenter dialogs) {
    return new OffersStampCardViewModel(stampCardUseCase, offersStore, dialogs);
  }
}
