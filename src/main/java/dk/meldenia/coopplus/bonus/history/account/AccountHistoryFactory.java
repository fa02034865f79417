/*
 * Dagger factory that builds a BonusDetailViewModel from five collaborators: a
 * GetBonusItemUseCase, a NumberFormatter, a CurrencyProvider, a DialogPresenter and a
 * StringResolver. The constructor or create stores one provider per collaborator. get() asks each
 * provider for its value and passes the five results to newInstance, which calls the view model
 * constructor. newInstance can also be called on its own with ready-made objects, skipping the
 * providers.
 */
package dk.meldenia.coopplus.bonus.history.account;

import dk.meldenia.coopplus.bonus.domain.factories.GetBonusItemUseCase;
import dk.meldenia.coopplus.core.arch.dialogs.DialogPresenter;
import dk.meldenia.coopplus.core.money.CurrencyProvider;
import dk.meldenia.coopplus.core.money.NumberFormatter;
import dk.meldenia.coopplus.core.resources.StringResolver;

public final class AccountHistoryFactory implements dagger.internal.Factory<BonusDetailViewModel> {
  /**
   * Providers, not instances, are held, so each dependency is resolved only when get() runs.
   */
  private final javax.inject.Provider<GetBonusItemUseCase> bonusDetailUseCaseProvider;

  private final javax.inject.Provider<NumberFormatter> numberFormatterProvider;

  private final javax.inject.Provider<CurrencyProvider> currencyProvider;

  private final javax.inject.Provider<DialogPresenter> dialogPresenterProvider;

  private final javax.inject.Provider<StringResolver> stringResolverProvider;

  public AccountHistoryFactory(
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
  public BonusDetailViewModel get() {
    // Each call pulls all five providers afresh and constructs a new view model. The argument
    // order follows the constructor's parameter order, so adding or reordering a view model
    // constructor parameter means changing this call, create, this constructor and newInstance
    // together.
    return newInstance(
        bonusDetailUseCaseProvider.get(),
        numberFormatterProvider.get(),
        currencyProvider.get(),
        dialogPresenterProvider.get(),
        stringResolverProvider.get());
  }

  /**
   * Same as calling the constructor; returns a new factory each time.
   */
  public static AccountHistoryFactory create(
      javax.inject.Provider<GetBonusItemUseCase> bonusDetailUseCaseProvider,
      javax.inject.Provider<NumberFormatter> numberFormatterProvider,
      javax.inject.Provider<CurrencyProvider> currencyProvider,
      javax.inject.Provider<DialogPresenter> dialogPresenterProvider,
      javax.inject.Provider<StringResolver> stringResolverProvider) {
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
    // Passes the arguments straight through with no checks, so a null argument reaches the view
    // model unchanged.
    return new BonusDetailViewModel(
        bonusDetailUseCase,
        numberFormatter,
        currencyProvider,
        dialogPresenter,
        stringResolver);
  }
}
