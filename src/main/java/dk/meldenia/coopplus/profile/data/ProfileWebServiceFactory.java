/*
 * Produces ProfileWebService objects for Dagger from a ResponseSource, an AuthorizedApiFactory, a
 * RemoteLogInterceptorBuilder and FeatureToggles. get() resolves the four providers left to right
 * and passes the results to newInstance, which calls the constructor in that same order. create()
 * builds the factory from providers, while newInstance builds the service from values that are
 * already resolved.
 */
package dk.meldenia.coopplus.profile.data;

import dk.meldenia.coopplus.core.auth.AuthorizedApiFactory;
import dk.meldenia.coopplus.core.features.FeatureToggles;
import dk.meldenia.coopplus.core.logging.RemoteLogInterceptorBuilder;
import dk.meldenia.coopplus.core.services.ResponseSource;

public final class ProfileWebServiceFactory implements dagger.internal.Factory<ProfileWebService> {
  private final javax.inject.Provider<ResponseSource> serviceProvider;

  private final javax.inject.Provider<AuthorizedApiFactory> authProvider;

  private final javax.inject.Provider<RemoteLogInterceptorBuilder> logBuilderProvider;

  /**
   * Kept as a provider, so the toggles are fetched only when get() runs rather than when the
   * factory is constructed.
   */
  private final javax.inject.Provider<FeatureToggles> featuresProvider;

  public ProfileWebServiceFactory(javax.inject.Provider<ResponseSource> serviceProvider,
      javax.inject.Provider<AuthorizedApiFactory> authProvider,
      javax.inject.Provider<RemoteLogInterceptorBuilder> logBuilderProvider,
      javax.inject.Provider<FeatureToggles> featuresProvider) {
    this.serviceProvider = serviceProvider;
    this.authProvider = authProvider;
    this.logBuilderProvider = logBuilderProvider;
    this.featuresProvider = featuresProvider;
  }

  @Override
  public ProfileWebService get() {
    // Nothing is cached here, so each call yields a new web service built from whatever the
    // providers return at that moment.
    return newInstance(serviceProvider.get(), authProvider.get(), logBuilderProvider.get(), featuresProvider.get());
  }

  public static ProfileWebServiceFactory create(javax.inject.Provider<ResponseSource> serviceProvider,
      javax.inject.Provider<AuthorizedApiFactory> authProvider,
      javax.inject.Provider<RemoteLogInterceptorBuilder> logBuilderProvider,
      javax.inject.Provider<FeatureToggles> featuresProvider) {
    return new ProfileWebServiceFactory(serviceProvider, authProvider, logBuilderProvider, featuresProvider);
  }

  public static ProfileWebService newInstance(ResponseSource service, AuthorizedApiFactory auth,
      RemoteLogInterceptorBuilder logBuilder, FeatureToggles features) {
    return new ProfileWebService(service, auth, logBuilder, features);
  }
}
