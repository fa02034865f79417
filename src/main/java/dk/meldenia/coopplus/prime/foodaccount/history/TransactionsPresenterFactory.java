package dk.meldenia.coopplus.prime.foodaccount.history;

import dk.meldenia.coopplus.core.resources.StringResolver;
import dk.meldenia.coopplus.prime.di.PrimeNavigationActions;
import dk.meldenia.coopplus.prime.di.PrimeNavigator;
import dk.meldenia.coopplus.prime.topup.data.TopUpRepository;

import h.b.d;
import k.a.a;

/**
 * Every get() builds a new FoodAccountHistoryPresenter, and nothing is cached between calls.
 */
public final class TransactionsPresenterFactory implements d<FoodAccountHistoryPresenter> {
  private final a<TopUpRepository> topUpRepository;

  private final a<PrimeNavigator> sessionManager;

  private final a<PrimeNavigationActions> foodAccountRepository;

  private final a<StringResolver> schedulerProvider;

  public TransactionsPresenterFactory(
      a<TopUpRepository> topUpRepository,
      a<PrimeNavigator> sessionManager,
      a<PrimeNavigationActions> foodAccountRepository,
      a<StringResolver> schedulerProvider) {
    this.topUpRepository = topUpRepository;
    this.sessionManager = sessionManager;
    this.foodAccountRepository = foodAccountRepository;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public FoodAccountHistoryPresenter get() {
    // The arguments are fetched left to right in constructor order. The declared types, not the
    // field names, decide which slot each value fills.
    return new FoodAccountHistoryPresenter(
        topUpRepository.get(),
        sessionManager.get(),
        foodAccountRepository.get(),
        schedulerProvider.get());
  }

  /**
   * Only stores the four wrappers. No get() runs while the factory is created.
   */
  public static TransactionsPresenterFactory create(
      a<TopUpRepository> topUpRepository,
      a<PrimeNavigator> sessionManager,
      a<PrimeNavigationActions> foodAccountRepository,
      a<StringResolver> schedulerProvider) {
    return new TransactionsPresenterFactory(
        topUpRepository, sessionManager, foodAccountRepository, schedulerProvider);
  }

  /**
   * Passes the given instances straight through and bypasses any wrappers.
   */
  public static FoodAccountHistoryPresenter newTransactionsPresenter(
      TopUpRepository topUpRepository,
      PrimeNavigator sessionManager,
      PrimeNavigationActions foodAccountRepository,
      StringResolver schedulerProvider) {
    return new FoodAccountHistoryPresenter(
        topUpRepository, sessionManager, foodAccountRepository, schedulerProvider);
  }
}
