/*
 * Builds AdobeTracker instances for dependency injection from three providers: the authentication
 * manager, the auth state holder and the UUID manager. get pulls one value from each provider and
 * passes them to newInstance. Other code can also call newInstance directly with ready objects.
 */
package dk.meldenia.coopplus.core.tracking;

import dk.meldenia.coopplus.core.auth.AuthStateHolder;
import dk.meldenia.coopplus.core.auth.AuthenticationManager;
import dk.meldenia.coopplus.core.uuid.UuidManager;

public final class TrackerFactory implements dagger.internal.Factory<AdobeTracker> {
  private final javax.inject.Provider<AuthenticationManager> authManagerProvider;

  private final javax.inject.Provider<AuthStateHolder> authSessionProvider;

  private final javax.inject.Provider<UuidManager> uuidProvider;

  public TrackerFactory(javax.inject.Provider<AuthenticationManager> authManagerProvider,
      javax.inject.Provider<AuthStateHolder> authSessionProvider, javax.inject.Provider<UuidManager> uuidProvider) {
    this.authManagerProvider = authManagerProvider;
    this.authSessionProvider = authSessionProvider;
    this.uuidProvider = uuidProvider;
  }

  public static TrackerFactory create(javax.inject.Provider<AuthenticationManager> authManagerProvider,
      javax.inject.Provider<AuthStateHolder> authSessionProvider, javax.inject.Provider<UuidManager> uuidProvider) {
    return new TrackerFactory(authManagerProvider, authSessionProvider, uuidProvider);
  }

  public static AdobeTracker newInstance(AuthenticationManager authManager, AuthStateHolder authStateHolder,
      UuidManager uuidManager) {
    return new AdobeTracker(authManager, authStateHolder, uuidManager);
  }

  @Override
  public AdobeTracker get() {
    // Java evaluates arguments left to right, so the providers are asked in this order:
    // authentication manager, auth state, then UUID. A new AdobeTracker is returned on every call.
    return newInstance(authManagerProvider.get(), authSessionProvider.get(), uuidProvider.get());
  }
}
