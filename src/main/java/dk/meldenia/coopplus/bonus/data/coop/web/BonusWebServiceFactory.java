package dk.meldenia.coopplus.bonus.data.coop.web;

import android.content.Context;

import com.google.gson.Gson;

import dk.meldenia.coopplus.core.auth.AuthorizedApiFactory;
import dk.meldenia.coopplus.core.features.FeatureToggles;
import dk.meldenia.coopplus.core.logging.RemoteLogInterceptorBuilder;
import dk.meldenia.coopplus.core.services.ResponseSource;

/**
 * Builds a CoopBonusWebService from six providers. All six are resolved on each get(), so every
 * call yields a new service instance.
 */
public final class BonusWebServiceFactory implements h.b.d<CoopBonusWebService> {
  private final k.a.a<ResponseSource> services;

  private final k.a.a<Context> context;

  private final k.a.a<AuthorizedApiFactory> authManager;

  private final k.a.a<FeatureToggles> features;

  private final k.a.a<Gson> gson;

  private final k.a.a<RemoteLogInterceptorBuilder> logInterceptorBuilder;

  public BonusWebServiceFactory(k.a.a<ResponseSource> services,
      k.a.a<Context> context, k.a.a<AuthorizedApiFactory> authManager,
      k.a.a<FeatureToggles> features, k.a.a<Gson> gson,
      k.a.a<RemoteLogInterceptorBuilder> logInterceptorBuilder) {
    this.services = services;
    this.context = context;
    this.authManager = authManager;
    this.features = features;
    this.gson = gson;
    this.logInterceptorBuilder = logInterceptorBuilder;
  }

  @Override
  public CoopBonusWebService get() {
    // The argument order follows the CoopBonusWebService constructor. All six parameters have
    // distinct types, so a swapped pair fails to compile instead of miswiring silently.
    return newInstance(services.get(), context.get(), authManager.get(), features.get(), gson.get(), logInterceptorBuilder.get());
  }

  public static BonusWebServiceFactory create(k.a.a<ResponseSource> services,
      k.a.a<Context> context, k.a.a<AuthorizedApiFactory> authManager,
      k.a.a<FeatureToggles> features, k.a.a<Gson> gson,
      k.a.a<RemoteLogInterceptorBuilder> logInterceptorBuilder) {
    return new BonusWebServiceFactory(services, context, authManager, features, gson, logInterceptorBuilder);
  }

  public static CoopBonusWebService newInstance(ResponseSource services, Context context,
      AuthorizedApiFactory authManager, FeatureToggles features, Gson gson,
      RemoteLogInterceptorBuilder logInterceptorBuilder) {
    return new CoopBonusWebService(services, context, authManager, features, gson, logInterceptorBuilder);
  }
}
