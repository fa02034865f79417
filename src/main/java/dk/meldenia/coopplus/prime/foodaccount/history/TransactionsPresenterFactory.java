/*
 * Builds FoodAccountHistoryPresenter objects for Dagger from Providers of TopUpRepository,
 * PrimeNavigator, PrimeNavigationActions and StringResolver. get() resolves all four when it is
 * called and forwards them by position. create wraps the Providers in a factory, while
 * newTransactionsPresenter builds the presenter directly from instances and bypasses the
 * Providers.
 */
package dk.meldenia.coopplus.prime.foodaccount.history;

import dk.meldenia.coopplus.core.resources.StringResolver;
import dk.meldenia.coopplus.prime.di.PrimeNavigationActions;
import dk.meldenia.coopplus.prime.di.PrimeNavigator;
import dk.meldenia.coopplus.prime.topup.data.TopUpRepository;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class TransactionsPresenterFactory implements Factory<FoodAccountHistoryPresenter> {
  private final Provider<TopUpRepository> topUpRepository;

  /**
   * Supplies the PrimeNavigator, which is the presenter's second constructor argument.
   */
  private final Provider<PrimeNavigator> sessionManager;

  /**
   * Supplies the PrimeNavigationActions, which is the third constructor argument.
   */
  private final Provider<PrimeNavigationActions> foodAccountRepository;

  /**
   * Supplies the StringResolver, which is the fourth constructor argument.
   */
  private final Provider<StringResolver> schedulerProvider;

  public TransactionsPresenterFactory(
      Provider<TopUpRepository> topUpRepository,
      Provider<PrimeNavigator> sessionManager,
      Provider<PrimeNavigationActions> foodAccountRepository,
      Provider<StringResolver> schedulerProvider) {
    this.topUpRepository = topUpRepository;
    this.sessionManager = sessionManager;
    this.foodAccountRepository = foodAccountRepository;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public FoodAccountHistoryPresenter get() {
    // Resolves every Provider on each call, so a second get() builds a second presenter. Whether
    // its dependencies are shared with the first presenter depends on the Providers passed to the
    // constructor.
    return new FoodAccountHistoryPresenter(
        topUpRepository.get(),
        sessionManager.get(),
        foodAccountRepository.get(),
        schedulerProvider.get());
  }

  public static TransactionsPresenterFactory create(
      Provider<TopUpRepository> topUpRepository,
      Provider<PrimeNavigator> sessionManager,
      Provider<PrimeNavigationActions> foodAccountRepository,
      Provider<StringResolver> schedulerProvider) {
    return new TransactionsPresenterFactory(
        topUpRepository, sessionManager, foodAccountRepository, schedulerProvider);
  }

  public static FoodAccountHistoryPresenter newTransactionsPresenter(
      TopUpRepository topUpRepository,
      PrimeNavigator sessionManager,
      PrimeNavigationActions foodAccountRepository,
      StringResolver schedulerProvider) {
    return new FoodAccountHistoryPresenter(
        topUpRepository, sessionManager, foodAccountRepository, schedulerProvider);
  }
}
