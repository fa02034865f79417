package dk.meldenia.coopplus.prime.foodaccount.history;

import dk.meldenia.coopplus.core.money.CurrencyProvider;
import dk.meldenia.coopplus.core.money.NumberFormatter;
import dk.meldenia.coopplus.core.resources.StringResolver;
import dk.meldenia.coopplus.prime.topup.data.TopUpRepository;

import h.b.d;
import k.a.a;

/**
 * Every get() builds a new StatementDetailsViewModel, and no instance is kept between calls.
 */
public final class TransactionDetailsPresenterFactory implements d<StatementDetailsViewModel> {
  private final a<TopUpRepository> topUpRepository;

  private final a<CurrencyProvider> userPreferences;

  private final a<NumberFormatter> accountStore;

  private final a<StringResolver> schedulerProvider;

  public TransactionDetailsPresenterFactory(
      a<TopUpRepository> topUpRepository,
      a<CurrencyProvider> userPreferences,
      a<NumberFormatter> accountStore,
      a<StringResolver> schedulerProvider) {
    this.topUpRepository = topUpRepository;
    this.userPreferences = userPreferences;
    this.accountStore = accountStore;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public StatementDetailsViewModel get() {
    // The order must match the constructor's parameters. Follow the declared types, not the field
    // names, when editing this list.
    return new StatementDetailsViewModel(
        topUpRepository.get(),
        userPreferences.get(),
        accountStore.get(),
        schedulerProvider.get());
  }

  /**
   * Only stores the four wrappers. No get() runs until this factory's own get() is called.
   */
  public static TransactionDetailsPresenterFactory create(
      a<TopUpRepository> topUpRepository,
      a<CurrencyProvider> userPreferences,
      a<NumberFormatter> accountStore,
      a<StringResolver> schedulerProvider) {
    return new TransactionDetailsPresenterFactory(
        topUpRepository, userPreferences, accountStore, schedulerProvider);
  }

  /**
   * Passes the given instances straight through, with no wrappers involved.
   */
  public static StatementDetailsViewModel newTransactionDetailsPresenter(
      TopUpRepository topUpRepository,
      CurrencyProvider userPreferences,
      NumberFormatter accountStore,
      StringResolver schedulerProvider) {
    return new StatementDetailsViewModel(
        topUpRepository, userPreferences, accountStore, schedulerProvider);
  }
}
