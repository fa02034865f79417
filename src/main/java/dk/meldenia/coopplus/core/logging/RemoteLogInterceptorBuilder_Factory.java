package dk.meldenia.coopplus.core.logging;

import com.google.gson.Gson;

import h.b.d;

import k.a.a;

/**
 * Every get() resolves a fresh logger and Gson from their providers and constructs a new builder.
 */
public final class RemoteLogInterceptorBuilder_Factory implements d<RemoteLogInterceptorBuilder> {
  private final a<RemoteLogger> loggerProvider;

  private final a<Gson> gsonProvider;

  public RemoteLogInterceptorBuilder_Factory(a<RemoteLogger> loggerProvider, a<Gson> gsonProvider) {
    this.loggerProvider = loggerProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public RemoteLogInterceptorBuilder get() {
    return newInstance(loggerProvider.get(), gsonProvider.get());
  }

  public static RemoteLogInterceptorBuilder_Factory create(a<RemoteLogger> loggerProvider,
      a<Gson> gsonProvider) {
    return new RemoteLogInterceptorBuilder_Factory(loggerProvider, gsonProvider);
  }

  /**
   * Arguments must stay in constructor order: the logger first, then Gson.
   */
  public static RemoteLogInterceptorBuilder newInstance(RemoteLogger logger, Gson gson) {
    return new RemoteLogInterceptorBuilder(logger, gson);
  }
}
