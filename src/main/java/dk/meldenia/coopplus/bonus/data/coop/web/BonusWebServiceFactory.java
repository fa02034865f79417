/*
 * Dagger factory for CoopBonusWebService, which is built from six dependencies: a response source,
 * an Android Context, an authorized API factory, feature toggles, a Gson instance and a remote log
 * interceptor builder. Providers stay unresolved until get(), which resolves all six and delegates
 * to newInstance, so nothing is created at construction time. Each get() call constructs a new web
 * service; whether the underlying dependencies are shared depends on how their providers are
 * bound.
 */
package dk.meldenia.coopplus.bonus.data.coop.web;

import android.content.Context;

import com.google.gson.Gson;

import dk.meldenia.coopplus.core.auth.AuthorizedApiFactory;
import dk.meldenia.coopplus.core.features.FeatureToggles;
import dk.meldenia.coopplus.core.logging.RemoteLogInterceptorBuilder;
import dk.meldenia.coopplus.core.services.ResponseSource;

public final class BonusWebServiceFactory implements dagger.internal.Factory<CoopBonusWebService> {
  private final javax.inject.Provider<ResponseSource> services;

  private final javax.inject.Provider<Context> context;

  private final javax.inject.Provider<AuthorizedApiFactory> authManager;

  private final javax.inject.Provider<FeatureToggles> features;

  private final javax.inject.Provider<Gson> gson;

  private final javax.inject.Provider<RemoteLogInterceptorBuilder> logInterceptorBuilder;

  public BonusWebServiceFactory(javax.inject.Provider<ResponseSource> services,
      javax.inject.Provider<Context> context, javax.inject.Provider<AuthorizedApiFactory> authManager,
      javax.inject.Provider<FeatureToggles> features, javax.inject.Provider<Gson> gson,
      javax.inject.Provider<RemoteLogInterceptorBuilder> logInterceptorBuilder) {
    this.services = services;
    this.context = context;
    this.authManager = authManager;
    this.features = features;
    this.gson = gson;
    this.logInterceptorBuilder = logInterceptorBuilder;
  }

  @Override
  public CoopBonusWebService get() {
    // Arguments are evaluated left to right, so providers are resolved in declaration order,
    // services first and the log interceptor builder last.
    return newInstance(services.get(), context.get(), authManager.get(), features.get(), gson.get(), logInterceptorBuilder.get());
  }

  public static BonusWebServiceFactory create(javax.inject.Provider<ResponseSource> services,
      javax.inject.Provider<Context> context, javax.inject.Provider<AuthorizedApiFactory> authManager,
      javax.inject.Provider<FeatureToggles> features, javax.inject.Provider<Gson> gson,
      javax.inject.Provider<RemoteLogInterceptorBuilder> logInterceptorBuilder) {
    return new BonusWebServiceFactory(services, context, authManager, features, gson, logInterceptorBuilder);
  }

  /**
   * Static, so the web service can be built from concrete dependencies without a factory instance.
   */
  public static CoopBonusWebService newInstance(ResponseSource services, Context context,
      AuthorizedApiFactory authManager, FeatureToggles features, Gson gson,
      RemoteLogInterceptorBuilder logInterceptorBuilder) {
    return new CoopBonusWebService(services, context, authManager, features, gson, logInterceptorBuilder);
  }
}
