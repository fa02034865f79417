/*
 * Builds the RemoteLogDatabase by passing an Android Context to the module's
 * provideLoggingDatabase$main. The context is taken from its provider inside get(), not at
 * construction, and the result is null-checked before it is returned.
 */
package dk.meldenia.coopplus.core.logging;

import android.content.Context;

import dk.meldenia.coopplus.core.logging.data.RemoteLogDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BaseCoreLoggingModule_ProvideLoggingDatabase$core_logging_releaseFactory implements Factory<RemoteLogDatabase> {
  private final BaseCoreLoggingModule module;

  private final Provider<Context> contextProvider;

  public BaseCoreLoggingModule_ProvideLoggingDatabase$core_logging_releaseFactory(
      BaseCoreLoggingModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public RemoteLogDatabase get() {
    // Every get() fetches a context and calls the module again. This class stores no database, so
    // it does not itself share one instance between calls.
    return provideLoggingDatabase$core_logging_release(module, contextProvider.get());
  }

  public static BaseCoreLoggingModule_ProvideLoggingDatabase$core_logging_releaseFactory create(
      BaseCoreLoggingModule module, Provider<Context> contextProvider) {
    return new BaseCoreLoggingModule_ProvideLoggingDatabase$core_logging_releaseFactory(module, contextProvider);
  }

  public static RemoteLogDatabase provideLoggingDatabase$core_logging_release(
      BaseCoreLoggingModule instance, Context context) {
    // A null database from the module becomes a NullPointerException here rather than later, where
    // the database is used.
    return Preconditions.checkNotNullFromProvides(instance.provideLoggingDatabase$main(context));
  }
}
