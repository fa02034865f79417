/*
 * Dagger factory that holds a GetStampCardOffersUseCase provider and builds a new
 * StampCardOffersByStatus from it on every get call. No instance is cached here.
 */
package dk.meldenia.coopplus.offers.domain.providers;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class OfferGroupProvider implements Factory<StampCardOffersByStatus> {
  private final Provider<GetStampCardOffersUseCase> getStampCardOffersUseCaseProvider;

  public OfferGroupProvider(
      Provider<GetStampCardOffersUseCase> getStampCardOffersUseCaseProvider) {
    this.getStampCardOffersUseCaseProvider = getStampCardOffersUseCaseProvider;
  }

  public static OfferGroupProvider create(
      Provider<GetStampCardOffersUseCase> getStampCardOffersUseCaseProvider) {
    return new OfferGroupProvider(getStampCardOffersUseCaseProvider);
  }

  public static StampCardOffersByStatus newInstance(
      GetStampCardOffersUseCase getStampCardOffersUseCase) {
    return new StampCardOffersByStatus(getStampCardOffersUseCase);
  }

  @Override
  public StampCardOffersByStatus get() {
    // The inner use case is fetched at this point, so whether instances share it is up to its
    // provider.
    return newInstance(getStampCardOffersUseCaseProvider.get());
  }
}
