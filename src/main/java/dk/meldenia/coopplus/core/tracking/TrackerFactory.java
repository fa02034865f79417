package dk.meldenia.coopplus.core.tracking;

import dk.meldenia.coopplus.core.auth.AuthStateHolder;
import dk.meldenia.coopplus.core.auth.AuthenticationManager;
import dk.meldenia.coopplus.core.uuid.UuidManager;

/**
 * Every get() call makes a new AdobeTracker. The three providers are each read once per call, left
 * to right, in constructor order.
 */
public final class TrackerFactory implements h.b.d<AdobeTracker> {
  private final k.a.a<AuthenticationManager> authManagerProvider;

  private final k.a.a<AuthStateHolder> authSessionProvider;

  private final k.a.a<UuidManager> uuidProvider;

  public TrackerFactory(k.a.a<AuthenticationManager> authManagerProvider,
      k.a.a<AuthStateHolder> authSessionProvider, k.a.a<UuidManager> uuidProvider) {
    this.authManagerProvider = authManagerProvider;
    this.authSessionProvider = authSessionProvider;
    this.uuidProvider = uuidProvider;
  }

  public static TrackerFactory create(k.a.a<AuthenticationManager> authManagerProvider,
      k.a.a<AuthStateHolder> authSessionProvider, k.a.a<UuidManager> uuidProvider) {
    return new TrackerFactory(authManagerProvider, authSessionProvider, uuidProvider);
  }

  /**
   * Argument order must match the AdobeTracker constructor: AuthenticationManager, then
   * AuthStateHolder, then UuidManager.
   */
  public static AdobeTracker newInstance(AuthenticationManager authManager, AuthStateHolder authStateHolder,
      UuidManager uuidManager) {
    return new AdobeTracker(authManager, authStateHolder, uuidManager);
  }

  @Override
  public AdobeTracker get() {
    return newInstance(authManagerProvider.get(), authSessionProvider.get(), uuidProvider.get());
  }
}
