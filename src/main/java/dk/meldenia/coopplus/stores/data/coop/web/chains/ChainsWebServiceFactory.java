/*
 * Builds ChainsWebService instances for Dagger from six providers: a ResponseSource, an Android
 * Context, an AuthorizedApiFactory, FeatureToggles, a Gson and a RemoteLogInterceptorBuilder.
 * create wraps the providers in a factory. get pulls one value from each provider and hands them
 * to newInstance, which calls the ChainsWebService constructor directly.
 */
package dk.meldenia.coopplus.stores.data.coop.web.chains;

import android.content.Context;

import com.google.gson.Gson;

import dk.meldenia.coopplus.core.auth.AuthorizedApiFactory;
import dk.meldenia.coopplus.core.features.FeatureToggles;
import dk.meldenia.coopplus.core.logging.RemoteLogInterceptorBuilder;
import dk.meldenia.coopplus.core.services.ResponseSource;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ChainsWebServiceFactory implements Factory<ChainsWebService> {
  /**
   * Each field holds a provider rather than a value, so nothing is resolved until get runs, not
   * when the factory is built.
   */
  private final Provider<ResponseSource> serviceClientProvider;

  private final Provider<Context> contextProvider;

  private final Provider<AuthorizedApiFactory> authTokenProvider;

  private final Provider<FeatureToggles> featureFlagsProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<RemoteLogInterceptorBuilder> logInterceptorBuilderProvider;

  public ChainsWebServiceFactory(Provider<ResponseSource> serviceClientProvider,
      Provider<Context> contextProvider, Provider<AuthorizedApiFactory> authTokenProvider,
      Provider<FeatureToggles> featureFlagsProvider, Provider<Gson> gsonProvider,
      Provider<RemoteLogInterceptorBuilder> logInterceptorBuilderProvider) {
    this.serviceClientProvider = serviceClientProvider;
    this.contextProvider = contextProvider;
    this.authTokenProvider = authTokenProvider;
    this.featureFlagsProvider = featureFlagsProvider;
    this.gsonProvider = gsonProvider;
    this.logInterceptorBuilderProvider = logInterceptorBuilderProvider;
  }

  @Override
  public ChainsWebService get() {
    // Each call asks every provider for a value and builds a new ChainsWebService; whether those
    // values are shared between calls depends on the providers passed in.
    return newInstance(serviceClientProvider.get(), contextProvider.get(), authTokenProvider.get(), featureFlagsProvider.get(), gsonProvider.get(), logInterceptorBuilderProvider.get());
  }

  public static ChainsWebServiceFactory create(
      Provider<ResponseSource> serviceClientProvider, Provider<Context> contextProvider,
      Provider<AuthorizedApiFactory> authTokenProvider,
      Provider<FeatureToggles> featureFlagsProvider, Provider<Gson> gsonProvider,
      Provider<RemoteLogInterceptorBuilder> logInterceptorBuilderProvider) {
    return new ChainsWebServiceFactory(serviceClientProvider, contextProvider, authTokenProvider, featureFlagsProvider, gsonProvider, logInterceptorBuilderProvider);
  }

  /**
   * Builds the service without the provider graph, for example in tests, from ready-made
   * dependencies given in the constructor's order.
   */
  public static ChainsWebService newInstance(ResponseSource serviceClient, Context context,
      AuthorizedApiFactory authTokenProvider, FeatureToggles featureFlags, Gson gson,
      RemoteLogInterceptorBuilder logInterceptorBuilder) {
    return new ChainsWebService(serviceClient, context, authTokenProvider, featureFlags, gson, logInterceptorBuilder);
  }
}
