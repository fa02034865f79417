/*
 * Dagger factory that builds an ObserveAccountsUseCase from a BonusRepository provider, creating a
 * new use case each time get() is called. newInstance does the construction and create wraps the
 * constructor.
 */
package dk.meldenia.coopplus.bonus.domain.factories;

import dk.meldenia.coopplus.bonus.domain.repository.BonusRepository;

public final class AccountBonusUseCaseFactory implements dagger.internal.Factory<ObserveAccountsUseCase> {
  private final javax.inject.Provider<BonusRepository> source;

  public AccountBonusUseCaseFactory(javax.inject.Provider<BonusRepository> source) {
    this.source = source;
  }

  @Override
  public ObserveAccountsUseCase get() {
    // The repository is resolved anew on each call.
    return newInstance(source.get());
  }

  public static AccountBonusUseCaseFactory create(javax.inject.Provider<BonusRepository> source) {
    return new AccountBonusUseCaseFactory(source);
  }

  public static ObserveAccountsUseCase newInstance(BonusRepository source) {
    return new ObserveAccountsUseCase(source);
  }
}
