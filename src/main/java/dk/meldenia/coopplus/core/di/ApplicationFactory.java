/*
 * Exposes the Application held by an AppModule as a binding. Both get() and the static
 * provideApplication read getApplication, and Dagger's null check rejects a null result.
 */
package dk.meldenia.coopplus.core.di;

import android.app.Application;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationFactory implements Factory<Application> {
  private final AppModule module;

  public ApplicationFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public Application get() {
    return provideApplication(module);
  }

  public static Application provideApplication(AppModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.getApplication());
  }

  public static ApplicationFactory create(AppModule module) {
    return new ApplicationFactory(module);
  }
}
