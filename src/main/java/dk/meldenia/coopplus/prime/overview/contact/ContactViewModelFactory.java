/*
 * Builds PrimeContactViewModel instances for Dagger: get() pulls a PrimeNavigator and a
 * StringResolver from the stored providers and passes them to newInstance, which calls the
 * constructor directly.
 */
package dk.meldenia.coopplus.prime.overview.contact;

import dk.meldenia.coopplus.core.resources.StringResolver;
import dk.meldenia.coopplus.prime.di.PrimeNavigator;

public final class ContactViewModelFactory implements dagger.internal.Factory<PrimeContactViewModel> {
  private final javax.inject.Provider<PrimeNavigator> dataProvider;

  private final javax.inject.Provider<StringResolver> serviceProvider;

  public ContactViewModelFactory(javax.inject.Provider<PrimeNavigator> dataProvider,
      javax.inject.Provider<StringResolver> serviceProvider) {
    this.dataProvider = dataProvider;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public PrimeContactViewModel get() {
    // Each call resolves both providers again and returns a new view model, and nothing is cached
    // here, so any sharing comes from the providers themselves.
    return newInstance(dataProvider.get(), serviceProvider.get());
  }

  public static ContactViewModelFactory create(javax.inject.Provider<PrimeNavigator> dataProvider,
      javax.inject.Provider<StringResolver> serviceProvider) {
    return new ContactViewModelFactory(dataProvider, serviceProvider);
  }

  public static PrimeContactViewModel newInstance(PrimeNavigator data, StringResolver service) {
    return new PrimeContactViewModel(data, service);
  }
}
