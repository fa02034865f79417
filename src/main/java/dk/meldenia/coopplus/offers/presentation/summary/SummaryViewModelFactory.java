/*
 * Produces TutorialViewModel objects, each built from a TutorialStepsProvider drawn from the
 * stored provider when get() runs. When the provider given is a SummaryInteractorFactory, each
 * get() here also builds a new TutorialStepsProvider and resolves its StringResolver.
 */
package dk.meldenia.coopplus.offers.presentation.summary;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class SummaryViewModelFactory implements Factory<TutorialViewModel> {
  private final Provider<TutorialStepsProvider> summaryInteractor;

  public SummaryViewModelFactory(Provider<TutorialStepsProvider> summaryInteractorProvider) {
    this.summaryInteractor = summaryInteractorProvider;
  }

  @Override
  public TutorialViewModel get() {
    return newInstance(summaryInteractor.get());
  }

  public static SummaryViewModelFactory create(
      Provider<TutorialStepsProvider> summaryInteractorProvider) {
    return new SummaryViewModelFactory(summaryInteractorProvider);
  }

  public static TutorialViewModel newInstance(TutorialStepsProvider summaryInteractor) {
    return new TutorialViewModel(summaryInteractor);
  }
}
