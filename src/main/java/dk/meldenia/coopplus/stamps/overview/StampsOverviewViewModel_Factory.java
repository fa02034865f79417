/*
 * Dagger factory for StampsOverviewViewModel. It keeps five providers (accounts, stamps data, the
 * StampsNavigator named calculator, a DialogPresenter and a StringResolver named priceFormatter)
 * and resolves them only inside get(), producing a new view model on each call. create() wraps the
 * providers into a factory for the Dagger graph, while newInstance() builds directly from
 * dependencies that are already resolved, which is also how get() finishes.
 */
package dk.meldenia.coopplus.stamps.overview;

import dk.meldenia.coopplus.accounts.data.AccountRepository;
import dk.meldenia.coopplus.core.arch.dialogs.DialogPresenter;
import dk.meldenia.coopplus.core.resources.StringResolver;
import dk.meldenia.coopplus.stamps.data.StampsRepository;
import dk.meldenia.coopplus.stamps.factory.StampsNavigator;

public final class StampsOverviewViewModel_Factory implements dagger.internal.Factory<StampsOverviewViewModel> {

  private final javax.inject.Provider<AccountRepository> accountRepository;

  private final javax.inject.Provider<StampsRepository> stampRepository;

  private final javax.inject.Provider<StampsNavigator> calculator;

  private final javax.inject.Provider<DialogPresenter> dialogController;

  private final javax.inject.Provider<StringResolver> priceFormatter;

  public StampsOverviewViewModel_Factory(javax.inject.Provider<AccountRepository> accountRepository,
      javax.inject.Provider<StampsRepository> stampRepository, javax.inject.Provider<StampsNavigator> calculator,
      javax.inject.Provider<DialogPresenter> dialogController, javax.inject.Provider<StringResolver> priceFormatter) {
    this.accountRepository = accountRepository;
    this.stampRepository = stampRepository;
    this.calculator = calculator;
    this.dialogController = dialogController;
    this.priceFormatter = priceFormatter;
  }

  @Override
  public StampsOverviewViewModel get() {
    // Providers are read in the order of newInstance's parameters. Since each parameter has a
    // different type, a mismatch fails to compile rather than passing the wrong dependency.
    return newInstance(accountRepository.get(), stampRepository.get(), calculator.get(), dialogController.get(), priceFormatter.get());
  }

  public static StampsOverviewViewModel_Factory create(javax.inject.Provider<AccountRepository> accountRepository,
      javax.inject.Provider<StampsRepository> stampRepository, javax.inject.Provider<StampsNavigator> calculator,
      javax.inject.Provider<DialogPresenter> dialogController, javax.inject.Provider<StringResolver> priceFormatter) {
    return new StampsOverviewViewModel_Factory(accountRepository, stampRepository, calculator, dialogController, priceFormatter);
  }

  /**
   * Passes the arguments straight through in the same order. Any change to the view model's
   * constructor parameters must therefore be mirrored here, in get(), and in the provider fields
   * and create().
   */
  public static StampsOverviewViewModel newInstance(AccountRepository accountRepository,
      StampsRepository stampRepository, StampsNavigator calculator,
      DialogPresenter dialogController, StringResolver priceFormatter) {
    return new StampsOverviewViewModel(accountRepository, stampRepository, calculator, dialogController, priceFormatter);
  }
}
