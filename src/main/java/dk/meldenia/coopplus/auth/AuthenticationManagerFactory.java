/*
 * Dagger factory that provides the AuthenticationManager binding. Each get call takes an
 * AuthenticationManagerImpl from the provider, passes it through
 * AuthModule.provideAuthenticationManager, and returns that same impl.
 */
package dk.meldenia.coopplus.auth;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dk.meldenia.coopplus.auth.data.AuthenticationManagerImpl;
import dk.meldenia.coopplus.core.auth.AuthenticationManager;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AuthenticationManagerFactory implements Factory<AuthenticationManager> {
  private final AuthModule module;

  private final Provider<AuthenticationManagerImpl> implProvider;

  public AuthenticationManagerFactory(AuthModule module,
      Provider<AuthenticationManagerImpl> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public AuthenticationManager get() {
    return provideAuthenticationManager(module, implProvider.get());
  }

  public static AuthenticationManagerFactory create(AuthModule module,
      Provider<AuthenticationManagerImpl> implProvider) {
    return new AuthenticationManagerFactory(module, implProvider);
  }

  public static AuthenticationManager provideAuthenticationManager(AuthModule instance,
      AuthenticationManagerImpl impl) {
    instance.provideAuthenticationManager(impl);
    // The object returned is impl itself, after a null check that throws if it is null.
    return Preconditions.checkNotNullFromProvides(impl);
  }
}
