/*
 * Builds GetCreditDataUseCase objects for Dagger from a TopUpRepository and a FeatureToggles, both
 * resolved only when get() is called. create wraps the two Providers in a factory, while
 * newGetCreditDataUseCase builds the use case straight from instances that are already resolved.
 */
package dk.meldenia.coopplus.prime.foodaccount.credit.domain;

import dk.meldenia.coopplus.core.features.FeatureToggles;
import dk.meldenia.coopplus.prime.topup.data.TopUpRepository;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class GetCreditDataUseCaseFactory implements Factory<GetCreditDataUseCase> {
  private final Provider<TopUpRepository> topUpRepository;

  private final Provider<FeatureToggles> featureSource;

  public GetCreditDataUseCaseFactory(
      Provider<TopUpRepository> topUpRepository, Provider<FeatureToggles> featureSource) {
    this.topUpRepository = topUpRepository;
    this.featureSource = featureSource;
  }

  @Override
  public GetCreditDataUseCase get() {
    // Resolves both Providers on every call and passes them in constructor order, repository
    // first, so each call returns a new use case.
    return new GetCreditDataUseCase(topUpRepository.get(), featureSource.get());
  }

  public static GetCreditDataUseCaseFactory create(
      Provider<TopUpRepository> topUpRepository, Provider<FeatureToggles> featureSource) {
    return new GetCreditDataUseCaseFactory(topUpRepository, featureSource);
  }

  public static GetCreditDataUseCase newGetCreditDataUseCase(
      TopUpRepository topUpRepository, FeatureToggles featureSource) {
    return new GetCreditDataUseCase(topUpRepository, featureSource);
  }
}
