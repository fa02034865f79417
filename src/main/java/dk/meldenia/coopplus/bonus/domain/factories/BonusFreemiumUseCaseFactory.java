/*
 * Dagger factory that builds a BonusStatementsUseCase from a BonusRepository provider, creating a
 * new use case each time get() is called. newInstance does the construction and create wraps the
 * constructor.
 */
package dk.meldenia.coopplus.bonus.domain.factories;

import dk.meldenia.coopplus.bonus.domain.repository.BonusRepository;

public final class BonusFreemiumUseCaseFactory implements dagger.internal.Factory<BonusStatementsUseCase> {
  private final javax.inject.Provider<BonusRepository> source;

  public BonusFreemiumUseCaseFactory(javax.inject.Provider<BonusRepository> source) {
    this.source = source;
  }

  @Override
  public BonusStatementsUseCase get() {
    // The repository is resolved anew on each call.
    return newInstance(source.get());
  }

  public static BonusFreemiumUseCaseFactory create(javax.inject.Provider<BonusRepository> source) {
    return new BonusFreemiumUseCaseFactory(source);
  }

  public static BonusStatementsUseCase newInstance(BonusRepository source) {
    return new BonusStatementsUseCase(source);
  }
}
