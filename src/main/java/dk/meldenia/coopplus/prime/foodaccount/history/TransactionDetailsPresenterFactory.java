/*
 * Builds StatementDetailsViewModel objects for Dagger from four Providers: a TopUpRepository, a
 * CurrencyProvider, a NumberFormatter and a StringResolver. get() resolves them when it is called
 * and hands them to the constructor in that fixed order. create wraps the Providers in a factory,
 * while newTransactionDetailsPresenter skips the Providers and builds the view model from ready
 * instances.
 */
package dk.meldenia.coopplus.prime.foodaccount.history;

import dk.meldenia.coopplus.core.money.CurrencyProvider;
import dk.meldenia.coopplus.core.money.NumberFormatter;
import dk.meldenia.coopplus.core.resources.StringResolver;
import dk.meldenia.coopplus.prime.topup.data.TopUpRepository;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class TransactionDetailsPresenterFactory implements Factory<StatementDetailsViewModel> {
  private final Provider<TopUpRepository> topUpRepository;

  private final Provider<CurrencyProvider> userPreferences;

  /**
   * Supplies the NumberFormatter, which is passed third to the view model constructor.
   */
  private final Provider<NumberFormatter> accountStore;

  /**
   * Supplies the StringResolver, which is passed last to the view model constructor.
   */
  private final Provider<StringResolver> schedulerProvider;

  public TransactionDetailsPresenterFactory(
      Provider<TopUpRepository> topUpRepository,
      Provider<CurrencyProvider> userPreferences,
      Provider<NumberFormatter> accountStore,
      Provider<StringResolver> schedulerProvider) {
    this.topUpRepository = topUpRepository;
    this.userPreferences = userPreferences;
    this.accountStore = accountStore;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public StatementDetailsViewModel get() {
    // Builds a new view model on every call, resolving each Provider at that moment. The four
    // arguments must stay in this order because Java matches them to the constructor by position.
    return new StatementDetailsViewModel(
        topUpRepository.get(),
        userPreferences.get(),
        accountStore.get(),
        schedulerProvider.get());
  }

  public static TransactionDetailsPresenterFactory create(
      Provider<TopUpRepository> topUpRepository,
      Provider<CurrencyProvider> userPreferences,
      Provider<NumberFormatter> accountStore,
      Provider<StringResolver> schedulerProvider) {
    return new TransactionDetailsPresenterFactory(
        topUpRepository, userPreferences, accountStore, schedulerProvider);
  }

  public static StatementDetailsViewModel newTransactionDetailsPresenter(
      TopUpRepository topUpRepository,
      CurrencyProvider userPreferences,
      NumberFormatter accountStore,
      StringResolver schedulerProvider) {
    return new StatementDetailsViewModel(
        topUpRepository, userPreferences, accountStore, schedulerProvider);
  }
}
