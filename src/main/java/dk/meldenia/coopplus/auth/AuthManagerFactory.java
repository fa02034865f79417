/*
 * Dagger factory that provides an AuthInterceptor. Each get call takes an AuthenticationManager
 * from its provider and hands it to AuthModule.provideAuthInterceptor; the result is checked
 * against null before it is returned.
 */
package dk.meldenia.coopplus.auth;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dk.meldenia.coopplus.core.auth.AuthInterceptor;
import dk.meldenia.coopplus.core.auth.AuthenticationManager;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AuthManagerFactory implements Factory<AuthInterceptor> {
  private final AuthModule module;

  private final Provider<AuthenticationManager> authenticationManagerProvider;

  public AuthManagerFactory(AuthModule module,
      Provider<AuthenticationManager> authenticationManagerProvider) {
    this.module = module;
    this.authenticationManagerProvider = authenticationManagerProvider;
  }

  @Override
  public AuthInterceptor get() {
    // A new interceptor is requested from the module on every call.
    return provideAuthentication(module, authenticationManagerProvider.get());
  }

  public static AuthManagerFactory create(AuthModule module,
      Provider<AuthenticationManager> authenticationManagerProvider) {
    return new AuthManagerFactory(module, authenticationManagerProvider);
  }

  public static AuthInterceptor provideAuthentication(AuthModule instance,
      AuthenticationManager authenticationManager) {
    // checkNotNullFromProvides throws if the module method returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideAuthInterceptor(authenticationManager));
  }
}
