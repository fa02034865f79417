/*
 * Dagger factory for NemIdWebViewModel, built from a TopUpRepository, a PrimeNavigator and a
 * StringResolver. create wraps their providers. get resolves them in that order and hands them to
 * newInstance, which calls the constructor, so every get returns a fresh view model.
 */
package dk.meldenia.coopplus.prime.foodaccount.wizard.verification;

import dagger.internal.Factory;
import dk.meldenia.coopplus.core.resources.StringResolver;
import dk.meldenia.coopplus.prime.di.PrimeNavigator;
import dk.meldenia.coopplus.prime.topup.data.TopUpRepository;
import javax.inject.Provider;

public final class NemIdEnrollmentViewModelProvider implements Factory<NemIdWebViewModel> {
  private final Provider<TopUpRepository> topUpDataProvider;

  private final Provider<PrimeNavigator> sessionProvider;

  private final Provider<StringResolver> nemIdProvider;

  public NemIdEnrollmentViewModelProvider(Provider<TopUpRepository> topUpDataProvider,
      Provider<PrimeNavigator> sessionProvider, Provider<StringResolver> nemIdProvider) {
    this.topUpDataProvider = topUpDataProvider;
    this.sessionProvider = sessionProvider;
    this.nemIdProvider = nemIdProvider;
  }

  public static NemIdEnrollmentViewModelProvider create(
      Provider<TopUpRepository> topUpDataProvider, Provider<PrimeNavigator> sessionProvider,
      Provider<StringResolver> nemIdProvider) {
    return new NemIdEnrollmentViewModelProvider(topUpDataProvider, sessionProvider, nemIdProvider);
  }

  /**
   * Static entry point for building the view model from dependencies that are already resolved.
   * The argument order matches the constructor.
   */
  public static NemIdWebViewModel newInstance(TopUpRepository topUpData, PrimeNavigator session,
      StringResolver stringProvider) {
    return new NemIdWebViewModel(topUpData, session, stringProvider);
  }

  @Override
  public NemIdWebViewModel get() {
    // Each provider is called once per get, so how the dependencies are shared or scoped is left
    // to the providers given to create.
    return newInstance(topUpDataProvider.get(), sessionProvider.get(), nemIdProvider.get());
  }
}
