/*
 * Exposes the AppModule's getAppContext as the Context binding. get() delegates to the static
 * provideContext, where Dagger's null check rejects a null context before injection.
 */
package dk.meldenia.coopplus.core.di;

import android.content.Context;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ContextFactory implements Factory<Context> {
  private final AppModule module;

  public ContextFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    return provideContext(module);
  }

  public static Context provideContext(AppModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.getAppContext());
  }

  public static ContextFactory create(AppModule module) {
    return new ContextFactory(module);
  }
}
