/*
 * Builds a new UuidManager from an AuthenticationManager on each get(), after create() has stored
 * the provider. UuidTrackerFactory takes UuidManager values and exposes them as
 * ExtraParamsProvider.
 */
package dk.meldenia.coopplus.core.uuid;

import dk.meldenia.coopplus.core.auth.AuthenticationManager;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class UuidStoreFactory implements Factory<UuidManager> {
  private final Provider<AuthenticationManager> authManagerProvider;

  public UuidStoreFactory(Provider<AuthenticationManager> authManagerProvider) {
    this.authManagerProvider = authManagerProvider;
  }

  @Override
  public UuidManager get() {
    return newInstance(authManagerProvider.get());
  }

  public static UuidStoreFactory create(Provider<AuthenticationManager> authManagerProvider) {
    return new UuidStoreFactory(authManagerProvider);
  }

  public static UuidManager newInstance(AuthenticationManager authManager) {
    return new UuidManager(authManager);
  }
}
