/*
 * Supplies NewsFeedWebService instances to Dagger through the dagger.internal.Factory interface.
 * The six javax.inject.Provider references are stored when the factory is built. Each get() call
 * resolves every provider once and passes the results, in a fixed order, to newInstance, which
 * calls the NewsFeedWebService constructor.
 */
package dk.meldenia.coopplus.newsfeed.data;

import android.content.Context;

import com.google.gson.Gson;

import dk.meldenia.coopplus.core.auth.AuthorizedApiFactory;
import dk.meldenia.coopplus.core.features.FeatureToggles;
import dk.meldenia.coopplus.core.logging.RemoteLogInterceptorBuilder;
import dk.meldenia.coopplus.core.services.ResponseSource;

public final class NewsFeedWebServiceFactory implements dagger.internal.Factory<NewsFeedWebService> {
  /**
   * These six providers live as long as the factory and are read on every get(). None is resolved
   * until get() runs, so building the factory builds no dependency.
   */
  private final javax.inject.Provider<ResponseSource> servicesProvider;

  private final javax.inject.Provider<Context> contextProvider;

  private final javax.inject.Provider<AuthorizedApiFactory> authManagerProvider;

  private final javax.inject.Provider<FeatureToggles> featureFlagsProvider;

  private final javax.inject.Provider<Gson> gsonProvider;

  private final javax.inject.Provider<RemoteLogInterceptorBuilder> logInterceptorBuilderProvider;

  public NewsFeedWebServiceFactory(javax.inject.Provider<ResponseSource> servicesProvider,
      javax.inject.Provider<Context> contextProvider, javax.inject.Provider<AuthorizedApiFactory> authManagerProvider,
      javax.inject.Provider<FeatureToggles> featureFlagsProvider, javax.inject.Provider<Gson> gsonProvider,
      javax.inject.Provider<RemoteLogInterceptorBuilder> logInterceptorBuilderProvider) {
    this.servicesProvider = servicesProvider;
    this.contextProvider = contextProvider;
    this.authManagerProvider = authManagerProvider;
    this.featureFlagsProvider = featureFlagsProvider;
    this.gsonProvider = gsonProvider;
    this.logInterceptorBuilderProvider = logInterceptorBuilderProvider;
  }

  /**
   * Static entry point that behaves like the constructor; it adds no caching and no validation.
   */
  public static NewsFeedWebServiceFactory create(javax.inject.Provider<ResponseSource> servicesProvider,
      javax.inject.Provider<Context> contextProvider, javax.inject.Provider<AuthorizedApiFactory> authManagerProvider,
      javax.inject.Provider<FeatureToggles> featureFlagsProvider, javax.inject.Provider<Gson> gsonProvider,
      javax.inject.Provider<RemoteLogInterceptorBuilder> logInterceptorBuilderProvider) {
    return new NewsFeedWebServiceFactory(servicesProvider, contextProvider, authManagerProvider, featureFlagsProvider, gsonProvider, logInterceptorBuilderProvider);
  }

  /**
   * Builds a service straight from dependencies that are already resolved. The arguments go
   * through unchanged, so their order must match the NewsFeedWebService constructor.
   */
  public static NewsFeedWebService newInstance(ResponseSource services, Context context,
      AuthorizedApiFactory authManager, FeatureToggles featureFlags, Gson gson,
      RemoteLogInterceptorBuilder logInterceptorBuilder) {
    return new NewsFeedWebService(services, context, authManager, featureFlags, gson, logInterceptorBuilder);
  }

  @Override
  public NewsFeedWebService get() {
    return newInstance(servicesProvider.get(), contextProvider.get(), authManagerProvider.get(), featureFlagsProvider.get(), gsonProvider.get(), logInterceptorBuilderProvider.get());
  }
}
