package dk.meldenia.coopplus.core.auth;

public final class AuthServiceFactory implements h.b.d<AuthStateHolder> {
  private final k.a.a<AuthenticationManager> authenticationManager;

  public AuthServiceFactory(k.a.a<AuthenticationManager> authenticationManager) {
    this.authenticationManager = authenticationManager;
  }

  /**
   * Builds a new AuthStateHolder on every call, reading the manager from its holder each time.
   */
  @Override
  public AuthStateHolder get() {
    return newInstance(authenticationManager.get());
  }

  public static AuthServiceFactory create(k.a.a<AuthenticationManager> authenticationManager) {
    return new AuthServiceFactory(authenticationManager);
  }

  public static AuthStateHolder newInstance(AuthenticationManager authenticationManager) {
    return new AuthStateHolder(authenticationManager);
  }
}
