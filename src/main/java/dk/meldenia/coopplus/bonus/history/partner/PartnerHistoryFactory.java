/*
 * Dagger factory that builds a PartnerBonusDetail from a GetBonusItemUseCase, a NumberFormatter, a
 * CurrencyProvider, a DialogPresenter and a StringResolver. These are the same five collaborators,
 * in the same order, that the account detail factory takes. Construction only stores the five
 * providers. get() resolves each one and hands the results to newInstance, which invokes the
 * PartnerBonusDetail constructor and can also be called directly with concrete objects.
 */
package dk.meldenia.coopplus.bonus.history.partner;

import dk.meldenia.coopplus.bonus.domain.factories.GetBonusItemUseCase;
import dk.meldenia.coopplus.core.arch.dialogs.DialogPresenter;
import dk.meldenia.coopplus.core.money.CurrencyProvider;
import dk.meldenia.coopplus.core.money.NumberFormatter;
import dk.meldenia.coopplus.core.resources.StringResolver;

public final class PartnerHistoryFactory implements dagger.internal.Factory<PartnerBonusDetail> {
  /**
   * Kept as providers, so nothing is resolved until get() is called.
   */
  private final javax.inject.Provider<GetBonusItemUseCase> bonusDetailUseCaseProvider;

  private final javax.inject.Provider<NumberFormatter> numberFormatterProvider;

  private final javax.inject.Provider<CurrencyProvider> currencyProvider;

  private final javax.inject.Provider<DialogPresenter> dialogPresenterProvider;

  private final javax.inject.Provider<StringResolver> stringResolverProvider;

  public PartnerHistoryFactory(
      javax.inject.Provider<GetBonusItemUseCase> bonusDetailUseCaseProvider,
      javax.inject.Provider<NumberFormatter> numberFormatterProvider,
      javax.inject.Provider<CurrencyProvider> currencyProvider,
      javax.inject.Provider<DialogPresenter> dialogPresenterProvider,
      javax.inject.Provider<StringResolver> stringResolverProvider) {
    this.bonusDetailUseCaseProvider = bonusDetailUseCaseProvider;
    this.numberFormatterProvider = numberFormatterProvider;
    this.currencyProvider = currencyProvider;
    this.dialogPresenterProvider = dialogPresenterProvider;
    this.stringResolverProvider = stringResolverProvider;
  }

  @Override
  public PartnerBonusDetail get() {
    // Each call reads all five providers once, in field order, and returns a fresh
    // PartnerBonusDetail.
    return newInstance(
        bonusDetailUseCaseProvider.get(),
        numberFormatterProvider.get(),
        currencyProvider.get(),
        dialogPresenterProvider.get(),
        stringResolverProvider.get());
  }

  /**
   * Equivalent to the public constructor; each call yields a separate factory.
   */
  public static PartnerHistoryFactory create(
      javax.inject.Provider<GetBonusItemUseCase> bonusDetailUseCaseProvider,
      javax.inject.Provider<NumberFormatter> numberFormatterProvider,
      javax.inject.Provider<CurrencyProvider> currencyProvider,
      javax.inject.Provider<DialogPresenter> dialogPresenterProvider,
      javax.inject.Provider<StringResolver> stringResolverProvider) {
    return new PartnerHistoryFactory(
        bonusDetailUseCaseProvider,
        numberFormatterProvider,
        currencyProvider,
        dialogPresenterProvider,
        stringResolverProvider);
  }

  /** Proxies {@link PartnerBonusDetail#<init>}. */
  public static PartnerBonusDetail newInstance(
      GetBonusItemUseCase bonusDetailUseCase,
      NumberFormatter numberFormatter,
      CurrencyProvider currencyProvider,
      DialogPresenter dialogPresenter,
      StringResolver stringResolver) {
    // No validation happens here. Each value goes to the constructor in the same position it
    // arrives in, so this parameter order must track PartnerBonusDetail's constructor.
    return new PartnerBonusDetail(
        bonusDetailUseCase,
        numberFormatter,
        currencyProvider,
        dialogPresenter,
        stringResolver);
  }
}
