/*
 * Dagger factory for the RemoteLogDatabase binding. Each get() fetches a Context from its provider
 * and asks RemoteLogModule to build the database from it; this class keeps no instance, so each
 * get() runs the module method again.
 */
package dk.meldenia.coopplus.core.logging;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RemoteLogModule_ProvideLoggingDatabase$core_logging_releaseFactory implements Factory<RemoteLogDatabase> {
  private final RemoteLogModule module;

  private final Provider<Context> contextProvider;

  public RemoteLogModule_ProvideLoggingDatabase$core_logging_releaseFactory(RemoteLogModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public RemoteLogDatabase get() {
    return provideLoggingDatabase$core_logging_release(module, contextProvider.get());
  }

  public static RemoteLogModule_ProvideLoggingDatabase$core_logging_releaseFactory create(
      RemoteLogModule module, Provider<Context> contextProvider) {
    return new RemoteLogModule_ProvideLoggingDatabase$core_logging_releaseFactory(module, contextProvider);
  }

  public static RemoteLogDatabase provideLoggingDatabase$core_logging_release(
      RemoteLogModule instance, Context context) {
    // checkNotNull turns a null database from the module into a NullPointerException with this
    // message.
    return Preconditions.checkNotNull(instance.provideLoggingDatabase$core_logging_release(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
