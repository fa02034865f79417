/*
 * Builds LeafletOffersByStore instances from an OffersRepository and a StoresRepository. Each
 * get() resolves both providers, offers first, and passes them to newInstance, which calls the
 * LeafletOffersByStore constructor, so a new instance comes back on every call.
 */
package dk.meldenia.coopplus.offers.domain.usecases;

import dagger.internal.Factory;
import dk.meldenia.coopplus.offers.domain.OffersRepository;
import dk.meldenia.coopplus.stores.factory.StoresRepository;
import javax.inject.Provider;

public final class OfferPaymentFactory implements Factory<LeafletOffersByStore> {
  private final Provider<OffersRepository> offersRepositoryProvider;

  private final Provider<StoresRepository> storesRepositoryProvider;

  public OfferPaymentFactory(Provider<OffersRepository> offersRepositoryProvider,
      Provider<StoresRepository> storesRepositoryProvider) {
    this.offersRepositoryProvider = offersRepositoryProvider;
    this.storesRepositoryProvider = storesRepositoryProvider;
  }

  @Override
  public LeafletOffersByStore get() {
    // If the offers provider throws, the stores provider is never called.
    return newInstance(offersRepositoryProvider.get(), storesRepositoryProvider.get());
  }

  /**
   * Only stores the two providers; resolution waits until get() is called.
   */
  public static OfferPaymentFactory create(Provider<OffersRepository> offersRepositoryProvider,
      Provider<StoresRepository> storesRepositoryProvider) {
    return new OfferPaymentFactory(offersRepositoryProvider, storesRepositoryProvider);
  }

  public static LeafletOffersByStore newInstance(OffersRepository offersRepository,
      StoresRepository storesRepository) {
    return new LeafletOffersByStore(offersRepository, storesRepository);
  }
}
