/*
 * Dagger factory that builds a new GetStampCardOffersUseCase on every get call from a stamp card
 * repository and a stores repository. Because it implements Factory of that use case, an instance
 * of it can serve as the provider taken by OfferGroupProvider and OfferItemProvider.
 */
package dk.meldenia.coopplus.offers.domain.providers;

import dagger.internal.Factory;
import dk.meldenia.coopplus.offers.domain.StampCardRepository;
import dk.meldenia.coopplus.stores.factory.StoresRepository;
import javax.inject.Provider;

public final class StoreOfferProvider implements Factory<GetStampCardOffersUseCase> {
  private final Provider<StampCardRepository> stampCardRepositoryProvider;

  private final Provider<StoresRepository> storesRepositoryProvider;

  public StoreOfferProvider(Provider<StampCardRepository> stampCardRepositoryProvider,
      Provider<StoresRepository> storesRepositoryProvider) {
    this.stampCardRepositoryProvider = stampCardRepositoryProvider;
    this.storesRepositoryProvider = storesRepositoryProvider;
  }

  public static StoreOfferProvider create(
      Provider<StampCardRepository> stampCardRepositoryProvider,
      Provider<StoresRepository> storesRepositoryProvider) {
    return new StoreOfferProvider(stampCardRepositoryProvider, storesRepositoryProvider);
  }

  public static GetStampCardOffersUseCase newInstance(StampCardRepository stampCardRepository,
      StoresRepository storesRepository) {
    // Argument order follows the use case constructor: stamp card repository first, stores
    // repository second.
    return new GetStampCardOffersUseCase(stampCardRepository, storesRepository);
  }

  @Override
  public GetStampCardOffersUseCase get() {
    // Both providers are resolved per call, stamp card first and stores second.
    return newInstance(stampCardRepositoryProvider.get(), storesRepositoryProvider.get());
  }
}
