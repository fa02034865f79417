/*
 * Dagger factory that builds a GetBonusItemUseCase from a BonusRepository provider, creating a new
 * use case each time get() is called. newInstance does the construction and create wraps the
 * constructor.
 */
package dk.meldenia.coopplus.bonus.domain.factories;

import dk.meldenia.coopplus.bonus.domain.repository.BonusRepository;

public final class BonusDetailsUseCaseFactory implements dagger.internal.Factory<GetBonusItemUseCase> {
  private final javax.inject.Provider<BonusRepository> source;

  public BonusDetailsUseCaseFactory(javax.inject.Provider<BonusRepository> source) {
    this.source = source;
  }

  @Override
  public GetBonusItemUseCase get() {
    // The repository is resolved anew on each call.
    return newInstance(source.get());
  }

  public static BonusDetailsUseCaseFactory create(javax.inject.Provider<BonusRepository> source) {
    return new BonusDetailsUseCaseFactory(source);
  }

  public static GetBonusItemUseCase newInstance(BonusRepository source) {
    return new GetBonusItemUseCase(source);
  }
}
