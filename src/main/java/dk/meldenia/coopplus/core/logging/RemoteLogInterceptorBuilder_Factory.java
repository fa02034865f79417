/*
 * Builds a RemoteLogInterceptorBuilder from a RemoteLogger and a Gson instance, taking both from
 * providers on each get(). newInstance is the one place that calls the constructor, used both by
 * get() and by callers that already hold the two values.
 */
package dk.meldenia.coopplus.core.logging;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RemoteLogInterceptorBuilder_Factory implements Factory<RemoteLogInterceptorBuilder> {
  private final Provider<RemoteLogger> loggerProvider;

  private final Provider<Gson> gsonProvider;

  public RemoteLogInterceptorBuilder_Factory(Provider<RemoteLogger> loggerProvider, Provider<Gson> gsonProvider) {
    this.loggerProvider = loggerProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public RemoteLogInterceptorBuilder get() {
    // Following argument order, the logger is taken from its provider before Gson.
    return newInstance(loggerProvider.get(), gsonProvider.get());
  }

  public static RemoteLogInterceptorBuilder_Factory create(Provider<RemoteLogger> loggerProvider,
      Provider<Gson> gsonProvider) {
    return new RemoteLogInterceptorBuilder_Factory(loggerProvider, gsonProvider);
  }

  public static RemoteLogInterceptorBuilder newInstance(RemoteLogger logger, Gson gson) {
    return new RemoteLogInterceptorBuilder(logger, gson);
  }
}
