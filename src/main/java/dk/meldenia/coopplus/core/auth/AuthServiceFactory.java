/*
 * Builds an AuthStateHolder for Dagger: the provider given to the constructor or to create is
 * kept, and each get call asks it for an AuthenticationManager and passes that to newInstance,
 * which constructs a new holder.
 */
package dk.meldenia.coopplus.core.auth;

public final class AuthServiceFactory implements dagger.internal.Factory<AuthStateHolder> {
  private final javax.inject.Provider<AuthenticationManager> authenticationManager;

  public AuthServiceFactory(javax.inject.Provider<AuthenticationManager> authenticationManager) {
    this.authenticationManager = authenticationManager;
  }

  @Override
  public AuthStateHolder get() {
    return newInstance(authenticationManager.get());
  }

  public static AuthServiceFactory create(javax.inject.Provider<AuthenticationManager> authenticationManager) {
    return new AuthServiceFactory(authenticationManager);
  }

  public static AuthStateHolder newInstance(AuthenticationManager authenticationManager) {
    return new AuthStateHolder(authenticationManager);
  }
}
