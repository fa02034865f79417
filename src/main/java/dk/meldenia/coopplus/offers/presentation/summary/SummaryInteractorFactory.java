/*
 * Creates TutorialStepsProvider objects from a StringResolver provider. The provider is resolved
 * on each get() call and a new instance is built every time. Being a Provider of
 * TutorialStepsProvider, this factory fits the argument that SummaryViewModelFactory takes.
 */
package dk.meldenia.coopplus.offers.presentation.summary;

import dagger.internal.Factory;
import dk.meldenia.coopplus.core.resources.StringResolver;
import javax.inject.Provider;

public final class SummaryInteractorFactory implements Factory<TutorialStepsProvider> {
  private final Provider<StringResolver> featureFlags;

  public SummaryInteractorFactory(Provider<StringResolver> featureFlagsProvider) {
    this.featureFlags = featureFlagsProvider;
  }

  @Override
  public TutorialStepsProvider get() {
    return newInstance(featureFlags.get());
  }

  public static SummaryInteractorFactory create(Provider<StringResolver> featureFlagsProvider) {
    return new SummaryInteractorFactory(featureFlagsProvider);
  }

  public static TutorialStepsProvider newInstance(StringResolver featureFlags) {
    return new TutorialStepsProvider(featureFlags);
  }
}
