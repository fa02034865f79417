/*
 * Produces TopUpWebService objects for Dagger from four dependencies: a ResponseSource, an
 * AuthorizedApiFactory, a RemoteLogInterceptorBuilder and a SignatureInterceptor. get() resolves
 * the four providers left to right and passes the results to newInstance, which calls the
 * constructor in that same order. The static create() is the entry point for building the factory
 * itself.
 */
package dk.meldenia.coopplus.prime.topup.data;

import dk.meldenia.coopplus.core.auth.AuthorizedApiFactory;
import dk.meldenia.coopplus.core.logging.RemoteLogInterceptorBuilder;
import dk.meldenia.coopplus.core.services.ResponseSource;
import dk.meldenia.coopplus.core.persistence.interceptor.SignatureInterceptor;

public final class TopUpWebServiceFactory implements dagger.internal.Factory<TopUpWebService> {
  private final javax.inject.Provider<ResponseSource> serviceProvider;

  private final javax.inject.Provider<AuthorizedApiFactory> authProvider;

  private final javax.inject.Provider<RemoteLogInterceptorBuilder> logBuilderProvider;

  /**
   * Held as a provider, so the interceptor is fetched only when get() runs, not when the factory
   * is built.
   */
  private final javax.inject.Provider<SignatureInterceptor> interceptorProvider;

  public TopUpWebServiceFactory(javax.inject.Provider<ResponseSource> serviceProvider,
      javax.inject.Provider<AuthorizedApiFactory> authProvider,
      javax.inject.Provider<RemoteLogInterceptorBuilder> logBuilderProvider,
      javax.inject.Provider<SignatureInterceptor> interceptorProvider) {
    this.serviceProvider = serviceProvider;
    this.authProvider = authProvider;
    this.logBuilderProvider = logBuilderProvider;
    this.interceptorProvider = interceptorProvider;
  }

  @Override
  public TopUpWebService get() {
    // Each call creates a new web service, and any reuse of the interceptor or auth factory
    // depends on how their providers are bound.
    return newInstance(serviceProvider.get(), authProvider.get(), logBuilderProvider.get(), interceptorProvider.get());
  }

  public static TopUpWebServiceFactory create(javax.inject.Provider<ResponseSource> serviceProvider,
      javax.inject.Provider<AuthorizedApiFactory> authProvider,
      javax.inject.Provider<RemoteLogInterceptorBuilder> logBuilderProvider,
      javax.inject.Provider<SignatureInterceptor> interceptorProvider) {
    return new TopUpWebServiceFactory(serviceProvider, authProvider, logBuilderProvider, interceptorProvider);
  }

  public static TopUpWebService newInstance(ResponseSource service, AuthorizedApiFactory auth,
      RemoteLogInterceptorBuilder logBuilder, SignatureInterceptor interceptor) {
    return new TopUpWebService(service, auth, logBuilder, interceptor);
  }
}
