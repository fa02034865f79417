/*
 * Supplies PrimeSelectedSubscriptionManager objects to Dagger, each built around a PrimeRepository
 * taken from the held provider when get() runs; create() wraps a provider and newInstance() takes
 * a repository directly.
 */
package dk.meldenia.coopplus.prime.data;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class PrimeSelectedSubscriptionManagerFactory implements Factory<PrimeSelectedSubscriptionManager> {
  private final Provider<PrimeRepository> repositoryProvider;

  public PrimeSelectedSubscriptionManagerFactory(Provider<PrimeRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public PrimeSelectedSubscriptionManager get() {
    // A new manager is built on each call, and it receives whatever repository repositoryProvider
    // returns at that moment, possibly one shared with other managers.
    return new PrimeSelectedSubscriptionManager(repositoryProvider.get());
  }

  public static PrimeSelectedSubscriptionManagerFactory create(
      Provider<PrimeRepository> repositoryProvider) {
    return new PrimeSelectedSubscriptionManagerFactory(repositoryProvider);
  }

  /** Proxies {@link PrimeSelectedSubscriptionManager#PrimeSelectedSubscriptionManager(PrimeRepository)}. */
  public static PrimeSelectedSubscriptionManager newInstance(PrimeRepository repository) {
    return new PrimeSelectedSubscriptionManager(repository);
  }
}
