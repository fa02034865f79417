/*
 * Creates BonusBlob instances from eight injected dependencies covering accounts, store
 * preferences, navigation, currency, colours, strings and the user session. The providers are
 * captured once by create or the constructor and are only resolved when get() runs. get() then
 * delegates to newInstance, so the constructor call lives in one place. Every get() returns a new
 * BonusBlob; repeated calls only share dependencies if their providers return the same objects.
 */
package dk.meldenia.coopplus.home.blobs.factory;

import dk.meldenia.coopplus.accounts.data.AccountRepository;
import dk.meldenia.coopplus.bonus.domain.factories.ObserveAccountsUseCase;
import dk.meldenia.coopplus.core.arch.helpers.ColorResources;
import dk.meldenia.coopplus.core.auth.user.UserSession;
import dk.meldenia.coopplus.core.money.CurrencyProvider;
import dk.meldenia.coopplus.core.prefs.StorePreferences;
import dk.meldenia.coopplus.core.resources.StringResolver;
import dk.meldenia.coopplus.home.HomeNavigator;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class BonusBlobFactory implements Factory<BonusBlob> {
  private final Provider<ObserveAccountsUseCase> bonusProvider;

  private final Provider<AccountRepository> accountsProvider;

  private final Provider<StorePreferences> sessionProvider;

  private final Provider<HomeNavigator> homeProvider;

  private final Provider<CurrencyProvider> primeProvider;

  private final Provider<ColorResources> archProvider;

  private final Provider<StringResolver> userDataProvider;

  private final Provider<UserSession> authProvider;

  /**
   * Holding providers rather than values defers building each dependency until a BonusBlob is
   * actually requested.
   */
  public BonusBlobFactory(
      Provider<ObserveAccountsUseCase> bonusProvider,
      Provider<AccountRepository> accountsProvider,
      Provider<StorePreferences> sessionProvider,
      Provider<HomeNavigator> homeProvider,
      Provider<CurrencyProvider> primeProvider,
      Provider<ColorResources> archProvider,
      Provider<StringResolver> userDataProvider,
      Provider<UserSession> authProvider) {
    this.bonusProvider = bonusProvider;
    this.accountsProvider = accountsProvider;
    this.sessionProvider = sessionProvider;
    this.homeProvider = homeProvider;
    this.primeProvider = primeProvider;
    this.archProvider = archProvider;
    this.userDataProvider = userDataProvider;
    this.authProvider = authProvider;
  }

  public static BonusBlobFactory create(
      Provider<ObserveAccountsUseCase> bonusProvider,
      Provider<AccountRepository> accountsProvider,
      Provider<StorePreferences> sessionProvider,
      Provider<HomeNavigator> homeProvider,
      Provider<CurrencyProvider> primeProvider,
      Provider<ColorResources> archProvider,
      Provider<StringResolver> userDataProvider,
      Provider<UserSession> authProvider) {
    return new BonusBlobFactory(
        bonusProvider,
        accountsProvider,
        sessionProvider,
        homeProvider,
        primeProvider,
        archProvider,
        userDataProvider,
        authProvider);
  }

  /**
   * The eight parameters map one to one, in order, onto the BonusBlob constructor; adding a
   * constructor parameter means extending this signature, create, the constructor, the fields and
   * get() together.
   */
  public static BonusBlob newInstance(
      ObserveAccountsUseCase bonus,
      AccountRepository accounts,
      StorePreferences session,
      HomeNavigator home,
      CurrencyProvider prime,
      ColorResources arch,
      StringResolver userData,
      UserSession auth) {
    return new BonusBlob(bonus, accounts, session, home, prime, arch, userData, auth);
  }

  @Override
  public BonusBlob get() {
    // Each provider is asked exactly once per call, so a provider that throws here aborts the call
    // before the BonusBlob constructor is reached.
    return newInstance(
        bonusProvider.get(),
        accountsProvider.get(),
        sessionProvider.get(),
        homeProvider.get(),
        primeProvider.get(),
        archProvider.get(),
        userDataProvider.get(),
        authProvider.get());
  }
}
