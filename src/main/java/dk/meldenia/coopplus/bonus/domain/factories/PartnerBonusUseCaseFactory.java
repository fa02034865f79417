/*
 * Dagger factory that builds a GetBonusProgressUseCase from a BonusRepository provider, creating a
 * new use case each time get() is called. newInstance does the construction and create wraps the
 * constructor.
 */
package dk.meldenia.coopplus.bonus.domain.factories;

import dk.meldenia.coopplus.bonus.domain.repository.BonusRepository;

public final class PartnerBonusUseCaseFactory implements dagger.internal.Factory<GetBonusProgressUseCase> {
  private final javax.inject.Provider<BonusRepository> source;

  public PartnerBonusUseCaseFactory(javax.inject.Provider<BonusRepository> source) {
    this.source = source;
  }

  @Override
  public GetBonusProgressUseCase get() {
    // The repository is resolved anew on each call.
    return newInstance(source.get());
  }

  public static PartnerBonusUseCaseFactory create(javax.inject.Provider<BonusRepository> source) {
    return new PartnerBonusUseCaseFactory(source);
  }

  public static GetBonusProgressUseCase newInstance(BonusRepository source) {
    return new GetBonusProgressUseCase(source);
  }
}
