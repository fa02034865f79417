/*
 * Dagger factory for BankViewModel that holds providers for a MoreMenuNavigationHost and a
 * PackageInstallChecker. Each get() pulls one value from each provider and passes them to
 * newInstance, which calls the constructor. create only wraps the two providers, so nothing is
 * resolved until get() is called, and every get() builds a new view model.
 */
package dk.meldenia.coopplus.moremenu.bank;

import dagger.internal.Factory;

import dk.meldenia.coopplus.core.services.PackageInstallChecker;
import dk.meldenia.coopplus.moremenu.provider.MoreMenuNavigationHost;

import javax.inject.Provider;

public final class BankViewModel_Factory implements Factory<BankViewModel> {
  private final Provider<MoreMenuNavigationHost> repositoryProvider;

  private final Provider<PackageInstallChecker> servicesProvider;

  public BankViewModel_Factory(Provider<MoreMenuNavigationHost> repositoryProvider,
      Provider<PackageInstallChecker> servicesProvider) {
    this.repositoryProvider = repositoryProvider;
    this.servicesProvider = servicesProvider;
  }

  @Override
  public BankViewModel get() {
    return newInstance(repositoryProvider.get(), servicesProvider.get());
  }

  public static BankViewModel_Factory create(Provider<MoreMenuNavigationHost> repositoryProvider,
      Provider<PackageInstallChecker> servicesProvider) {
    return new BankViewModel_Factory(repositoryProvider, servicesProvider);
  }

  public static BankViewModel newInstance(MoreMenuNavigationHost repository,
      PackageInstallChecker services) {
    return new BankViewModel(repository, services);
  }
}
