/*
 * Dagger factory for StampsListViewModel. It holds providers for the repository and for the
 * StampsNavigator named calculator, and resolves both only when get() is called, so each call
 * builds a new view model from whatever those providers return.
 */
package dk.meldenia.coopplus.stamps.list;

import dk.meldenia.coopplus.stamps.data.StampsRepository;
import dk.meldenia.coopplus.stamps.factory.StampsNavigator;

public final class StampsListViewModel_Factory implements dagger.internal.Factory<StampsListViewModel> {

  private final javax.inject.Provider<StampsRepository> repository;

  private final javax.inject.Provider<StampsNavigator> calculator;

  public StampsListViewModel_Factory(javax.inject.Provider<StampsRepository> repository,
      javax.inject.Provider<StampsNavigator> calculator) {
    this.repository = repository;
    this.calculator = calculator;
  }

  @Override
  public StampsListViewModel get() {
    // Providers are read in constructor order, repository first and then calculator; newInstance
    // then passes them straight through.
    return newInstance(repository.get(), calculator.get());
  }

  public static StampsListViewModel_Factory create(javax.inject.Provider<StampsRepository> repository,
      javax.inject.Provider<StampsNavigator> calculator) {
    return new StampsListViewModel_Factory(repository, calculator);
  }

  public static StampsListViewModel newInstance(StampsRepository repository,
      StampsNavigator calculator) {
    return new StampsListViewModel(repository, calculator);
  }
}
