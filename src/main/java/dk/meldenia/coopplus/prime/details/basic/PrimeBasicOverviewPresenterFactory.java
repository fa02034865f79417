/*
 * Produces BasicOverviewViewModel objects for Dagger from a PrimeRepository provider and a
 * PrimeNavigator provider, resolving both when get() runs and building a new view model each time.
 * create() stores the providers without resolving them, while newInstance() takes a repository and
 * navigator directly.
 */
package dk.meldenia.coopplus.prime.details.basic;

import dagger.internal.Factory;
import dk.meldenia.coopplus.prime.data.PrimeRepository;
import dk.meldenia.coopplus.prime.di.PrimeNavigator;
import javax.inject.Provider;

public final class PrimeBasicOverviewPresenterFactory implements Factory<BasicOverviewViewModel> {
  private final Provider<PrimeRepository> repositoryProvider;

  private final Provider<PrimeNavigator> navigatorProvider;

  public PrimeBasicOverviewPresenterFactory(
      Provider<PrimeRepository> repositoryProvider,
      Provider<PrimeNavigator> navigatorProvider) {
    this.repositoryProvider = repositoryProvider;
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public BasicOverviewViewModel get() {
    // The repository is resolved before the navigator, matching the constructor's parameter order,
    // and the view model gets whatever instances the providers return at this moment.
    return new BasicOverviewViewModel(repositoryProvider.get(), navigatorProvider.get());
  }

  public static PrimeBasicOverviewPresenterFactory create(
      Provider<PrimeRepository> repositoryProvider,
      Provider<PrimeNavigator> navigatorProvider) {
    return new PrimeBasicOverviewPresenterFactory(repositoryProvider, navigatorProvider);
  }

  /** Proxies {@link BasicOverviewViewModel#BasicOverviewViewModel(PrimeRepository, PrimeNavigator)}. */
  public static BasicOverviewViewModel newInstance(
      PrimeRepository repository, PrimeNavigator navigator) {
    return new BasicOverviewViewModel(repository, navigator);
  }
}
