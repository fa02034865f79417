/*
 * Dagger factory that holds a GetStampCardOffersUseCase provider and builds a new
 * StampCardOffersByChains from it on every get call. No instance is cached here.
 */
package dk.meldenia.coopplus.offers.domain.providers;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class OfferItemProvider implements Factory<StampCardOffersByChains> {
  private final Provider<GetStampCardOffersUseCase> getStampCardOffersUseCaseProvider;

  public OfferItemProvider(Provider<GetStampCardOffersUseCase> getStampCardOffersUseCaseProvider) {
    this.getStampCardOffersUseCaseProvider = getStampCardOffersUseCaseProvider;
  }

  public static OfferItemProvider create(
      Provider<GetStampCardOffersUseCase> getStampCardOffersUseCaseProvider) {
    return new OfferItemProvider(getStampCardOffersUseCaseProvider);
  }

  public static StampCardOffersByChains newInstance(
      GetStampCardOffersUseCase getStampCardOffersUseCase) {
    return new StampCardOffersByChains(getStampCardOffersUseCase);
  }

  @Override
  public StampCardOffersByChains get() {
    // The inner use case is resolved per call, so sharing is decided by its provider.
    return newInstance(getStampCardOffersUseCaseProvider.get());
  }
}
