package dk.meldenia.coopplus.bonus.domain.factories;

import dk.meldenia.coopplus.bonus.domain.repository.BonusRepository;

/**
 * Supplies GetBonusProgressUseCase, despite the factory's name. Each get() wraps the current
 * BonusRepository in a new instance.
 */
public final class PartnerBonusUseCaseFactory implements h.b.d<GetBonusProgressUseCase> {
  private final k.a.a<BonusRepository> source;

  public PartnerBonusUseCaseFactory(k.a.a<BonusRepository> source) {
    this.source = source;
  }

  @Override
  public GetBonusProgressUseCase get() {
    return newInstance(source.get());
  }

  public static PartnerBonusUseCaseFactory create(k.a.a<BonusRepository> source) {
    return new PartnerBonusUseCaseFactory(source);
  }

  public static GetBonusProgressUseCase newInstance(BonusRepository source) {
    return new GetBonusProgressUseCase(source);
  }
}
