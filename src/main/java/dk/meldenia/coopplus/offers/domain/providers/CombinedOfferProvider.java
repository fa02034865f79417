/*
 * Dagger factory that produces a fresh StampCardOfferUseCase on every get call from a stamp card
 * repository and a stores repository. Both providers are resolved inside get, stamp card first and
 * stores second. Whether either dependency is shared therefore depends on its own provider, not on
 * this factory.
 */
package dk.meldenia.coopplus.offers.domain.providers;

import dagger.internal.Factory;
import dk.meldenia.coopplus.offers.domain.StampCardRepository;
import dk.meldenia.coopplus.stores.factory.StoresRepository;
import javax.inject.Provider;

public final class CombinedOfferProvider implements Factory<StampCardOfferUseCase> {
  private final Provider<StampCardRepository> stampCardRepositoryProvider;

  private final Provider<StoresRepository> storesRepositoryProvider;

  public CombinedOfferProvider(Provider<StampCardRepository> stampCardRepositoryProvider,
      Provider<StoresRepository> storesRepositoryProvider) {
    this.stampCardRepositoryProvider = stampCardRepositoryProvider;
    this.storesRepositoryProvider = storesRepositoryProvider;
  }

  public static CombinedOfferProvider create(
      Provider<StampCardRepository> stampCardRepositoryProvider,
      Provider<StoresRepository> storesRepositoryProvider) {
    return new CombinedOfferProvider(stampCardRepositoryProvider, storesRepositoryProvider);
  }

  /**
   * Argument order follows the use case constructor: stamp card repository first, stores
   * repository second.
   */
  public static StampCardOfferUseCase newInstance(StampCardRepository stampCardRepository,
      StoresRepository storesRepository) {
    return new StampCardOfferUseCase(stampCardRepository, storesRepository);
  }

  @Override
  public StampCardOfferUseCase get() {
    // Each call resolves both providers anew, and nothing is cached between calls.
    return newInstance(stampCardRepositoryProvider.get(), storesRepositoryProvider.get());
  }
}
