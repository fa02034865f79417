package dk.meldenia.coopplus.bonus.history.account;

import dk.meldenia.coopplus.bonus.BonusEventListener;
import dk.meldenia.coopplus.bonus.domain.factories.BonusStatementsUseCase;
import dk.meldenia.coopplus.bonus.factories.BonusNavigator;
import dk.meldenia.coopplus.core.resources.StringResolver;

/**
 * Keeps only the four holders. No dependency is fetched until get() runs.
 */
public final class AccountHistoryViewModelFactory implements h.b.d<BonusHistoryListViewModel> {
  private final k.a.a<BonusStatementsUseCase> bonusStatementsUseCaseProvider;

  private final k.a.a<BonusNavigator> bonusNavigatorProvider;

  private final k.a.a<BonusEventListener> bonusEventListenerProvider;

  private final k.a.a<StringResolver> stringResolverProvider;

  public AccountHistoryViewModelFactory(
      k.a.a<BonusStatementsUseCase> bonusStatementsUseCaseProvider,
      k.a.a<BonusNavigator> bonusNavigatorProvider,
      k.a.a<BonusEventListener> bonusEventListenerProvider,
      k.a.a<StringResolver> stringResolverProvider) {
    this.bonusStatementsUseCaseProvider = bonusStatementsUseCaseProvider;
    this.bonusNavigatorProvider = bonusNavigatorProvider;
    this.bonusEventListenerProvider = bonusEventListenerProvider;
    this.stringResolverProvider = stringResolverProvider;
  }

  @Override
  public BonusHistoryListViewModel get() {
    // Every call fetches all four dependencies again, left to right, and returns a new
    // BonusHistoryListViewModel.
    return newInstance(
        bonusStatementsUseCaseProvider.get(),
        bonusNavigatorProvider.get(),
        bonusEventListenerProvider.get(),
        stringResolverProvider.get());
  }

  public static AccountHistoryViewModelFactory create(
      k.a.a<BonusStatementsUseCase> bonusStatementsUseCaseProvider,
      k.a.a<BonusNavigator> bonusNavigatorProvider,
      k.a.a<BonusEventListener> bonusEventListenerProvider,
      k.a.a<StringResolver> stringResolverProvider) {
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
    // A new dependency must be added here, in get(), in create and in the constructor, at the same
    // position each time.
    return new BonusHistoryListViewModel(
        bonusStatementsUseCase,
        bonusNavigator,
        bonusEventListener,
        stringResolver);
  }
}
