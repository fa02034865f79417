/*
 * Supplies the DaggerComponentsManager built by AppModuleImpl.provideDaggerComponentsManager,
 * which is the type AuthFactory takes from its provider. get() and the static provideAuthManager
 * share one path, and whether each call yields a new manager depends on the module method.
 */
package dk.meldenia.coopplus.core.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AuthManagerFactory implements Factory<DaggerComponentsManager> {
  private final AppModuleImpl module;

  public AuthManagerFactory(AppModuleImpl module) {
    this.module = module;
  }

  @Override
  public DaggerComponentsManager get() {
    return provideAuthManager(module);
  }

  public static AuthManagerFactory create(AppModuleImpl module) {
    return new AuthManagerFactory(module);
  }

  public static DaggerComponentsManager provideAuthManager(AppModuleImpl instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideDaggerComponentsManager());
  }
}
