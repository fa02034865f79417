/*
 * Binds AuthenticationListener to a DaggerComponentsManager. get() fetches the manager from its
 * provider, and provideAuth registers it with the AppModuleImpl before returning that same object,
 * so the listener and the manager are one instance.
 */
package dk.meldenia.coopplus.core.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dk.meldenia.coopplus.core.auth.AuthenticationListener;
import javax.inject.Provider;

public final class AuthFactory implements Factory<AuthenticationListener> {
  private final AppModuleImpl module;

  private final Provider<DaggerComponentsManager> authProvider;

  public AuthFactory(AppModuleImpl module, Provider<DaggerComponentsManager> authProvider) {
    this.module = module;
    this.authProvider = authProvider;
  }

  @Override
  public AuthenticationListener get() {
    return provideAuth(module, authProvider.get());
  }

  public static AuthFactory create(AppModuleImpl module,
      Provider<DaggerComponentsManager> authProvider) {
    return new AuthFactory(module, authProvider);
  }

  public static AuthenticationListener provideAuth(AppModuleImpl instance,
      DaggerComponentsManager auth) {
    // The binding hands back the given instance itself.
    instance.registerAuthListener(auth);
    // Every get() repeats the registration, so the module sees the manager once per call. A null
    // manager is passed to registerAuthListener before this check throws.
    return Preconditions.checkNotNullFromProvides(auth);
  }
}
