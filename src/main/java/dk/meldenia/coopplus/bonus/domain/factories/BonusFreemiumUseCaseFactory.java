package dk.meldenia.coopplus.bonus.domain.factories;

import dk.meldenia.coopplus.bonus.domain.repository.BonusRepository;

/**
 * Supplies BonusStatementsUseCase, despite the factory's name. Each get() wraps the current
 * BonusRepository in a new instance.
 */
public final class BonusFreemiumUseCaseFactory implements h.b.d<BonusStatementsUseCase> {
  private final k.a.a<BonusRepository> source;

  public BonusFreemiumUseCaseFactory(k.a.a<BonusRepository> source) {
    this.source = source;
  }

  @Override
  public BonusStatementsUseCase get() {
    return newInstance(source.get());
  }

  public static BonusFreemiumUseCaseFactory create(k.a.a<BonusRepository> source) {
    return new BonusFreemiumUseCaseFactory(source);
  }

  public static BonusStatementsUseCase newInstance(BonusRepository source) {
    return new BonusStatementsUseCase(source);
  }
}
