/*
 * Dagger factory for BonusHistoryListViewModel, built from a BonusStatementsUseCase, a
 * BonusNavigator, a BonusEventListener and a StringResolver. Providers for the four are fixed at
 * construction. Each get() resolves them in declaration order and forwards the results to
 * newInstance, which is the one place here that calls the view model constructor.
 */
package dk.meldenia.coopplus.bonus.history.account;

import dk.meldenia.coopplus.bonus.BonusEventListener;
import dk.meldenia.coopplus.bonus.domain.factories.BonusStatementsUseCase;
import dk.meldenia.coopplus.bonus.factories.BonusNavigator;
import dk.meldenia.coopplus.core.resources.StringResolver;

public final class AccountHistoryViewModelFactory implements dagger.internal.Factory<BonusHistoryListViewModel> {
  /**
   * One provider per constructor parameter of the view model; the fields are final and set once.
   */
  private final javax.inject.Provider<BonusStatementsUseCase> bonusStatementsUseCaseProvider;

  private final javax.inject.Provider<BonusNavigator> bonusNavigatorProvider;

  private final javax.inject.Provider<BonusEventListener> bonusEventListenerProvider;

  private final javax.inject.Provider<StringResolver> stringResolverProvider;

  public AccountHistoryViewModelFactory(
      javax.inject.Provider<BonusStatementsUseCase> bonusStatementsUseCaseProvider,
      javax.inject.Provider<BonusNavigator> bonusNavigatorProvider,
      javax.inject.Provider<BonusEventListener> bonusEventListenerProvider,
      javax.inject.Provider<StringResolver> stringResolverProvider) {
    this.bonusStatementsUseCaseProvider = bonusStatementsUseCaseProvider;
    this.bonusNavigatorProvider = bonusNavigatorProvider;
    this.bonusEventListenerProvider = bonusEventListenerProvider;
    this.stringResolverProvider = stringResolverProvider;
  }

  @Override
  public BonusHistoryListViewModel get() {
    // Every call returns a new view model; whether the four dependencies are shared between calls
    // depends on what each provider returns.
    return newInstance(
        bonusStatementsUseCaseProvider.get(),
        bonusNavigatorProvider.get(),
        bonusEventListenerProvider.get(),
        stringResolverProvider.get());
  }

  /**
   * Static twin of the constructor with the same parameter order.
   */
  public static AccountHistoryViewModelFactory create(
      javax.inject.Provider<BonusStatementsUseCase> bonusStatementsUseCaseProvider,
      javax.inject.Provider<BonusNavigator> bonusNavigatorProvider,
      javax.inject.Provider<BonusEventListener> bonusEventListenerProvider,
      javax.inject.Provider<StringResolver> stringResolverProvider) {
    return new AccountHistoryViewModelFactory(
        bonusStatementsUseCaseProvider,
        bonusNavigatorProvider,
        bonusEventListenerProvider,
        stringResolverProvider);
  }

  /** Proxies {@link BonusHistoryListViewModel#<init>}. */
  public static BonusHistoryListViewModel newInstance(
      BonusStatementsUseCase bonusStatementsUseCase,
      BonusNavigator bonusNavigator,
      BonusEventListener bonusEventListener,
      StringResolver stringResolver) {
    // Argument order must mirror the view model's constructor; a signature change there needs
    // matching edits here, in get() and in create.
    return new BonusHistoryListViewModel(
        bonusStatementsUseCase,
        bonusNavigator,
        bonusEventListener,
        stringResolver);
  }
}
