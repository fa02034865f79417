/*
 * Dagger factory for the magazine view model. get() resolves both dependencies from their
 * providers and builds a new view model on every call. newInstance builds one from ready values,
 * and create wraps a pair of providers into a factory.
 */
package dk.meldenia.coopplus.moremenu.magazine;

import dk.meldenia.coopplus.moremenu.provider.MoreMenuNavigationHost;
import dk.meldenia.coopplus.offers.data.core.OffersRepository;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds MagazineViewModel from a MoreMenuNavigationHost and an OffersRepository.
 */
@SuppressWarnings("deprecation")
public final class MagazineViewModelFactory implements Factory<MagazineViewModel> {
  private final Provider<MoreMenuNavigationHost> repositoryProvider;
  private final Provider<OffersRepository> offersRepositoryProvider;

  public MagazineViewModelFactory(Provider<MoreMenuNavigationHost> repositoryProvider,
      Provider<OffersRepository> offersRepositoryProvider) {
    this.repositoryProvider = repositoryProvider;
    this.offersRepositoryProvider = offersRepositoryProvider;
  }

  @Override
  public MagazineViewModel get() {
    // Providers are resolved left to right on each call; nothing is cached here, so any sharing of
    // instances depends on the providers.
    return newInstance(repositoryProvider.get(), offersRepositoryProvider.get());
  }

  public static MagazineViewModelFactory create(
      Provider<MoreMenuNavigationHost> repositoryProvider,
      Provider<OffersRepository> offersRepositoryProvider) {
    return new MagazineViewModelFactory(repositoryProvider, offersRepositoryProvider);
  }

  public static MagazineViewModel newInstance(MoreMenuNavigationHost repository,
      OffersRepository offersRepository) {
    return new MagazineViewModel(repository, offersRepository);
  }
}
