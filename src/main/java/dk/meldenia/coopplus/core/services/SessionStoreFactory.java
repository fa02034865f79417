/*
 * Creates a new PackageInstallChecker from the Context supplied by its provider on each get().
 * provideSessionStore holds the construction so it can also be run directly, and no null check is
 * applied to the constructed object.
 */
package dk.meldenia.coopplus.core.services;

import android.content.Context;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class SessionStoreFactory implements Factory<PackageInstallChecker> {
  private final Provider<Context> contextProvider;

  public SessionStoreFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public PackageInstallChecker get() {
    return provideSessionStore(contextProvider.get());
  }

  public static SessionStoreFactory create(Provider<Context> contextProvider) {
    return new SessionStoreFactory(contextProvider);
  }

  public static PackageInstallChecker provideSessionStore(Context ctx) {
    return new PackageInstallChecker(ctx);
  }
}
