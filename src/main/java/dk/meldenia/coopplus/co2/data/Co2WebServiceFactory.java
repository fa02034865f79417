/*
 * Dagger factory for Co2WebService that gathers six providers: a response source, an Android
 * Context, an authorized API factory, feature toggles, a Gson instance and a remote-log
 * interceptor builder. It constructs a new service from their values on each get. create wraps
 * providers into a factory, while newInstance takes values that are already resolved.
 */
package dk.meldenia.coopplus.co2.data;

import android.content.Context;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dk.meldenia.coopplus.core.auth.AuthorizedApiFactory;
import dk.meldenia.coopplus.core.features.FeatureToggles;
import dk.meldenia.coopplus.core.logging.RemoteLogInterceptorBuilder;
import dk.meldenia.coopplus.core.services.ResponseSource;

import javax.inject.Provider;

public final class Co2WebServiceFactory implements Factory<Co2WebService> {
  private final Provider<ResponseSource> servicesProvider;

  private final Provider<Context> contextProvider;

  private final Provider<AuthorizedApiFactory> authProvider;

  private final Provider<FeatureToggles> featuresProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<RemoteLogInterceptorBuilder> logInterceptorBuilderProvider;

  public Co2WebServiceFactory(Provider<ResponseSource> servicesProvider,
      Provider<Context> contextProvider, Provider<AuthorizedApiFactory> authProvider,
      Provider<FeatureToggles> featuresProvider, Provider<Gson> gsonProvider,
      Provider<RemoteLogInterceptorBuilder> logInterceptorBuilderProvider) {
    this.servicesProvider = servicesProvider;
    this.contextProvider = contextProvider;
    this.authProvider = authProvider;
    this.featuresProvider = featuresProvider;
    this.gsonProvider = gsonProvider;
    this.logInterceptorBuilderProvider = logInterceptorBuilderProvider;
  }

  @Override
  public Co2WebService get() {
    // All six providers are read on every call, in parameter order, so each get returns a separate
    // service built from whatever the providers hand back at that moment.
    return newInstance(servicesProvider.get(), contextProvider.get(), authProvider.get(), featuresProvider.get(), gsonProvider.get(), logInterceptorBuilderProvider.get());
  }

  public static Co2WebServiceFactory create(Provider<ResponseSource> servicesProvider,
      Provider<Context> contextProvider, Provider<AuthorizedApiFactory> authProvider,
      Provider<FeatureToggles> featuresProvider, Provider<Gson> gsonProvider,
      Provider<RemoteLogInterceptorBuilder> logInterceptorBuilderProvider) {
    // Only stores the providers; nothing is resolved until get is called.
    return new Co2WebServiceFactory(servicesProvider, contextProvider, authProvider, featuresProvider, gsonProvider, logInterceptorBuilderProvider);
  }

  public static Co2WebService newInstance(ResponseSource services, Context context,
      AuthorizedApiFactory authorizedApiFactory, FeatureToggles featureToggles, Gson gson,
      RemoteLogInterceptorBuilder remoteLogInterceptorBuilder) {
    // Passes the values straight to the service constructor, in the same order that get supplies
    // them.
    return new Co2WebService(services, context, authorizedApiFactory, featureToggles, gson, remoteLogInterceptorBuilder);
  }
}
