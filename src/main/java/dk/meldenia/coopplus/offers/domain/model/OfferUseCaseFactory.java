/*
 * Builds InfoCardsProvider instances from an InfoCardsRepository and a StoresRepository. Each
 * get() resolves both providers, info cards first, and passes them to newInstance, which calls the
 * InfoCardsProvider constructor, so a new InfoCardsProvider comes back on every call.
 */
package dk.meldenia.coopplus.offers.domain.model;

import dagger.internal.Factory;
import dk.meldenia.coopplus.stores.factory.StoresRepository;
import javax.inject.Provider;

public final class OfferUseCaseFactory implements Factory<InfoCardsProvider> {
  private final Provider<InfoCardsRepository> infoCardsRepositoryProvider;

  private final Provider<StoresRepository> storesRepositoryProvider;

  public OfferUseCaseFactory(Provider<InfoCardsRepository> infoCardsRepositoryProvider,
      Provider<StoresRepository> storesRepositoryProvider) {
    this.infoCardsRepositoryProvider = infoCardsRepositoryProvider;
    this.storesRepositoryProvider = storesRepositoryProvider;
  }

  @Override
  public InfoCardsProvider get() {
    return newInstance(infoCardsRepositoryProvider.get(), storesRepositoryProvider.get());
  }

  /**
   * Only stores the two providers; resolution waits until get().
   */
  public static OfferUseCaseFactory create(
      Provider<InfoCardsRepository> infoCardsRepositoryProvider,
      Provider<StoresRepository> storesRepositoryProvider) {
    return new OfferUseCaseFactory(infoCardsRepositoryProvider, storesRepositoryProvider);
  }

  /**
   * Direct construction path for callers holding both repositories; argument order matches the
   * constructor.
   */
  public static InfoCardsProvider newInstance(InfoCardsRepository infoCardsRepository,
      StoresRepository storesRepository) {
    return new InfoCardsProvider(infoCardsRepository, storesRepository);
  }
}
