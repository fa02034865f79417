package dk.meldenia.coopplus.bonus.history.account;

import dk.meldenia.coopplus.bonus.domain.factories.GetBonusItemUseCase;
import dk.meldenia.coopplus.core.arch.dialogs.DialogPresenter;
import dk.meldenia.coopplus.core.money.CurrencyProvider;
import dk.meldenia.coopplus.core.money.NumberFormatter;
import dk.meldenia.coopplus.core.resources.StringResolver;

/**
 * Keeps only the five holders. Their get() calls happen on each get() of this factory, never at
 * construction.
 */
public final class AccountHistoryFactory implements h.b.d<BonusDetailViewModel> {
  private final k.a.a<GetBonusItemUseCase> bonusDetailUseCaseProvider;

  private final k.a.a<NumberFormatter> numberFormatterProvider;

  private final k.a.a<CurrencyProvider> currencyProvider;

  private final k.a.a<DialogPresenter> dialogPresenterProvider;

  private final k.a.a<StringResolver> stringResolverProvider;

  public AccountHistoryFactory(
      k.a.a<GetBonusItemUseCase> bonusDetailUseCaseProvider,
      k.a.a<NumberFormatter> numberFormatterProvider,
      k.a.a<CurrencyProvider> currencyProvider,
      k.a.a<DialogPresenter> dialogPresenterProvider,
      k.a.a<StringResolver> stringResolverProvider) {
    this.bonusDetailUseCaseProvider = bonusDetailUseCaseProvider;
    this.numberFormatterProvider = numberFormatterProvider;
    this.currencyProvider = currencyProvider;
    this.dialogPresenterProvider = dialogPresenterProvider;
    this.stringResolverProvider = stringResolverProvider;
  }

  @Override
  public BonusDetailViewModel get() {
    // Java evaluates arguments left to right, so the use case is fetched first and the string
    // resolver last on every call. Each call returns a new BonusDetailViewModel.
    return newInstance(
        bonusDetailUseCaseProvider.get(),
        numberFormatterProvider.get(),
        currencyProvider.get(),
        dialogPresenterProvider.get(),
        stringResolverProvider.get());
  }

  public static AccountHistoryFactory create(
      k.a.a<GetBonusItemUseCase> bonusDetailUseCaseProvider,
      k.a.a<NumberFormatter> numberFormatterProvider,
      k.a.a<CurrencyProvider> currencyProvider,
      k.a.a<DialogPresenter> dialogPresenterProvider,
      k.a.a<StringResolver> stringResolverProvider) {
    return new AccountHistoryFactory(
        bonusDetailUseCaseProvider,
        numberFormatterProvider,
        currencyProvider,
        dialogPresenterProvider,
        stringResolverProvider);
  }

  /** Proxies {@link BonusDetailViewModel#<init>}. */
  public static BonusDetailViewModel newInstance(
      GetBonusItemUseCase bonusDetailUseCase,
      NumberFormatter numberFormatter,
      CurrencyProvider currencyProvider,
      DialogPresenter dialogPresenter,
      StringResolver stringResolver) {
    // Keep this order in step with the constructor, create and get(). All five types differ, so a
    // swap fails to compile instead of binding the wrong value.
    return new BonusDetailViewModel(
        bonusDetailUseCase,
        numberFormatter,
        currencyProvider,
        dialogPresenter,
        stringResolver);
  }
}
